package app.upload;

/**
 * Provides the upload configuration.
 *
 */
public interface UploadConfig {

    /**
     * Get access key.
     *
     * @return access key
     */
    String getAccessKey();

    /**
     * Get upload host address.
     *
     * @return upload host address.
     */
    String getUploadHost();

}
