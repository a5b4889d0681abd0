package config;

/**
 * The recorder SDK's configuration under the name the recorder factory takes it.
 */
public interface RecorderConfig extends recorderapi.RecorderConfig {
}
