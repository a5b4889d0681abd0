/*
 * Relays Glide's load and lifecycle callbacks from a SimpleTarget to an optional TargetWrapper.
 * Every override except onResourceReady runs the SimpleTarget's own handling first, then the
 * wrapper's. When the wrapper is null, only that own handling runs.
 */
package app.build2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.TargetWrapper

/**
 * Adapt SimpleTarget with TargetWrapper
 */
class SimpleTargetAdapter<Z>
/**
 * Constructor with the target wrapper as argument
 */
constructor(private val target: TargetWrapper<Z>?) : SimpleTarget<Z>() {

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        target?.onLoadCleared(placeholder)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        target?.onLoadStarted(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        target?.onLoadFailed(errorDrawable)
    }

    /**
     * Only the non-null resource reaches the wrapper. The transition is dropped, and super is not
     * called here.
     */
    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
        target?.onResourceReady(resource)
    }

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        target?.onStart()
    }

    override fun onStop() {
        super.onStop()
        target?.onStop()
    }
}
