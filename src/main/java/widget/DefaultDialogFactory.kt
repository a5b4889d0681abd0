package widget

import android.content.Context

/**
 * Makes the plain loading dialog.
 */
class DefaultDialogFactory : WidgetFactory {
    override fun createWidget(context: Context, dimEnable: Boolean): DialogHandle = DialogHandle(context, dimEnable)
}
