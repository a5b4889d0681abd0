/*
 * Adds no members; implementers supply SwitchFactory.createSwitch returning a SwitchHolder.
 */
package app.flags

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface FlagSwitchFactory : SwitchFactory
