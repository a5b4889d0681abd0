/*
 * Registered as an application lifecycle callback, it waits for a SugSearchActivity to be created,
 * then unregisters itself. It then uses reflection to wrap that activity's search-list click
 * listener. Each click first places the distance checker into the activity class's static
 * check-distance model field if that field is empty. It then passes the click on to the original
 * listener.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.ActivityLifecycleCallbacksAdapter
import com.didi.sdk.foundation.map.MapDistanceHelper.DistanceChecker
import com.didi.sdk.tools.utils.ReflectUtils
import sugdistance.CheckDistanceModel

class SearchActivityLifecycleCallback(
    private val application: Application,
    private val distanceChecker: DistanceChecker
) : ActivityLifecycleCallbacksAdapter() {

    // Installs the checker into SugSearchActivity's static model only when none is set yet.
    private fun cacheDistanceChecker(chk: DistanceChecker) {
        val model = ReflectUtils.getStaticField(SugSearchActivity::class.java, "mCheckDistanceModel") as CheckDistanceModel?
        if (model == null) {
            ReflectUtils.setStaticField(SugSearchActivity::class.java, "mCheckDistanceModel", chk)
        }
    }

    // Wraps the activity's list click listener so the checker is installed before each click is handled.
    private fun hookListItemClick(activity: Activity, chk: DistanceChecker) {
        // If this field is null, nothing is wrapped and the checker is never installed for this
        // activity.
        val listener = ReflectUtils.getField(activity, "mSearchListItemClickListener") as AdapterView.OnItemClickListener?
        if (listener != null) {
            ReflectUtils.setField(activity, "mSearchListItemClickListener", object : AdapterView.OnItemClickListener {

                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Installing before delegating means the original handler already finds the
                    // model set.
                    cacheDistanceChecker(chk)
                    listener.onItemClick(parent, view, position, id)
                }
            })
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is SugSearchActivity) {
            // Unregistering first means only the first SugSearchActivity created after
            // registration is hooked; later instances keep their plain listener.
            application.unregisterActivityLifecycleCallbacks(this)
            hookListItemClick(activity, distanceChecker)
        }
    }
}
