/*
 * Provides static entry points that start a GlideLoader from a Context, Activity, fragment or
 * View. It hands built requests to a single ImageLoader2 provider. The provider is resolved once,
 * on first use of the object, and the internal methods then pass image loading, target loading,
 * preloading, download-only and stop calls to it.
 */
package zenvoro

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ki0.PublicApi
import app.image.ImageLoader2
import o7.TargetWrapper
import qz.ProviderLoader

object Glide2 {
    /**
     * This is assigned only in loadProvider; if the loader yields no provider, it stays unassigned
     * and every delegating call below throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: ImageLoader2

    init {
        //在静态代码块中初始化 sBaseProvider
        loadProvider()
    }

    /**
     * 可以在 Activity、Fragment（包括原始 Fragment 和 FragmentX）、View、Context 中使用glide动态加载图片
     */
    @PublicApi
    @JvmStatic
    fun with(context: Context): GlideLoader {
        // Each call builds a fresh GlideLoader, so callers share no builder state.
        return GlideLoader().setContext(context)
    }

    @PublicApi
    @JvmStatic
    fun with(activity: Activity): GlideLoader {
        return GlideLoader().setActivity(activity)
    }

    @PublicApi
    @JvmStatic
    fun with(activity: FragmentActivity): GlideLoader {
        return GlideLoader().setActivity(activity)
    }

    @PublicApi
    @JvmStatic
    fun with(xFragment: androidx.fragment.app.Fragment): GlideLoader {
        return GlideLoader().setSupportFragment(xFragment)
    }

    @PublicApi
    @JvmStatic
    fun with2(fragment: android.app.Fragment): GlideLoader {
        return GlideLoader().setFragment(fragment)
    }

    @PublicApi
    @JvmStatic
    fun with(view: View): GlideLoader {
        return GlideLoader().setView(view)
    }

    /** 加载一个图片的提供者服务，最后一个找到的生效 */
    private fun loadProvider() {
        val loader = ProviderLoader.load(ImageLoader2::class.java)
        // Each found provider overwrites the previous one; with providers A then B, B is the one
        // kept.
        for (provider in loader) {
            sBaseProvider = provider
        }
    }

    //构建请求，加载图片进入 ImageView
    internal fun <R> intoImageView(builder: RequestBuilder<R>, imageView: ImageView) {
        sBaseProvider.loadInto(builder, imageView)
    }

    //构建请求，加载图片进入 Target
    internal fun <R> intoTarget(builder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    //构建请求，预加载图片
    internal fun <R> prepareRequest(builder: RequestBuilder<R>) {
        sBaseProvider.preload(builder)
    }

    //构建请求，下载图片
    internal fun downloadOnly(builder: GlideLoader) {
        sBaseProvider.downloadOnly(builder)
    }

    //取消请求
    internal fun cancel(builder: GlideLoader) {
        sBaseProvider.onStop(builder)
    }

    //处理停止
    internal fun onStop(builder: GlideLoader) {
        sBaseProvider.onStop(builder)
    }
}
