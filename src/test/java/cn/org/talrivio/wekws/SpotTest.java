/*
 * loadRemote returns true even though the callback reports a failure, and the failure is reported
 * once with no success.
 */
package cn.org.talrivio.wekws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.tools.ultron.loader.LoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The wake-word libraries' load reports a failure of the first library to the caller. */
@RunWith(RobolectricTestRunner.class)
public class SpotTest {

    @Test
    public void missingFirstLibraryIsReported() {
        List<String> outcomes = new ArrayList<>();
        assertTrue(new Spot().loadRemote(new LoadCallback() {
            @Override public void onSuccess() { outcomes.add("success"); }
            @Override public void onFailure(Throwable tr) { outcomes.add("failure"); }
        }));
        // The list is checked at once with no waiting, so the callback must have run before
        // loadRemote returned.
        assertEquals(List.of("failure"), outcomes);
    }
}
