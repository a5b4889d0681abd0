// Stand-in for the navigation SDK's raw response: body bytes and their charset.
package com.didi.navi.outer.json;

public class BaseResponse {
    public byte[] data;
    public String charset;
}
