/*
 * Builds one row view for an offline bundle entry by inflating a layout in the constructor. Its
 * setters write a name and a size string into the row's two text views.
 */
package overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.onehybrid.R;
import com.peltelin.driver.util.SystemServiceUtil;

public class OfflineBundleItemViewHolder {

    public TextView nameView;
    public TextView sizeView;
    public View itemView;

    public OfflineBundleItemViewHolder(Context context) {
        inflateViews(context);
    }

    public View getItemView() {
        return itemView;
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setSize(String size) {
        sizeView.setText(size);
    }

    public final void inflateViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) SystemServiceUtil.getSystemService(context,
                "layout_inflater");
        // With a null parent, layout parameters from the root element are not applied until the
        // view is added to a container.
        itemView = inflater.inflate(R.layout.all_offline_bundle_item_detail_layout, null);

        nameView = itemView.findViewById(R.id.tv_all_offline_item_bundle_name);
        sizeView = itemView.findViewById(R.id.tv_all_offline_item_bundle_size);
    }
}
