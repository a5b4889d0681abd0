package imageloader

/** The image-request result receiver, under the name the target adapters import. */
typealias TargetWrapper<T> = target.TargetWrapper<T>
