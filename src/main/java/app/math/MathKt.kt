/*
 * Two empty top-level functions, each annotated with a SinceKotlin requirement.
 */
package app.math

@SinceKotlin(value = "1.2")
fun eSince12(): Unit {}

@SinceKotlin(value = "1.2")
fun piSince12(): Unit {}
