package sharestore;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/**
 * Holds the share items the panel offers.
 */
public interface ShareItemStore {
    /**
     * Replaces the items the panel offers.
     */
    void setShareList(List<OneKeyShareInfo> shareList);

    List<OneKeyShareInfo> getShareItems();
}
