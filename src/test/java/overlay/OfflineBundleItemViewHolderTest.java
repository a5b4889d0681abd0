/*
 * Tests that an offline bundle row's view holder shows the name and size it is given. Each setter
 * writes its text as given into the TextView found by id in the holder's item view.
 */
package overlay;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.didi.onehybrid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An offline bundle's row shows its name and size. */
@RunWith(RobolectricTestRunner.class)
public class OfflineBundleItemViewHolderTest {
    @Test
    public void rowShowsNameAndSize() {
        // The holder is built from the application context alone and creates its own item view.
        OfflineBundleItemViewHolder holder = new OfflineBundleItemViewHolder(RuntimeEnvironment.getApplication());
        holder.setName("order-page");
        holder.setSize("1.2 MB");
        // The name appears exactly as set, read from the TextView with the bundle-name id.
        assertEquals("order-page", ((TextView) holder.getItemView().findViewById(R.id.tv_all_offline_item_bundle_name)).getText().toString());
        // The size string is shown as given, not reformatted.
        assertEquals("1.2 MB", ((TextView) holder.getItemView().findViewById(R.id.tv_all_offline_item_bundle_size)).getText().toString());
    }
}
