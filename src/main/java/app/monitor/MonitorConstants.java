/*
 * Groups string keys and integer portal codes as compile-time constants in two nested classes,
 * with no methods or state. The nested classes are inner classes, but their fields are
 * compile-time constants, so code reads them as MonitorConstants.ParamKeys.PARAM_VP without
 * creating any instance.
 */
package app.monitor;

public class MonitorConstants {

    public class ParamKeys {
        public static final String PARAM_VP = "vp";
        public static final String PARAM_VI = "vi";
        public static final String PARAM_VQ = "vq";
        public static final String PARAM_AN = "an";
        public static final String PARAM_H5 = "h5";
        public static final String PARAM_VR = "vr";
        public static final String PARAM_WU = "wu";
        public static final String PARAM_W = "w";
        public static final String PARAM_VL = "vl";
        public static final String PARAM_VF = "vf";
        public static final String SCHEME = "scheme";
        /**
         * Both separators are three-character strings, not single characters.
         */
        public static final String SEPARATOR_CARET = "_^_";
        public static final String SEPARATOR_AMP = "_&_";
    }

    /**
     * The portal codes run in order from 0 to 14, and each constant equals the number in its name.
     */
    public class PortalTypes {
        public static final int PORTAL_0 = 0;
        public static final int PORTAL_1 = 1;
        public static final int PORTAL_2 = 2;
        public static final int PORTAL_3 = 3;
        public static final int PORTAL_4 = 4;
        public static final int PORTAL_5 = 5;
        public static final int PORTAL_6 = 6;
        public static final int PORTAL_7 = 7;
        public static final int PORTAL_8 = 8;
        public static final int PORTAL_9 = 9;
        public static final int PORTAL_10 = 10;
        public static final int PORTAL_11 = 11;
        public static final int PORTAL_12 = 12;
        public static final int PORTAL_13 = 13;
        public static final int PORTAL_14 = 14;
    }

}
