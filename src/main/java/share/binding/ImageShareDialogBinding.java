/*
 * Holds typed references to the views of the img_share_dialog layout, built either by inflate,
 * which inflates the layout and then binds it, or by bind on a view already inflated. bind fails
 * fast: it looks up each required child in a fixed order and throws on the first one absent. The
 * root is exposed twice, as rootView and rootContainer, both the same RelativeLayout instance.
 */
package share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.onekeyshare.view.CustomViewPager;
import com.didi.sdk.foundation.share.R;
import com.didi.sdk.foundation.share.view.ShareBottomLinearLayout;
import com.didi.sdk.tools.widgets.KfTextView;

public final class ImageShareDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final ShareBottomLinearLayout kfShareBottomRoot;

    @NonNull
    public final LinearLayout layoutDot;

    @NonNull
    public final KfTextView shareCancelButton;

    @NonNull
    public final AppCompatImageView shutImg;

    @NonNull
    public final CustomViewPager viewPager;

    public ImageShareDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootContainer,
            @NonNull ShareBottomLinearLayout kfShareBottomRoot, @NonNull LinearLayout layoutDot,
            @NonNull KfTextView shareCancelButton, @NonNull AppCompatImageView shutImg,
            @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.kfShareBottomRoot = kfShareBottomRoot;
        this.layoutDot = layoutDot;
        this.shareCancelButton = shareCancelButton;
        this.shutImg = shutImg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to generate layout params from, so the root's
     * layout attributes from XML are not applied.
     */
    @NonNull
    public static ImageShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view manually, so the returned root is
        // always the layout root and never the parent; attachToParent true requires a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.img_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageShareDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block past the return, leaving id set to
        // the last id tried; for example, if layout_dot is missing, id holds R.id.layout_dot and
        // the error names it.
        missingId: {
            // An unchecked cast: a root that is not a RelativeLayout throws ClassCastException
            // here, before any missing-view check runs.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.kf_share_bottom_root;
            // Lookup order decides which id is reported when several are missing:
            // kf_share_bottom_root, then layout_dot, share_cancel_button, shut_img, view_pager.
            ShareBottomLinearLayout kfShareBottomRoot = ViewBindings.findChildViewById(rootView, id);
            if (kfShareBottomRoot == null) {
                break missingId;
            }

            id = R.id.layout_dot;
            LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
            if (layoutDot == null) {
                break missingId;
            }

            id = R.id.share_cancel_button;
            KfTextView shareCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (shareCancelButton == null) {
                break missingId;
            }

            id = R.id.shut_img;
            AppCompatImageView shutImg = ViewBindings.findChildViewById(rootView, id);
            if (shutImg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ImageShareDialogBinding((RelativeLayout) rootView, rootContainer,
                    kfShareBottomRoot, layoutDot, shareCancelButton, shutImg, viewPager);
        }
        // Reached only through a break; getResourceName returns the package:type/entry form, such
        // as a name ending in id/shut_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
