package util.marker

/**
 * 标记接口
 */
@SinceKotlin("1.3")
internal interface Marker
