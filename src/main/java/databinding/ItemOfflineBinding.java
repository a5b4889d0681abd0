/*
 * Binds the item_offline layout. inflate builds the tree and optionally attaches it. It then looks
 * up, once, the title, the location name with its left and right icons and right-hand text, the
 * feature and label containers, and the tip, so callers reach them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.didi.sdk.tools.widgets.NetImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/** View binding of layout item_offline. */
public final class ItemOfflineBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvLocationName;
    @NonNull
    public final NetImageView locationLeftIcon;
    @NonNull
    public final TextView tvLocationRight;
    @NonNull
    public final NetImageView locationRightIcon;
    @NonNull
    public final LinearLayout llFeatures;
    @NonNull
    public final LinearLayout llLabels;
    @NonNull
    public final TextView tvTip;

    /**
     * Only inflate calls this constructor; each argument is the view found under the matching id.
     */
    private ItemOfflineBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvLocationName, @NonNull NetImageView locationLeftIcon, @NonNull TextView tvLocationRight, @NonNull NetImageView locationRightIcon, @NonNull LinearLayout llFeatures, @NonNull LinearLayout llLabels, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvLocationName = tvLocationName;
        this.locationLeftIcon = locationLeftIcon;
        this.tvLocationRight = tvLocationRight;
        this.locationRightIcon = locationRightIcon;
        this.llFeatures = llFeatures;
        this.llLabels = llLabels;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for its layout params; attaching is left to the next step, so the
        // view is added at most once.
        View root = inflater.inflate(R.layout.item_offline, parent, false);
        // With a null parent the view stays detached, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Every id must exist in item_offline; findViewById returns null for a missing one, and
        // nothing here checks for it.
        return new ItemOfflineBinding(root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvLocationName), root.findViewById(R.id.locationLeftIcon), root.findViewById(R.id.tvLocationRight), root.findViewById(R.id.locationRightIcon), root.findViewById(R.id.llFeatures), root.findViewById(R.id.llLabels), root.findViewById(R.id.tvTip));
    }
}
