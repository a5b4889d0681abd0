/*
 * Names of model modules and model path types, kept as non-final public static strings, so any
 * code can reassign them and every later reader sees the new value.
 */
package app.watermark;

public class ModelPaths {
    public static String qualityModule = "Quality";
    public static String detectionPath = "ModePathTypeDetection";
    public static String livenessModule = "Liveness";
    public static String lightFaceModule = "LightFace";
    public static String attackModule = "Attack";
    public static String eyeV2Module = "EyeV2";
    public static String landmarkModule = "Landmark";
    public static String eyeModule = "Eye";
    public static String qualityPath = "ModePathTypeQuality";
    public static String carOutLookPath = "ModePathTypeCarOutLook";
    public static String screenPath = "ModePathTypeScreen";
}
