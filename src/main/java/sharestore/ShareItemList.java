package sharestore;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/**
 * Keeps the list it was given, by reference.
 */
public class ShareItemList implements ShareItemStore {
    private List<OneKeyShareInfo> shareList;

    @Override
    public void setShareList(List<OneKeyShareInfo> shareList) {
        // The list is stored, not copied, so the caller's later changes show through
        // getShareItems.
        this.shareList = shareList;
    }

    @Override
    public List<OneKeyShareInfo> getShareItems() {
        // Null until setShareList is called.
        return shareList;
    }
}
