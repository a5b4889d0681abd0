package ax

/** The same config as [config.ResourceConfig], under the name some callers import. */
typealias ResourceConfig = config.ResourceConfig
