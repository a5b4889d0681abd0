/*
 * Holds the integer payment channel ids, such as FIN_PAY (182), which FinPayMethod returns from
 * getChannelId. The androidx @Keep annotation stops code shrinking from removing or renaming the
 * class.
 */
package com.kf.universal.pay.sdk.method.internal;

import androidx.annotation.Keep;

/**
 * 支付相关常量
 */
@Keep
public class PayConstant {
    /**
     * 支付渠道 id
     */
    public class PayChannelItem {

        /**
         * 金融科技
         **/
        public static final int FIN_PAY = 182;

        /**
         * Each of the following constants equals the number in its own name. Because they are
         * static final compile-time constants, callers can read them without an instance of the
         * non-static inner class.
         */
        public static final int CHANNEL_118 = 118;

        public static final int CHANNEL_127 = 127;

        public static final int CHANNEL_209 = 209;

        public static final int CHANNEL_126 = 126;

        public static final int CHANNEL_128 = 128;

        public static final int CHANNEL_194 = 194;

        public static final int CHANNEL_170 = 170;

        public static final int CHANNEL_308 = 308;

        public static final int CHANNEL_408 = 408;

        public static final int CHANNEL_133 = 133;

        public static final int CHANNEL_171 = 171;

        public static final int CHANNEL_172 = 172;

        public static final int CHANNEL_173 = 173;

        public static final int CHANNEL_134 = 134;
    }
}
