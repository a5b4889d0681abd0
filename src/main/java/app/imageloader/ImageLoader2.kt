/*
 * Three factory methods choose a Glide request manager for a view, fragment or context, and return
 * null when that target cannot take a load. buildDrawableRequest does not check state itself. It
 * builds a drawable request from whatever manager it is given.
 */
package app.imageloader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityStateUtils

import java.io.File

internal class ImageLoader2 {

    companion object GlideRequests {
        // Returns the context to load with, or null when its activity must not be used.
        private fun Context.unwrapActivity(): Context? {
            // For example, a ContextWrapper around a live Activity yields that Activity. A wrapper
            // around another wrapper is not unwrapped further and falls to the last branch
            // unchanged.
            return when {
                this is Activity -> {
                    takeIf { !ActivityStateUtils.isActivityInvalid(this)}
                }
                this is ContextWrapper && baseContext is Activity -> {
                    if (!ActivityStateUtils.isActivityInvalid(baseContext as? Activity)) baseContext else null
                }
                else -> this@unwrapActivity
            }
        }

        internal fun buildDrawableRequest(reqManager: RequestManager, res: Any): RequestBuilder<Drawable> {
            // Each branch smart-casts res so that the matching typed load overload is chosen. Any
            // other type goes to the general overload.
            return when (res) {
                is String -> reqManager.load(res)
                is Int -> reqManager.load(res)
                is File -> reqManager.load(res)
                is Uri -> reqManager.load(res)
                is ByteArray -> reqManager.load(res)

                is Bitmap -> reqManager.load(res)
                is Drawable -> reqManager.load(res)
                else -> reqManager.load(res)
            }
        }

        /**
         * A detached view gives null, so no request is started for it.
         */
        internal fun viewRequestManager(view: View): RequestManager? = if (view.isAttachedToWindow) Glide.with(view) else null

        /**
         * Gives null while the fragment is being removed or before it is added.
         */
        internal fun fragmentRequestManager(fragment: Fragment): RequestManager? = if (!fragment.isRemoving && fragment.isAdded) Glide.with(fragment) else null

        internal fun contextRequestManager(context: Context): RequestManager? {
            // The three branches call different Glide.with overloads, chosen by the static type
            // after the smart cast.
            return context.unwrapActivity()?.run {
                when (this) {
                    is FragmentActivity -> Glide.with(this)
                    is Activity -> Glide.with(this)
                    else -> Glide.with(this)
                }
            }
        }


    }
}
