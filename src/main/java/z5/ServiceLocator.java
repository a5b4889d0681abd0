package z5;

/**
 * Holds the ServiceTarget that ServiceBridge forwards to; none until one is set.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private volatile ServiceTarget target;

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public ServiceTarget getTarget() {
        return target;
    }

    public void setTarget(ServiceTarget target) {
        this.target = target;
    }
}
