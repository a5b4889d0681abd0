package app.webutil

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebMediaStopper {

    companion object {
        @JvmStatic
        fun stopFusionMedia(view: FusionWebView?): Boolean {
            if (view == null) return false
            // The FusionWebView is released, then its media paused and the view destroyed.
            view.release()
            stopWebMedia(view)
            return true
        }

        /**
         * Pauses all audio and video elements, detaches the view from its parent and destroys it.
         */
        @JvmStatic
        fun stopWebMedia(view: WebView?): Boolean {
            if (view == null) return false

            // Each pause sits in its own try, so one failing element does not stop the rest from
            // pausing.
            view.evaluateJavascript("(function(){" +
                    "Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){" +
                    "try{av.pause();}catch(e){console.log(e.stack);}" +
                    "});" +
                    "})();") {
                // the view is detached and destroyed once the pause script has run
                view.clearFocus()
                (view.parent as? ViewGroup)?.removeView(view)
                view.removeAllViews()
                view.destroy()
            }
            return true
        }
    }
}
