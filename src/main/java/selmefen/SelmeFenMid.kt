/*
 * Adds no members; LeafB and LeafC reach SelmeFenBase through it.
 */
package selmefen

interface SelmeFenMid : SelmeFenBase
