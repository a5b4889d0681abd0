package ip

import android.content.Context
import com.didi.sdk.business.api.ActivityHostApi

object TtsEnv {
    /** The host application context that play tasks load resources and files with. */
    @JvmStatic
    fun getContext(): Context = ActivityHostApi.instance().appContext
}
