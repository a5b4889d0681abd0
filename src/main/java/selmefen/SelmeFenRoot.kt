package selmefen

/**
 * Root of the SelmeFen marker interfaces.
 */
interface SelmeFenRoot
