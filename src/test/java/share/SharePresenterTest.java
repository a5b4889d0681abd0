/*
 * Checks SharePresenter with a stub ShareHost that collects the list handed to it, and an Events
 * object that logs each platform callback. Sharing a WeChat item must log selection and
 * completion, show a toast naming the platform, and start a chooser that carries the item's
 * content as EXTRA_TEXT. An UNKNOWN platform and a null item must log nothing and start nothing.
 * The last lines check that both dialog bindings inflate with their views.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.didi.onekeyshare.entity.OneKeyShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import share.binding.ImageShareDialogBinding;
import share.binding.ShareDialogBinding;
import sharecallback.ShareCallbacks;
import sharehost.ShareHost;

/** Share item → platform callback, toast and launch; the dialog bindings inflate. */
@RunWith(RobolectricTestRunner.class)
public class SharePresenterTest {

    /**
     * One object serves as both listener types, so selection and result callbacks land in a single
     * ordered log.
     */
    static class Events implements ShareCallbacks.PlatformListener, ShareCallbacks.ShareResultListener {
        final List<String> log = new ArrayList<>();
        public void onPlatformSelected(SharePlatform p) { log.add("selected " + p); }
        public void onComplete(SharePlatform p) { log.add("complete " + p); }
        public void onError(SharePlatform p) { log.add("error " + p); }
    }

    @Test
    public void shareSelectsToastsAndLaunches_unknownIsDropped() {
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = c.get();
        List<OneKeyShareInfo> shown = new ArrayList<>();
        SharePresenter presenter = new SharePresenter(activity, new ShareHost() {
            public Context getContext() { return activity; }
            // The stub keeps whatever list the presenter passes on, so the test can count it.
            public void setShareList(List<OneKeyShareInfo> list) { shown.addAll(list); }
        });
        Events events = new Events();
        presenter.setCallbacks(events);
        OneKeyShareInfo item = new OneKeyShareInfo();
        item.platform = SharePlatform.WXCHAT_PLATFORM;
        item.title = "Trip";
        item.content = "My trip";
        // The list is both passed to the host and kept as the presenter's share items.
        presenter.setShareList(Collections.singletonList(item));
        assertEquals(1, shown.size());
        assertEquals(item, presenter.getShareItems().get(0));

        presenter.share(item);
        // Selection is logged before completion.
        assertEquals("[selected WXCHAT_PLATFORM, complete WXCHAT_PLATFORM]", events.log.toString());
        assertEquals("WeChat", ShadowToast.getTextOfLatestToast());
        // The share is launched as an ACTION_CHOOSER intent whose EXTRA_INTENT carries the send
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My trip", send.getStringExtra(Intent.EXTRA_TEXT));

        OneKeyShareInfo unknown = new OneKeyShareInfo();
        unknown.platform = SharePlatform.UNKNOWN;
        presenter.share(unknown);
        presenter.share(null);
        // The log still has two entries, so neither the unknown platform nor null reached a
        // callback.
        assertEquals(2, events.log.size());
        // No further activity was started after the WeChat chooser, so the two dropped shares
        // launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        LayoutInflater inflater = LayoutInflater.from(activity);
        assertNotNull(ShareDialogBinding.inflate(inflater).shareCancelButton);
        assertNotNull(ImageShareDialogBinding.inflate(inflater).shutImg);
        // Destroying the activity closes its lifecycle once the test is done.
        c.destroy();
    }
}
