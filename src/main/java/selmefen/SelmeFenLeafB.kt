package selmefen

/**
 * Leaf that inherits SelmeFenBase through SelmeFenMid.
 */
interface SelmeFenLeafB : SelmeFenMid
