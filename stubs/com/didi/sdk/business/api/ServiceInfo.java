// Stand-in for the host SDK's service info: a service found by its interface name.
package com.didi.sdk.business.api;

/** The services that {@link KvStorage#getService(String)} finds. */
public final class ServiceInfo {
    private ServiceInfo() {
    }

    /** The provider registered for the named interface. */
    public static final class Entry {
        public final String name;
        public final Object service;

        Entry(String name, Object service) {
            this.name = name;
            this.service = service;
        }
    }
}
