package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import o7.TargetWrapper

/**
 * A request that [GlideLoader] builds; Glide2 hands it to the image-loader provider when it is run.
 */
class GlideRequest<T>(
    context: Context?,
    activity: Activity?,
    fragmentActivity: FragmentActivity?,
    supportFragment: androidx.fragment.app.Fragment?,
    fragment: Fragment?,
    view: View?
) : RequestBuilder<T>(context, activity, fragmentActivity, supportFragment, fragment, view) {

    /** Loads the image into the view. */
    fun into(imageView: ImageView) {
        Glide2.intoImageView(this, imageView)
    }

    /** Loads the resource and hands it to the target. */
    fun into(targetWrapper: TargetWrapper<T>) {
        Glide2.intoTarget(this, targetWrapper)
    }

    /** Loads the resource into the cache only. */
    fun preload() {
        Glide2.prepareRequest(this)
    }
}
