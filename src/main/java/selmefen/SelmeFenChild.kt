/*
 * Memberless interface extending SelmeFenRoot directly, alongside SelmeFenBase.
 */
package selmefen

interface SelmeFenChild : SelmeFenRoot
