/*
 * Another SwitchFactory subtype with no members of its own beyond createSwitch.
 */
package app.flags

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface ReadOnlySwitchFactory : SwitchFactory
