package selmefen

/**
 * Parent branch of SelmeFenMid and its leaves.
 */
interface SelmeFenBase : SelmeFenRoot
