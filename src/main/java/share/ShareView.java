/*
 * Defines the share panel contract: set and read the share list, share one item, install
 * callbacks, save items and report a cancel; SharePresenter implements it.
 */
package share;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

import sharecallback.ShareCallbacks;

public interface ShareView extends ShareListener {
    /**
     * 设置分享的列表
     */
    void setShareList(List<OneKeyShareInfo> shareList);

    void share(OneKeyShareInfo item);

    void setCallbacks(ShareCallbacks callbacks);

    void updateShareItems(List<OneKeyShareInfo> items);

    List<OneKeyShareInfo> getShareItems();

    void onCancel();
}
