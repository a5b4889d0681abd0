package zenvoro

import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException

/**
 * Listener for one load, typed by the resource R it delivers. Both callbacks also receive the
 * model that was being loaded.
 */
interface RequestListener<R> {
    /**
     * Callback that indicates that an exception occurred.
     *
     * @param e        The GlideWrapperException [GlideWrapperException], may be null.
     * @param model    The model we were loading when the exception occurred.
     */
    fun onException(
        e: GlideWrapperException?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean

    /**
     * Callback indicating the resource load has finished.
     *
     * @param resource   The resource that was loaded for the new model.
     * @param model      The specific model that was loaded for this resource.
     */
    fun onResourceReady(
        resource: R?,
        model: Any?,
        isFirstResource: Boolean
    ): Boolean
}
