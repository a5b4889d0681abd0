package hybrid

/**
 * The answer a page waits for after a JavaScript prompt.
 */
interface JsPromptResult : JsResult
