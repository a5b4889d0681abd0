/*
 * Checks that MapSettingsStore writes through to preferences. Values set before release must be
 * read back by a fresh instance, and the guide-show count is kept separately per city key.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;

import com.didi.map.outer.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map settings reach the prefs file, the voice-assist values per city key. */
@RunWith(RobolectricTestRunner.class)
public class MapSettingsStoreTest {

    /**
     * The store is a shared singleton; releasing it after each test makes the next getInstance
     * build a new one.
     */
    @After
    public void release() {
        if (MapSettingsStore.instance != null) {
            MapSettingsStore.instance.release();
        }
    }

    @Test
    public void settingsAreStoredAndVoiceAssistValuesArePerCity() {
        MapSettingsStore store = MapSettingsStore.getInstance(RuntimeEnvironment.getApplication());
        store.setCurrentCityId("1");
        store.setCityKey("Paris");
        store.setGuideShowTimes(2);
        store.setCityKey("Lyon");
        // Lyon shows 0 because the count of 2 was stored under Paris.
        assertEquals(0, store.getGuideShowTimes());

        // Release and reacquire, so the values below must come back through the newly built
        // instance.
        store.release();
        store = MapSettingsStore.getInstance(RuntimeEnvironment.getApplication());
        store.setCityKey("Paris");
        assertEquals("1", store.getCurrentCityId());
        assertEquals(2, store.getGuideShowTimes());
    }

    @Test
    public void theLastLocationIsStoredWhenSet() {
        MapSettingsStore store = MapSettingsStore.getInstance(RuntimeEnvironment.getApplication());
        store.setLastLocation(new LatLng(48.8566, 2.3522));

        LatLng last = store.getLastLocation();
        // A delta of 0 means the coordinates must come back exactly as stored.
        assertEquals(48.8566, last.latitude, 0);
        assertEquals(2.3522, last.longitude, 0);
    }
}
