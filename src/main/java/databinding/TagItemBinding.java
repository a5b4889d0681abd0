/*
 * Binds one tag_item layout, a root with a single tagText view. The one-argument inflate is a
 * shortcut for inflating with no parent and no attaching. The three-argument form inflates,
 * attaches the root to the parent itself when asked, and looks tagText up under the root.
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

/** View binding of layout tag_item. */
public final class TagItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tagText;

    private TagItemBinding(@NonNull View rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root comes back detached, and no parent supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater, so inflate returns the tag root itself;
        // attaching happens just below.
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new TagItemBinding(root, root.findViewById(R.id.tagText));
    }
}
