package com.didi.sdk.foundation.hybrid

/** A snapshot of the items, safe to iterate while the source changes. */
fun <T> Iterable<T>.c1(): List<T> = toList()
