/*
 * Signs route queries: for a non-null query with encryption enabled, it signs a GET request
 * description and returns a fixed query string in place of the input.
 */
package app.location2;

import com.didi.hawiinav.http.RequestSigner;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;

import app.navi2.RouteRequestParams;

import navdata.ScanRequestBase;

public class RouteTokenSigner extends RouteRequestParams {
    public ScanRequestBase scanRequest;

    @Override
    public String buildQueryToken(String s) {
        // A null query or disabled encryption skips signing and returns the input unchanged.
        if (s != null && HostConstant.ISENCRYPT) {
            StringBuffer stringBuffer = new StringBuffer();
            // The parts are joined by newlines in this order: method, route server, query, then
            // the User-Agent header.
            stringBuffer.append("GET\n");
            stringBuffer.append(HostConstant.getROUTE_SERVER());
            stringBuffer.append("\n");
            stringBuffer.append(s);
            stringBuffer.append("\n");
            stringBuffer.append("User-Agent:");
            stringBuffer.append(MapUtil.getUserAgent());
            stringBuffer.append("\n");
            String testStr = stringBuffer.toString();
            byte[] testbyte = testStr.getBytes();
            testData = RequestSigner.sign(testbyte);
            s = "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
        }
        return s;
    }
}
