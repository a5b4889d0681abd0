/*
 * Contract for running a component, where both arguments may be omitted.
 */
package executor

import app.core.component.Component

interface ComponentExecutor {
    fun execute(component: Component? = null, callback: Component.ComponentCallback? = null)
}
