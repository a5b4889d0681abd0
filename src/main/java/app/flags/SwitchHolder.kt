/*
 * A member-less FlagBase subtype; SwitchFactory.createSwitch returns it.
 */
package app.flags

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface SwitchHolder : FlagBase
