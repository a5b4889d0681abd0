/*
 * Declares the callbacks an address container uses to reach its hosting activity: the activity and
 * fragment manager, the loading indicator, back-press cancellability, and backup-switch results.
 */
package host;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.BaseAddressContainer;

/** The activity that hosts the address containers. */
public interface AddressHost {

    interface HostActivity {
        Activity getActivity();

        FragmentManager getSupportFragmentManager();

        void showLoading();

        void hideLoading();

        void setCancelable(boolean cancelable);

        void notifyBackupSwitchChanged(BaseAddressContainer container, boolean success);
    }
}
