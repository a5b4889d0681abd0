package app.task;

import app.home.PortalPageLauncher;

import com.didi.sdk.business.api.ActivityHostApi;

/** Handles a message's portal task: the driver's tasks are shown on the home page, so it opens that page. */
public final class PortalTaskHandler {

    private static final PortalTaskHandler INSTANCE = new PortalTaskHandler();

    private PortalTaskHandler() {
    }

    public static PortalTaskHandler getInstance() {
        return INSTANCE;
    }

    public void handle() {
        // Launched with the application context, so no activity needs to be in front.
        PortalPageLauncher.getInstance().launch(ActivityHostApi.getInstance().getAppContext());
    }
}
