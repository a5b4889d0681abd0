package login

import annotations.PublicApi
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

class LoginLawConfigurer {
    companion object {
        @JvmStatic
        @PublicApi
        fun setLaws(laws: List<ILoginConfigApi.Law>) {
            // Replaces the whole list held by the login config, so each call discards laws from
            // any earlier call.
            OneLoginFacade.getConfigApi().setLaws(laws)
        }
    }
}
