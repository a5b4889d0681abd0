/*
 * Drives a share panel by holding the host, the activity, three optional listeners and a
 * ShareItemStore, and by routing view calls on to them. A share goes from share to doShare, which
 * drops null or UNKNOWN platforms. It then notifies the platform listener, toasts the platform
 * name and hands the info to ShareLauncher with the result listener. setCallbacks must run before
 * sharing for any listener to fire.
 */
package share;

import android.app.Activity;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import java.util.List;

import sharecallback.ShareCallbacks;
import sharehost.ShareHost;
import sharelauncher.ShareLauncher;
import sharestore.ShareItemList;
import sharestore.ShareItemStore;
import shareutils.ShareUtils;

public class SharePresenter implements ShareView {

    // region 属性
    public Activity activity;
    public ShareHost host;
    public ShareCallbacks.PlatformListener platformListener;
    public ShareCallbacks.ShareResultListener shareResultListener;
    public ShareCallbacks.CancelListener cancelListener;
    public ShareItemStore shareItemStore;
    // endregion

    public SharePresenter(Activity activity, ShareHost host) {
        this.host = host;
        // Each presenter gets its own ShareItemList as its store.
        shareItemStore = new ShareItemList();
        this.activity = activity;
    }

    public final void notifyCancel() {
        if (cancelListener != null)
            cancelListener.onCancel();
    }

    // region 分享
    public void doShare(OneKeyShareInfo info) {
        // If this check fails, nothing happens: no listener call, no toast and no launch.
        if (info != null && info.platform != null && info.platform != SharePlatform.UNKNOWN) {
            notifyPlatformSelected(info.platform);
            ShareLauncher.launch(activity, info, shareResultListener);
        }
    }

    @Override
    public void setShareList(List<OneKeyShareInfo> shareList) {
        this.shareItemStore.setShareList(shareList);
        // The same list goes to both the store and the host.
        this.host.setShareList(shareList);
    }

    public final void notifyPlatformSelected(SharePlatform platform) {
        if (platformListener != null)
            platformListener.onPlatformSelected(platform);
        if (host != null)
            ShareUtils.showToast(host.getContext().getString(platform.getNameResId()), null);
    }

    @Override
    public void share(OneKeyShareInfo item) {
        doShare(item);
    }
    // endregion

    @Override
    public void setCallbacks(ShareCallbacks callbacks) {
        // Each listener type is tested on its own, so one object that implements several
        // interfaces fills every matching slot, and a null argument keeps the listeners already
        // set.
        if (callbacks != null) {
            if (callbacks instanceof ShareCallbacks.PlatformListener)
                platformListener = (ShareCallbacks.PlatformListener) callbacks;
            if (callbacks instanceof ShareCallbacks.ShareResultListener)
                shareResultListener = (ShareCallbacks.ShareResultListener) callbacks;
            if (callbacks instanceof ShareCallbacks.CancelListener)
                cancelListener = (ShareCallbacks.CancelListener) callbacks;
        }
    }

    @Override
    public void updateShareItems(List<OneKeyShareInfo> items) {
        // Skips a null list; the items are saved through ShareUtils with the host's context and
        // are not written to shareItemStore.
        if (items != null && host.getContext() != null) {
            ShareUtils.saveShareItems(host.getContext(), items);
        }
    }

    // region 渠道操作
    @Override
    public List<OneKeyShareInfo> getShareItems() {
        return shareItemStore.getShareItems();
    }

    // endregion

    @Override
    public void onCancel() {
        // Forwards to notifyCancel, which does nothing while no CancelListener is set.
        notifyCancel();
    }
}
