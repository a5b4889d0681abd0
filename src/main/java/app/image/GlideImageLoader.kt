/*
 * Adapts the program's request builders to Glide. Each call first looks up a RequestManager for
 * the host the builder carries. It then either resumes or pauses that manager's requests, or
 * builds a typed Glide request and preloads it, loads it into an ImageView, or hands it to a
 * TargetWrapper. When no manager is found, every call does nothing, because each path ends in a ?.
 * call on the null result.
 */
package app.image

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.build2.CustomTargetAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import rz.ImplementsInterface
import target.TargetWrapper
import zenvoro.GlideLoader
import zenvoro.RequestBuilder
import java.io.File

/**
 * The image loader behind Glide2: runs each request on Glide, tied to the most specific host the request names.
 */
@ImplementsInterface(ImageLoader2::class)
class GlideImageLoader : ImageLoader2 {

    override fun onStart(builder: GlideLoader) {
        // The host getters are passed in the same order as requestManager's parameters, so the
        // same precedence picks the manager here, in onStop and for loads.
        requestManager(builder.getContext(), builder.getActivity(), builder.getFragmentActivity(),
            builder.getSupportFragment(), builder.getFragment(), builder.getView())?.onStart()
    }

    override fun onStop(builder: GlideLoader) {
        requestManager(builder.getContext(), builder.getActivity(), builder.getFragmentActivity(),
            builder.getSupportFragment(), builder.getFragment(), builder.getView())?.onStop()
    }

    /** The host's requests stop, as on [onStop]. */
    override fun downloadOnly(builder: GlideLoader) {
        onStop(builder)
    }

    override fun <R> preload(builder: RequestBuilder<R>) {
        glideRequest(builder)?.preload()
    }

    override fun <R> loadInto(requestBuilder: RequestBuilder<R>, imageView: ImageView) {
        glideRequest(requestBuilder)?.into(imageView)
    }

    override fun <R> into(builder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        // SIZE_ORIGINAL for both width and height asks Glide for the resource at its own size,
        // since a TargetWrapper has no view to measure.
        glideRequest(builder)?.into(CustomTargetAdapter(targetWrapper, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
    }

    /** Glide's request for the builder, or null when its host can no longer load (detached, removed, finished). */
    @Suppress("UNCHECKED_CAST")
    private fun <R> glideRequest(builder: RequestBuilder<R>): com.bumptech.glide.RequestBuilder<R>? {
        val manager = requestManager(builder.context, builder.activity, builder.fragmentActivity,
            builder.supportFragment, builder.fragment, builder.view) ?: return null
        val model = builder.model
        // The resource class decides the request type: Bitmap gives asBitmap(), File gives
        // asFile(), and any other class takes the drawable path. A null model there still yields a
        // request, loading null. The final cast is unchecked, so a resourceClass that does not
        // match R only fails where the result is used.
        return when (builder.resourceClass) {
            Bitmap::class.java -> manager.asBitmap().load(model)
            File::class.java -> manager.asFile().load(model)
            else -> if (model == null) manager.asDrawable().load(null as Any?) else app.imageloader.ImageLoader2.buildDrawableRequest(manager, model)
        } as com.bumptech.glide.RequestBuilder<R>
    }

    /**
     * Covers the deprecated android.app.Fragment type and its Glide.with overload.
     */
    @Suppress("DEPRECATION")
    private fun requestManager(context: Context?, activity: Activity?, fragmentActivity: FragmentActivity?,
                               supportFragment: androidx.fragment.app.Fragment?, fragment: Fragment?, view: View?): RequestManager? {
        // The first non-null host wins; for example, a builder holding both a view and an activity
        // is bound to the view. A framework fragment that is not added or is being removed yields
        // null, even when a context is also set, because its branch is taken before the context
        // one.
        return when {
            view != null -> app.imageloader.ImageLoader2.viewRequestManager(view)
            supportFragment != null -> app.imageloader.ImageLoader2.fragmentRequestManager(supportFragment)
            fragmentActivity != null -> app.imageloader.ImageLoader2.contextRequestManager(fragmentActivity)
            activity != null -> app.imageloader.ImageLoader2.contextRequestManager(activity)
            fragment != null -> if (fragment.isAdded && !fragment.isRemoving) Glide.with(fragment) else null
            context != null -> app.imageloader.ImageLoader2.contextRequestManager(context)
            else -> null
        }
    }
}
