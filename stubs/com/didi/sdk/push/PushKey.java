// Stand-in for the push transport SDK's listener key: the key a receive listener is filed under.
package com.didi.sdk.push;

public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        /** The key of the listeners of one push message type. */
        public static PushKey createPushMsgKey(final int msgType) {
            return new PushKey() {
                @Override
                public long generateKey() {
                    return msgType;
                }
            };
        }
    }
}
