package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/** The backup-server switch; a click reports the state it shows and leaves the change to the listener. */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CheckBox(context, attrs) {

    private var switchOn = false

    fun setOnSwitchClickListener(listener: () -> Unit) {
        setOnClickListener {
            // A click toggles the checkbox. Resetting it to switchOn undoes that until
            // setBackupServerSwitch records the new state.
            isChecked = switchOn
            listener()
        }
    }

    fun isBackupServerSwitchOn(): Boolean = switchOn

    fun setBackupServerSwitch(switch: Boolean) {
        switchOn = switch
        isChecked = switch
    }
}
