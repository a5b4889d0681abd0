/*
 * Wraps a DialogHandle as a loading-dialog service, showing a message that falls back to a string
 * resource. The handle is built once at construction. Every show variant routes through
 * showInternal, which can swap the message, shows the handle and, for a positive timeout,
 * schedules a delayed runnable that calls dismiss. dismiss closes the handle and cancels and
 * clears that runnable, so an earlier timed show cannot close a later one. Exceptions from the
 * handle are swallowed in both paths.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.ThreadPools
import com.didi.sdk.tools.widgets.R
import widget.DefaultDialogFactory
import widget.DialogHandle
import widget.WidgetFactory

open class LoadingDialog(
        context: Context
        , msg: String?
        , cancelable: Boolean = true
        , dimEnable: Boolean = true
        , factory: WidgetFactory = DefaultDialogFactory()
)
    : DialogServiceProvider.Service {

    @JvmField
    protected var mDialog: DialogHandle?

    val isLoading: Boolean
        get() = mDialog != null && mDialog!!.isLoadingShown()

    override fun getInstance(): Dialog? = mDialog

    override fun isShowing(): Boolean = isLoading

    init {
        // A null msg falls back to the kf_default_loading_tips string.
        mDialog = DialogHandle.createHandle(context, msg ?: context.resources.getString(R.string.kf_default_loading_tips), cancelable, dimEnable, factory)
    }

    override fun dismiss() {
        if (mDialog != null) {
            try {
                mDialog!!.dismiss()
            } catch (e: Exception) {
            }
        }

        // 移除超时器
        if (mAutoDismissRunnable != null) {
            // Cancelling before nulling stops a pending timeout from calling dismiss later; the
            // next timed show builds a fresh runnable.
            ThreadPools.removeRunnable(mAutoDismissRunnable!!)
            mAutoDismissRunnable = null
        }
    }

    override fun show(): Dialog? {
        showInternal(null, 0)
        return mDialog
    }

    /**
     * For example, showWithTimeout(3000) shows the current message and dismisses after 3000 ms
     * unless dismiss runs first; zero or a negative value never schedules a dismiss.
     */
    override fun showWithTimeout(timeout: Long): Dialog? {
        showInternal(null, timeout)
        return mDialog
    }

    override fun showWithMessage(message: String?): Dialog? {
        showInternal(message, 0)
        return mDialog
    }

    private fun showInternal(message: String? = null, timeout: Long = 0) {
        if (mDialog != null) {
            try {
                // A null or empty message keeps the text already set.
                if (!TextUtils.isEmpty(message)) {
                    mDialog!!.setMessage(message)
                }
                mDialog!!.show()

                if (timeout > 0) {
                    initAutoDismissRunnable()
                    // Scheduled on the main thread through ThreadPools; dismiss cancels it there.
                    ThreadPools.submitRunnableDelayed(mAutoDismissRunnable, timeout)
                }
            } catch (e: Exception) {
            }

        }
    }

    protected var mAutoDismissRunnable: Runnable? = null

    /**
     * 超时关闭器，超时后关闭dialog
     */
    private fun initAutoDismissRunnable() {
        // One runnable is reused until dismiss clears it.
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    companion object {

        @JvmStatic
        fun createInstance(context: Context, msg: String?, cancelable: Boolean = true, dimEnable: Boolean = true, factory: WidgetFactory?): LoadingDialog {
            // A null factory falls back to DefaultDialogFactory, matching the constructor default.
            return LoadingDialog(context, msg, cancelable, dimEnable, factory ?: DefaultDialogFactory())
        }
    }
}
