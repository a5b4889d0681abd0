/*
 * Adapts a Kotlin function into a Runnable whose run calls it.
 */
package com.didiglobal.teemo

class FunctionRunnable(val function: () -> Unit) : Runnable {
    override fun run() {
        function()
    }

}
