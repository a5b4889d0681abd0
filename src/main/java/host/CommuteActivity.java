/*
 * Builds a vertical layout with a hidden progress bar, then creates the two address containers and
 * forwards activity results, back presses and destruction to each of them in the order they were
 * added. The containers reach the activity only through the anonymous HostActivity field, which
 * toggles the progress bar, records whether back is allowed, and logs backup-switch results. The
 * address parameter comes from the launching intent, or is a fresh empty one when the extra is
 * absent.
 */
package host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.BaseAddressContainer;
import com.sdk.address.commute.container.CommonAddressContainer;
import com.sdk.address.commute.container.CommuteExplainContainer;
import com.sdk.address.util.LogUtils;
import com.sdk.poibase.AddressParam;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/** The commute address screen: hosts the home/company container and the explanation below it. */
public class CommuteActivity extends FragmentActivity {

    /**
     * Intent extra key for the serialized AddressParam that onCreate reads.
     */
    public static final String EXTRA_ADDRESS_PARAM = "ExtraAddressParam";

    private final List<BaseAddressContainer> containers = new ArrayList<>();
    private ProgressBar loading;
    /**
     * Starts true. While a container has set it false, onBackPressed does nothing at all: it
     * neither notifies the containers nor closes the activity.
     */
    private boolean cancelable = true;
    /**
     * This field is built at construction, but loading is only assigned in onCreate, so
     * showLoading and hideLoading need onCreate to have run first.
     */
    private final HostActivity host = new HostActivity() {
        @Override
        public Activity getActivity() {
            return CommuteActivity.this;
        }

        @Override
        public FragmentManager getSupportFragmentManager() {
            return CommuteActivity.this.getSupportFragmentManager();
        }

        @Override
        public void showLoading() {
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void hideLoading() {
            loading.setVisibility(View.GONE);
        }

        @Override
        public void setCancelable(boolean isCancelable) {
            cancelable = isCancelable;
        }

        @Override
        public void notifyBackupSwitchChanged(BaseAddressContainer container, boolean success) {
            LogUtils.log("CommuteActivity", "backup switch changed: " + success);
        }
    };

    /**
     * Adds nothing to AddressHost.HostActivity; the host field above is typed by it.
     */
    public interface HostActivity extends AddressHost.HostActivity {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout parent = new LinearLayout(this);
        parent.setOrientation(LinearLayout.VERTICAL);
        loading = new ProgressBar(this);
        // Stays hidden until a container calls showLoading through the host.
        loading.setVisibility(View.GONE);
        parent.addView(loading);
        setContentView(parent);
        // When the extra is missing, the cast value is null, and it is replaced below, so
        // containers always receive a parameter.
        AddressParam<?, ?> param = (AddressParam<?, ?>) getIntent().getSerializableExtra(EXTRA_ADDRESS_PARAM);
        if (param == null) {
            param = new AddressParam<>();
        }
        // This order sets the order of the views below the loading bar and the order of every
        // forwarded callback.
        containers.add(new CommonAddressContainer(host));
        containers.add(new CommuteExplainContainer(host));
        for (BaseAddressContainer container : containers) {
            container.onCreateView(getLayoutInflater(), parent, param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseAddressContainer container : containers) {
            container.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!cancelable) {
            return;
        }
        for (BaseAddressContainer container : containers) {
            container.onBackPressed();
        }
        // Every container hears the back press before the default handling closes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        for (BaseAddressContainer container : containers) {
            container.onDestroy();
        }
        super.onDestroy();
    }
}
