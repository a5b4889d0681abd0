// Stand-in for the speech-detect SDK's default VAD engine: no voice detection runs; it answers a start with "vad.started" and an error for data sent before a start.
package com.xiaoju.speechdetect.vad;

import uf0.VadEngine;

public class DefaultVadEngine implements VadEngine.Callback2 {
    private VadEngine owner;
    private boolean started;

    @Override
    public void attach(VadEngine owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(String type, String data, byte[] wavData, int wavLength, int addr) {
        if (owner == null) {
            return;
        }
        switch (type) {
            case "vad.start":
                started = true;
                owner.onVadData("vad.started", "", null, 0, 0);
                break;
            case "vad.send":
                if (!started) {
                    owner.onVadData("vad.error", "{\"error\":\"not started\"}", null, 0, 0);
                }
                break;
            case "vad.stop":
            case "vad.exit":
                started = false;
                break;
            default:
                break;
        }
    }
}
