package yn;

import com.didi.sdk.business.api.PageTrackService;

/**
 * Base of the app's page-view tracker: the host's {@link PageTrackService} contract, which the
 * subclass fills in.
 */
public abstract class BasePageTracker implements PageTrackService {
}
