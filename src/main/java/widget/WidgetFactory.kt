/*
 * Declares one method that builds a DialogHandle from a Context and a dim flag.
 */
package widget

import android.content.Context

interface WidgetFactory {
    fun createWidget(context: Context, dimEnable: Boolean): DialogHandle
}
