package app.flags

import kotlin.SinceKotlin

/**
 * 功能开关的基类
 */
@SinceKotlin("1.3")
interface FlagBase
