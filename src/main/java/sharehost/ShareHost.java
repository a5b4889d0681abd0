package sharehost;

import android.content.Context;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

import java.util.List;

/**
 * The view that shows the share items.
 */
public interface ShareHost {
    Context getContext();

    /**
     * Hands the view the items it should show.
     */
    void setShareList(List<OneKeyShareInfo> shareList);
}
