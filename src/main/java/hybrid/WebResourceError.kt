package hybrid

/**
 * The error a resource request of a page ended with; taggable like the other wrappers.
 */
interface WebResourceError : Tagged
