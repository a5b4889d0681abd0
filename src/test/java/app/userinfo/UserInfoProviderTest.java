/*
 * Checks that the user info handed out by the registry reads the login store and the city config
 * at call time, so values written after the object was obtained show through the same object.
 */
package app.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.KvStorage;

import login.LoginUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user info that the registry hands the user-info modules follows the signed-in driver and city. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoProviderTest {

    @Test
    public void providerFollowsTheSignedInDriverAndCity() {
        UserInfo user = UserInfoProvider.getInstance().getProvider();
        assertTrue(user instanceof LoginUserInfo);
        // Before sign-in the user id is empty and the city id is -1.
        assertEquals("", user.getUserId());
        assertEquals(-1, user.getCityId());

        // commit writes synchronously, unlike apply, so the getters below see the values at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("login_store", Context.MODE_PRIVATE).edit()
                .putString("uid", "4021").putString("token", "tk-1").commit();
        // The city id is stored as text and read back as the int 57.
        KvStorage.getInstance().getStore("city_id_config").putString("new_city_id", "57");
        KvStorage.getInstance().getStore("city_id_config").putString("city_name", "Lisbon");
        assertEquals("4021", user.getUserId());
        assertEquals("tk-1", user.getToken());
        assertEquals(57, user.getCityId());
        assertEquals("Lisbon", user.getCityName());
    }
}
