package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.address.AddressResult;
import com.sdk.address.commute.presenter.CommonAddressPresenter;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** ADDR-13: tapping the unset home row picks an address that the row then shows; its menu's delete clears it. */
@RunWith(RobolectricTestRunner.class)
public class CommuteActivityTest {
    @Test
    public void setsAndDeletesHomeAddress() {
        ActivityController<CommuteActivity> controller = Robolectric.buildActivity(CommuteActivity.class).setup();
        try {
            CommuteActivity activity = controller.get();
            TextView home = activity.findViewById(R.id.home_company_item_home_view);
            assertEquals("Home", home.getText().toString());
            home.performClick();
            RpcPoiBaseInfo info = new RpcPoiBaseInfo();
            info.displayname = "Park Street 5";
            AddressResult result = new AddressResult();
            result.address = new RpcPoi(info);
            activity.onActivityResult(CommonAddressPresenter.REQUEST_CODE, Activity.RESULT_OK,
                    new Intent().putExtra("ExtraAddressResult", result));
            assertEquals("Park Street 5", home.getText().toString());

            home.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Home", home.getText().toString());
        } finally {
            controller.destroy();
        }
    }
}
