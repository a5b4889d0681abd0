package o7

/** The image-request result receiver, under the name Glide2 imports. */
typealias TargetWrapper<T> = target.TargetWrapper<T>
