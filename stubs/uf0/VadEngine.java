// Stand-in for the speech-detect SDK's VAD engine contract (obfuscated package kept as the callers write it): the dispatcher side, and the engine side it drives.
package uf0;

public interface VadEngine {
    void onVadData(String type, String data, byte[] wavData, int wavLength, int addr);

    void setListener(VadCallback listener);

    void clearListener(VadCallback callback);

    interface Callback2 {
        void attach(VadEngine owner);

        void onEvent(String type, String data, byte[] wavData, int wavLength, int addr);
    }
}
