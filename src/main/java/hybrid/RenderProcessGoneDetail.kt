package hybrid

/**
 * Why a page's render process went away; taggable like the other wrappers.
 */
interface RenderProcessGoneDetail : Tagged
