/*
 * Binds the f_kf_share_dialog layout to typed view fields, either by inflating it through inflate
 * or by wrapping an existing view with bind. bind looks up each required child in order and throws
 * on the first one missing, naming it by resource name. rootContainer is the root itself cast to
 * RelativeLayout, not a separate child, so it and rootView are one instance.
 */
package share.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.onekeyshare.view.CustomViewPager;
import com.didi.sdk.foundation.share.R;
import com.didi.sdk.foundation.share.view.ShareBottomLinearLayout;
import com.didi.sdk.tools.widgets.KfTextView;

public final class ShareDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShareBottomLinearLayout kfShareBottomRoot;

    @NonNull
    public final LinearLayout layoutDot;

    @NonNull
    public final RelativeLayout rootContainer;

    /**
     * Typed only as View, so code that needs a concrete widget type must cast it.
     */
    @NonNull
    public final View rootBg;

    @NonNull
    public final KfTextView shareCancelButton;

    @NonNull
    public final CustomViewPager viewPager;

    public ShareDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ShareBottomLinearLayout kfShareBottomRoot, @NonNull LinearLayout layoutDot,
            @NonNull RelativeLayout rootContainer, @NonNull View rootBg,
            @NonNull KfTextView shareCancelButton, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.kfShareBottomRoot = kfShareBottomRoot;
        this.layoutDot = layoutDot;
        this.rootContainer = rootContainer;
        this.rootBg = rootBg;
        this.shareCancelButton = shareCancelButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is supplied, so the root's XML layout attributes produce no layout params until
     * the view is added somewhere.
     */
    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so the binding's root is the
        // layout root; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.f_kf_share_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // A break from any check skips the return and lands on the error path, with id still
        // holding the lookup that failed; for example, a missing root_bg leaves id as
        // R.id.root_bg.
        missingId: {
            // Lookup order is kf_share_bottom_root, layout_dot, root_bg, share_cancel_button,
            // view_pager; with several missing, the earliest in this order is the one reported.
            id = R.id.kf_share_bottom_root;
            ShareBottomLinearLayout kfShareBottomRoot = ViewBindings.findChildViewById(rootView, id);
            if (kfShareBottomRoot == null) {
                break missingId;
            }

            id = R.id.layout_dot;
            LinearLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
            if (layoutDot == null) {
                break missingId;
            }

            // An unchecked cast taken after two lookups, so a non-RelativeLayout root throws
            // ClassCastException only when both earlier children were found.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.root_bg;
            View rootBg = ViewBindings.findChildViewById(rootView, id);
            if (rootBg == null) {
                break missingId;
            }

            id = R.id.share_cancel_button;
            KfTextView shareCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (shareCancelButton == null) {
                break missingId;
            }

            id = R.id.view_pager;
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ShareDialogBinding((RelativeLayout) rootView, kfShareBottomRoot, layoutDot,
                    rootContainer, rootBg, shareCancelButton, viewPager);
        }
        // Only runs after a break; the name comes back as package:type/entry, which keeps the
        // message readable for any missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
