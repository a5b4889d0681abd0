// Stand-in for the host SDK's permission model: a permission definition and the callback of its request.
package com.didi.sdk.business.api;

/** The permission types that {@link Permission} requests. */
public final class PermissionModel {
    private PermissionModel() {
    }

    /** One permission the app asks for, as the Android permissions it stands for. */
    public static final class Item {
        public final String name;
        public final String[] permissions;

        public Item(String name, String... permissions) {
            this.name = name;
            this.permissions = permissions;
        }
    }

    /** The outcome of one request. */
    public abstract static class Callback {
        public abstract void onPermissionGranted(Item permission);

        public abstract void onPermissionDenied(Item permission);
    }
}
