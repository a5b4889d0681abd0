/*
 * Wraps JCA RSA operations using PKCS#1 v1.5 padding in ECB mode. Ciphertext is exchanged as
 * Base64 without line breaks and plaintext as UTF-8. Public keys are read from Base64-encoded
 * X.509 SubjectPublicKeyInfo text, and key pairs can be generated for a given modulus length. Each
 * call creates its own Cipher, so calls share no state.
 */
package app.speech.resource;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    /**
     * RSA解密
     */
    public static String decrypt(String base64,PrivateKey privateKey) throws Exception {
        // 解密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE,privateKey);
        byte[] data = Base64.decode(base64,Base64.NO_WRAP);
        // Throws when the data was not produced with the matching public key and padding.
        byte[] result = cipher.doFinal(data);
        return new String(result,"UTF-8");

    }

    public static PublicKey loadPublicKey(String str) throws Exception
    {
        byte[] data = Base64.decode(str,Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(data));
        return publicKey;
    }

    public static String encrypt(String data, PublicKey publicKey) throws Exception {
        // 加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // A single doFinal limits plaintext to the modulus size minus 11 bytes, for example 245
        // UTF-8 bytes for a 2048-bit key; longer input throws.
        byte[] result = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(result,Base64.NO_WRAP);
    }

    public static KeyPair generateKeyPair(int keyLength) throws Exception {
        KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
        keyGen.initialize(keyLength);
        KeyPair key = keyGen.generateKeyPair();
        return key;
    }

    /**
     * Does the same as encrypt after loading the key from its Base64 text.
     */
    public static String encryptWithPublicKeyString(String data, String publicKey) throws Exception {
        PublicKey key = loadPublicKey(publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(result,Base64.NO_WRAP);
    }
}
