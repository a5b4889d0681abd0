/*
 * Memberless leaf reaching SelmeFenRoot through SelmeFenChild, not SelmeFenMid.
 */
package selmefen

interface SelmeFenLeafA : SelmeFenChild
