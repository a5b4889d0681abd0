package sharelauncher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import sharecallback.ShareCallbacks;

/**
 * Sends the item to the system share sheet and reports whether it could be opened.
 */
public final class ShareLauncher {
    private ShareLauncher() {
    }

    public static void launch(Activity activity, OneKeyShareInfo info,
            ShareCallbacks.ShareResultListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, info.title)
                .putExtra(Intent.EXTRA_TEXT, info.url == null ? info.content : info.content + " " + info.url);
        try {
            activity.startActivity(Intent.createChooser(send, info.title));
        } catch (ActivityNotFoundException | NullPointerException e) {
            if (listener != null) listener.onError(info.platform);
            return;
        }
        // onComplete means the chooser opened, not that the share finished.
        if (listener != null) listener.onComplete(info.platform);
    }
}
