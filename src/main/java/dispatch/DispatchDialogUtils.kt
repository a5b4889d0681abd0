/*
 * Turns dispatch message data into on-screen prompts and keeps no state between calls.
 * parseDialogInfo reads the JSON string in the message body's hookInfo as an ExceptionInfo and
 * converts it to a DialogInfo. showDialog displays that DialogInfo through DialogManager.
 * showPopup hands a PopInfo to PopupManager on its own.
 */
package dispatch

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.message2.DmcMessage
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.PopupManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import popup.PopupDialogFragment
import app.common.CollectionUtils as ListUtils

object DispatchDialogUtils {

    /**
     * 解析 DMC 数据
     */
    fun parseDialogInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        // Stays null when hookInfo is empty or its JSON cannot be parsed, so callers must handle a
        // null result.
        var dialogInfo: DialogServiceProvider.DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.msgBody.hookInfo)) {
                dialogInfo = Gson().fromJson(
                    dmcMsg.msgBody?.hookInfo,
                    DispatchDmcData.ExceptionInfo::class.java
                ).toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught. The failure is logged and null is returned
            // instead of a partial result.
            Logger2.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return dialogInfo
    }

    /**
     * 弹出popup
     */
    fun showPopup(supportFragmentManager: FragmentManager, context: Context,
                  popInfo: DispatchDmcData.PopInfo?)
    {
        // The popup is shown only when popInfo is non-null and its content is non-empty. A null
        // popInfo or one with empty content is skipped.
        if (popInfo != null && !TextUtils.isEmpty(popInfo.content)) {
            PopupManager.getInstance().show(supportFragmentManager, PopupDialogFragment(context, popInfo), 0)
        }
    }

    /**
     * 弹出对话框
     */
    fun showDialog(context: Context, hookInfo: DialogServiceProvider.DialogInfo?) {
        // A null hookInfo, or one with an empty title, shows nothing.
        hookInfo?.let {
            if (!TextUtils.isEmpty(it.title)) {
                // When there are no buttons, the passed DialogInfo itself gets a single
                // highlighted button with the localized "know" text and type 2. The caller's
                // object is therefore changed before it is shown.
                if (ListUtils.isEmpty(it.button)) {
                    val buttonInfo = DialogServiceProvider.DialogInfo.DialogButtonInfo().apply {
                        text = context.getString(R.string.hh_dispatch_know)
                        is_highlight = true
                        type = 2
                    }
                    it.button = arrayListOf(buttonInfo)
                }
                DialogManager.getInstance().showDialog(context, it)
            }
        }
    }
}
