// Stand-in for the speech-detect SDK's event callback (obfuscated package kept as the callers write it).
package uf0;

public interface VadCallback {
    void onEvent(String type, String data, byte[] buffer, int length, int addr);
}
