/*
 * Declares image-loading operations: lifecycle and download hooks taking a GlideLoader, and
 * generic calls that send a RequestBuilder to preloading, an ImageView or a TargetWrapper.
 */
package app.image

import android.widget.ImageView
import zenvoro.GlideLoader
import zenvoro.RequestBuilder
import keep.KeepApi
import target.TargetWrapper

@KeepApi
interface ImageLoader2 {

    fun onStart(builder: GlideLoader)

    fun onStop(builder: GlideLoader)

    /**
     * Called when the loader unregisters from its host.
     */
    fun downloadOnly(builder: GlideLoader)

    fun <R> preload(builder: RequestBuilder<R>)

    fun <R> loadInto(requestBuilder: RequestBuilder<R>, imageView: ImageView)

    /**
     * The type parameter R ties the request's result type to the matching TargetWrapper.
     */
    fun <R> into(builder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>)
}
