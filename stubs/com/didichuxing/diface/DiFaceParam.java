// Stand-in for the face/liveness SDK's verification parameters.
package com.didichuxing.diface;

public class DiFaceParam {
    public String appId;
    public int bizCode;
    public String host;
    public String accessToken;
    public String sessionId;
    public String extra;
    public String guideTitle;
    public String guideContent;
    public String latitude;
    public String longitude;

    public void setAppId(String value) {
        appId = value;
    }

    public void setBizCode(int value) {
        bizCode = value;
    }

    public void setHost(String value) {
        host = value;
    }

    public void setAccessToken(String value) {
        accessToken = value;
    }

    public void setSessionId(String value) {
        sessionId = value;
    }

    public void setExtra(String value) {
        extra = value;
    }

    public void setGuideNotes(String title, String content) {
        guideTitle = title;
        guideContent = content;
    }

    public void setLatitude(String value) {
        latitude = value;
    }

    public void setLongitude(String value) {
        longitude = value;
    }
}
