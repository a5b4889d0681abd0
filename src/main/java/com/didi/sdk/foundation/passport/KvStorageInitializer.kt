/*
 * A shared Function0 that calls KvStorage.getInstance() on every invocation, caching nothing
 * itself.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.KvStorage

internal class KvStorageInitializer : Function0<KvStorage> {

    override fun invoke(): KvStorage {
        return KvStorage.getInstance()
    }

    companion object {
        val kvStorageInstance = KvStorageInitializer()
    }
}
