package sharecallback;

import com.didi.onekeyshare.entity.SharePlatform;

/**
 * The listeners of the share panel; one object may implement several of them.
 */
public interface ShareCallbacks {
    /**
     * The shared parent lets one reference carry any of these listeners.
     */
    interface PlatformListener extends ShareCallbacks {
        void onPlatformSelected(SharePlatform platform);
    }

    interface ShareResultListener extends ShareCallbacks {
        void onComplete(SharePlatform platform);

        void onError(SharePlatform platform);
    }

    interface CancelListener extends ShareCallbacks {
        void onCancel();
    }
}
