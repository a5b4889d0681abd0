/*
 * Keeps up to six optional Android hosts: a context, an activity, a fragment activity, a support
 * fragment, a platform fragment and a view. It passes all six to each GlideRequest it creates. The
 * setters return the loader so that calls can be chained. Each request takes the field values as
 * they stand when it is built, so the hosts must be set before calling preload, asFile, asBitmap,
 * asDrawable or load.
 */
package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

class GlideLoader {
    private var context: Context? = null
    private var activity: Activity? = null
    private var fragmentActivity: FragmentActivity? = null
    private var supportFragment: androidx.fragment.app.Fragment? = null
    private var fragment: Fragment? = null
    private var view: View? = null

    /**
     * Each builder creates a fresh request from the current fields and then applies its type step
     * inside apply, so the caller gets a request that is already set up.
     */
    fun preload(): GlideRequest<Drawable> {
        return GlideRequest<Drawable>(context, activity, fragmentActivity, supportFragment, fragment, view)
            .apply {
                applyPreload()
            }
    }

    fun asFile(): GlideRequest<File> {
        return GlideRequest<File>(context, activity, fragmentActivity, supportFragment, fragment, view)
            .apply {
                applyFile()
            }
    }

    fun asBitmap(): GlideRequest<Bitmap> {
        return GlideRequest<Bitmap>(context, activity, fragmentActivity, supportFragment, fragment, view)
            .apply {
                applyBitmap()
            }
    }

    fun asDrawable(): GlideRequest<Drawable> {
        return GlideRequest<Drawable>(context, activity, fragmentActivity, supportFragment, fragment, view)
            .apply {
                applyDrawable()
            }
    }

    fun cancel() {
        Glide2.cancel(this)
    }

    /**
     * Nulls only this loader's fields. Requests built earlier keep the references they were given
     * in their constructors.
     */
    fun clear() {
        context = null
        activity = null
        fragmentActivity = null
        supportFragment = null
        fragment = null
        view = null
    }

    fun unregister() {
        Glide2.downloadOnly(this)
    }

    /**
     * Sets the model before applyPreload. A null url is still passed to setModel as it is.
     */
    fun load(url: String?): GlideRequest<Drawable> {
        return GlideRequest<Drawable>(context, activity, fragmentActivity, supportFragment, fragment, view)
            .apply {
                setModel(url)
                applyPreload()
            }
    }

    fun getContext(): Context? {
        return context
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun getFragmentActivity(): FragmentActivity? {
        return fragmentActivity
    }

    fun getFragment(): Fragment? {
        return fragment
    }

    fun getSupportFragment(): androidx.fragment.app.Fragment? {
        return supportFragment
    }

    fun getView(): View? {
        return view
    }

    fun setContext(context: Context): GlideLoader {
        this.context = context
        return this
    }

    fun setActivity(activity: Activity): GlideLoader {
        this.activity = activity
        return this
    }

    /**
     * Kotlin picks this overload when the argument's static type is FragmentActivity, so it fills
     * fragmentActivity and leaves activity alone. The same object typed as Activity goes to the
     * other overload instead.
     */
    fun setActivity(activity: FragmentActivity): GlideLoader {
        this.fragmentActivity = activity
        return this
    }

    fun setFragment(fragment: Fragment): GlideLoader {
        this.fragment = fragment
        return this
    }

    fun setSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideLoader {
        this.supportFragment = xFragment
        return this
    }

    fun setView(view: View): GlideLoader {
        this.view = view
        return this
    }
}
