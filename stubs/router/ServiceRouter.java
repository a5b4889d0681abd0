// Stand-in for the router library's service look-up: the app registers no routed services, so every look-up finds none.
package router;

public final class ServiceRouter {
    private ServiceRouter() {
    }

    public static <T> Request<T> route(Class<T> service) {
        return new Request<>(service);
    }

    public static final class Request<T> {
        private final Class<T> service;
        private String alias;

        Request(Class<T> service) {
            this.service = service;
        }

        public Request<T> withAlias(String alias) {
            this.alias = alias;
            return this;
        }

        /** The routed service, or null when none is registered (always, here). */
        public T load() {
            return null;
        }
    }
}
