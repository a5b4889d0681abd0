package target

import android.graphics.drawable.Drawable

/**
 * Receives the result of one image request, whatever library loads it: the placeholder while it
 * loads, the resource of type [T] or the error drawable, and the lifecycle of the page it is tied to.
 */
interface TargetWrapper<T> {

    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(errorDrawable: Drawable?) {}

    /**
     * This is the only method without a default body, so every target must handle the loaded
     * resource.
     */
    fun onResourceReady(resource: T)

    fun onLoadCleared(placeholder: Drawable?) {}

    fun onStart() {}

    fun onStop() {}

    fun onDestroy() {}
}
