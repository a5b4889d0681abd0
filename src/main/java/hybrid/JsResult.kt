package hybrid

/**
 * The answer a page waits for after a JavaScript dialog; taggable like the other wrappers.
 */
interface JsResult : Tagged
