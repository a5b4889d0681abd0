/*
 * Binds one privilege_special_child layout: a category name and icon, a title, a tag flow layout
 * and a linear container. inflate is the only way to build it. It inflates the layout against the
 * parent without attaching, adds the root to the parent itself when asked, and looks up all five
 * children by id in one constructor call. There is no bind method, so an already inflated view
 * cannot be wrapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.didi.sdk.tools.widgets.NetImageView;
import tagflow.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/** View binding of layout privilege_special_child. */
public final class PrivilegeSpecialChildBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView categoryName;
    @NonNull
    public final NetImageView nivOrderCategoryIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    public final LinearLayout container;

    private PrivilegeSpecialChildBinding(@NonNull View rootView, @NonNull TextView categoryName, @NonNull NetImageView nivOrderCategoryIcon, @NonNull TextView title, @NonNull TagFlowLayout tagLayout, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.nivOrderCategoryIcon = nivOrderCategoryIcon;
        this.title = title;
        this.tagLayout = tagLayout;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivilegeSpecialChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's root instead of the parent, while the
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.privilege_special_child, parent, false);
        // When parent is null, the root stays detached even if attaching was asked.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Lookups are passed in the constructor's argument order. Swapping two of the same type,
        // such as categoryName and title, would still compile but bind the wrong views.
        return new PrivilegeSpecialChildBinding(root, root.findViewById(R.id.categoryName), root.findViewById(R.id.nivOrderCategoryIcon), root.findViewById(R.id.title), root.findViewById(R.id.tagLayout), root.findViewById(R.id.container));
    }
}
