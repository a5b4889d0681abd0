/*
 * Binds the item_ext_info layout. inflate builds the view tree, optionally adds it to a parent,
 * and looks up the title, subtitle and icon views once, so callers can use the fields instead of
 * findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.didi.sdk.tools.widgets.NetImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.statedetection.R;

/** View binding of layout item_ext_info. */
public final class ItemExtInfoBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final NetImageView ivIcon;

    private ItemExtInfoBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull NetImageView ivIcon) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.ivIcon = ivIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies the parent's layout params but returns
        // the layout's own root, which is the view the binding must hold.
        View root = inflater.inflate(R.layout.item_ext_info, parent, false);
        // With a null parent the view comes back detached, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Every id must exist in item_ext_info; findViewById returns null for a missing one, and
        // nothing here checks for it.
        return new ItemExtInfoBinding(root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvSubtitle), root.findViewById(R.id.ivIcon));
    }
}
