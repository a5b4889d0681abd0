package app.build2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import imageloader.TargetWrapper

/**
 * Adapt CustomTarget with TargetWrapper
 */
class CustomTargetAdapter<T>
/**
 * Constructor with the target and size
 *
 */
constructor(private val target: TargetWrapper<T>?, width: Int, height: Int) : CustomTarget<T>(width, height) {

    /**
     * Unlike the other callbacks this one does not call super, so only the wrapper sees the
     * cleared placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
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
     * Passes the result from the image loader to [TargetWrapper.onResourceReady]
     *
     * @param resource   result of load image request
     * @param transition transition animation
     */
    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        // The transition is not passed on, so the wrapper gets only the resource and handles any
        // animation itself.
        target?.onResourceReady(resource)
    }

    /**
     * Each lifecycle callback runs Glide's own handling before the wrapper's, and a null wrapper
     * skips only the wrapper call.
     */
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
