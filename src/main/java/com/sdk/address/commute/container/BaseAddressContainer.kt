package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import host.AddressHost

/**
 * One part of a host activity's address screen: it inflates its views into the host's parent and
 * gets the host's lifecycle calls.
 */
open class BaseAddressContainer(protected val hostActivity: AddressHost.HostActivity) {

    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        // An override of onCreateView must call super, or inflate the explain layout itself.
        inflateExplainLayout(inflate, parent, addressParam)
    }

    open fun inflateExplainLayout(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    /**
     * false leaves the back press to the host.
     */
    open fun onBackPressed(): Boolean = false

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onDestroy() {
    }
}
