package zenvoro

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * One image request as the provider receives it: the hosts it is tied to (any may be null), the model to load and the
 * type of resource R it yields.
 */
open class RequestBuilder<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: androidx.fragment.app.Fragment?,
    val fragment: Fragment?,
    val view: View?
) {
    /** What to load: a URL, resource id, file, URI, bytes, bitmap or drawable. */
    var model: Any? = null
        private set

    /** The resource type: Drawable, Bitmap or File. */
    var resourceClass: Class<*> = Drawable::class.java
        private set

    fun setModel(model: Any?) {
        this.model = model
    }

    fun applyPreload() {
        resourceClass = Drawable::class.java
    }

    fun applyDrawable() {
        resourceClass = Drawable::class.java
    }

    fun applyBitmap() {
        resourceClass = Bitmap::class.java
    }

    fun applyFile() {
        resourceClass = File::class.java
    }
}
