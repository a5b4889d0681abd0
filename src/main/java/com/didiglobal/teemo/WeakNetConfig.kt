package com.didiglobal.teemo

/**
 * Each getter returns the stored value raised to at least a fixed lower bound (coerceAtLeast),
 * so a read may differ from what was assigned.
 */
class WeakNetConfig {
    // 请求失败 rtt 值
    var failedRequestRTT = 7000
        get() = field.coerceAtLeast(1000)

    // rtt 采样缓冲区大小
    val rttMaxCache = 30
        get() = field.coerceAtLeast(10)

    //“折半周期”
    val rttHalfLife = 15000
        get() = field.coerceAtLeast(5000)

    //传输层估算耗时时间系数
    val transRTTCoefficient = 1.0
        get() = field.coerceAtLeast(0.1)

    /************************************************************************
     * 指定打点的阈值，暂时不能少于100ms， RTT 小于这个值将不打点。
     * 指标打点阈值,仅仅用于小于阈值就不需要打点的case
     ***********************************************************************/
    // http rtt 阈值
    var httpRttThreshold = 500
        get() = field.coerceAtLeast(100)

    // transaction rtt 阈值
    var transRttThreshold = 500
        get() = field.coerceAtLeast(100)

    /************************************************************************
     * 具体参数值，最低限值从代码控制
     ***********************************************************************/
    // rtt 更新周期
    var updateInterval = 7000
        get() = field.coerceAtLeast(1000)

    // rtt 更新个数
    var updateRttCount = 10
        get() = field.coerceAtLeast(5)

    // 更新异常值的 rtt 差异
    var updateRttDiff = 10
        get() = field.coerceAtLeast(5)

    // 发起 rtt 有效时间
    var rttEffectiveTimeMax = 10000
        get() = field.coerceAtLeast(1000)

    // http 计算有效rtt body 大小
    var httpRttEffectiveBodySize = 512 * 1024
        get() = field.coerceAtLeast(1024)
}
