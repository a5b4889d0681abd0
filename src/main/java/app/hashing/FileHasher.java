package app.hashing;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {

    /**
     * Generates md5 hash for the given file
     *
     * @param file the file to hash
     * @return md5 hash for the given file, or null if it is not a regular file
     */
    public static String computeMd5(File file) throws NoSuchAlgorithmException, IOException {
        // Directories and missing paths return null instead of throwing.
        if (file.isFile()) {
            byte[] buffer = new byte[1024];
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream bis = new FileInputStream(file);
            int read;
            // Reads in 1024-byte chunks so large files are never held in memory at once.
            while ((read = bis.read(buffer, 0, 1024)) != -1) {
                messageDigest.update(buffer, 0, read);
            }
            bis.close();
            byte[] res = messageDigest.digest();
            // Signum 1 keeps the digest positive; the zero padding keeps all 32 hex characters.
            BigInteger bigInteger = new BigInteger(1, res);
            return String.format("%032x", bigInteger);
        }
        return null;
    }
}
