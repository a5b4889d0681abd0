/*
 * Singleton facade that forwards detect calls to a StateDetector implementation obtained from
 * ProviderLoader. The Holder class creates the instance on the first getInstance call, and detect
 * does nothing when no provider was found.
 */
package ralbera;

import android.content.Context;

import provider.ProviderLoader;

public final class RalbeRaManager implements StateDetector {
  /**
   * The concrete provider for StateDetector instance.
   */
  public final StateDetector detector = (StateDetector) ProviderLoader.load(StateDetector.class).get();

  public RalbeRaManager(ConstructorMarker marker) {
    this();
  }

  /**
   * Singleton accessor.
   * @return the singleton instance of RalbeRaManager
   */
  public static final RalbeRaManager getInstance() {
    return Holder.instance;
  }

  @Override
  public final void detect(Context context, int detectionType) {
    // A local copy, so the null check and the call use the same reference.
    StateDetector currentDetector = detector;
    if (currentDetector != null) {
      currentDetector.detect(context, detectionType);
    }

  }

  public RalbeRaManager() {
  }


  public static final class Holder {
    public static final RalbeRaManager instance = new RalbeRaManager(null);
  }
}
