/*
 * Declares a member-less marker interface that extends FlagBase.
 */
package app.flags

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface FlagProvider : FlagBase
