package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peltelin.driver.home.MainActivity;

/** Opens the portal page, the app's home page, that a message without a link points to. */
public final class PortalPageLauncher {

    private static final PortalPageLauncher INSTANCE = new PortalPageLauncher();

    private PortalPageLauncher() {
    }

    public static PortalPageLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // An existing MainActivity is brought forward, the activities above it are closed, and it
        // is not stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
