package com.didi.onehybrid.business.preload

/** One resource a page loaded, with its size in bytes. */
data class H5ResItem(val h5ResUrl: String?, val flow: Int, val loadType: Int = 2)
