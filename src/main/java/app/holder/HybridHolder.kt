/*
 * Provides one shared Holder instance; the private constructor blocks others, @JvmStatic gives
 * Java a static getter.
 */
package app.holder

import sa.Holder

class HybridHolder private constructor() : Holder {

    companion object {
        @JvmStatic
        val INSTANCE = HybridHolder()
    }
}
