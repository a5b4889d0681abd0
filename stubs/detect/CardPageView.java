// Stand-in for the OCR SDK's card view on the upload-confirm page: the picture, texts and buttons it shows.
package detect;

import android.view.View;

public interface CardPageView {
    boolean hasImage();

    void showDesc(String desc);

    void showLoading(boolean show);

    void showStatus(String status);

    void enableNext(boolean enable);

    View findChild(View parent);

    void showTip(CharSequence tip);

    void enableCamera(boolean enable);

    void resetPreview();

    void showTitle(String title);
}
