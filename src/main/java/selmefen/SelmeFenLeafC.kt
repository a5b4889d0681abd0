package selmefen

/**
 * Sibling of LeafB, also under SelmeFenMid.
 */
interface SelmeFenLeafC : SelmeFenMid
