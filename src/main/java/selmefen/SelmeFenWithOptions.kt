package selmefen

/**
 * Options shares the SelmeFenRoot root without being a spec itself.
 */
interface SelmeFenWithOptions : SelmeFenRoot {

    interface Options : SelmeFenRoot
}
