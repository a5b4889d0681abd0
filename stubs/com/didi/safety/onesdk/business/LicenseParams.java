// Stand-in for the capture SDK's licence-capture parameters.
package com.didi.safety.onesdk.business;

public class LicenseParams extends BusinessParams {
    public boolean albumUploadSwitch;

    public void setAlbumUploadSwitch(boolean albumUploadSwitch) {
        this.albumUploadSwitch = albumUploadSwitch;
    }
}
