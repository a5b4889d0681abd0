/*
 * Keeps a registry of thread dispatchers keyed by name, guarded by one read-write lock. Creation
 * and stopAll take the write lock, and lookups take the read lock. stopAll stops every registered
 * dispatcher, then empties the map.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Desc : [IThreadDispatcher] 管理
 */
internal object DLocationThreadDispatcherManager {

    /**
     * This is public so the inline getOrCreateDispatcher can use it. Reentrancy lets that method
     * call createDispatcher and getDispatcher while already holding the write lock.
     */
    val lock = ReentrantReadWriteLock()

    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    /**
     * Overwrites any dispatcher already under this name without stopping it.
     */
    fun createDispatcher(name: String): IThreadDispatcher {
        lock.writeLock().lock()
        try {
            DLocationThreadDispatcher(name).also {
                dispatchers[name] = it
                return it
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun stopAll() {
        lock.writeLock().lock()
        try {
            dispatchers.values.forEach {
                it.stop()
            }
            dispatchers.clear()
        } finally {
            lock.writeLock().unlock()
        }
    }

    inline fun <reified T : IThreadDispatcher> getOrCreateDispatcher(name: String): T {
        lock.writeLock().lock()
        try {
            // An existing dispatcher of another type is replaced by a new one
            var dispatcher = getDispatcher(name) as? T
            if (dispatcher == null) {
                dispatcher = createDispatcher(name) as T
            }
            return dispatcher
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun getDispatcher(name: String): IThreadDispatcher? {
        lock.readLock().lock()
        try {
            return dispatchers[name]
        } finally {
            lock.readLock().unlock()
        }
    }

}
