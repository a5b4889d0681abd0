/*
 * Binds the item_privilege layout from the home module's resources. inflate builds the tree,
 * optionally attaches it, and looks up the title, highlight and description text views once for
 * callers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/** View binding of layout item_privilege. */
public final class ItemPrivilegeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView highlightView;
    @NonNull
    public final TextView descView;

    private ItemPrivilegeBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull TextView highlightView, @NonNull TextView descView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.highlightView = highlightView;
        this.descView = descView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params, so the inflated root is returned and
        // stored, not the parent.
        View root = inflater.inflate(R.layout.item_privilege, parent, false);
        // Without a parent the view stays detached, whatever attachToParent says.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Every id must exist in item_privilege; findViewById returns null for a missing one, and
        // nothing here checks for it.
        return new ItemPrivilegeBinding(root, root.findViewById(R.id.titleView), root.findViewById(R.id.highlightView), root.findViewById(R.id.descView));
    }
}
