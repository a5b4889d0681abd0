/*
 * Contract that supplies one File or an array of File objects.
 */
package app.contracts;

import java.io.File;

/**
 * 提供File对象
 */
public interface FileStore {
    File getFile();
    File[] getFiles();
}
