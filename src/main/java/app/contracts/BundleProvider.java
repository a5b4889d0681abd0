/*
 * Contract with a single method that supplies an Android Bundle.
 */
package app.contracts;

import android.os.Bundle;

/**
 * 提供Bundle
 */
public interface BundleProvider {
    Bundle getBundle();
}
