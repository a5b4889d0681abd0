package app.flags

import kotlin.SinceKotlin

/**
 * Every factory kind extends this interface, so they all produce switches through createSwitch.
 */
@SinceKotlin("1.3")
interface SwitchFactory : FlagBase {
    /**
     * 创建一个开关
     * @param booleanExpression 开关表达式
     * @return 开关持有者
     */
    fun createSwitch(booleanExpression: Boolean): SwitchHolder
}
