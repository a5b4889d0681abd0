/*
 * Supplies web-page helpers: a short toast, size and decimal formatting, the SDK level, and a host
 * check for URLs. validateUrl reads a WebView's current URL and passes it to isWhitelisted.
 * isWhitelisted rebuilds the shared domainWhitelist on every call and accepts a host that equals a
 * listed domain or ends in a dot plus one.
 */
package feedback;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebUtil {

    /**
     * Shows the text through the application object from SwarmUtil, for the short toast duration.
     */
    public static void showToast(String s) {
        Toast.makeText(SwarmUtil.getApplication(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the largest binary unit, in steps of 1024, whose value is at least 1, then rounds to
     * two places half up; e.g. 1536 gives kiloByte 1.5, so "1.50KB", while 1000 stays "1000B" with
     * no decimals.
     */
    public static String formatSize(long length) {
        double size = length * 1.0;
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return length + "B";
        }

        double megaByte = size / (1024 * 1024);
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = size / (1024 * 1024 * 1024);
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        // Anything of 1024 MB or more lands in GB, as no larger unit exists, so 2 TB prints as
        // "2048.00GB".
        BigDecimal result4 = new BigDecimal(Double.toString(gigaByte));
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB";
    }

    // Rounds to two decimal places, half up.
    public static String formatDecimal(double value) {
        // Going through the double's string form means 2.675 rounds to 2.68 rather than following
        // its binary value; NaN or infinity makes BigDecimal throw NumberFormatException.
        return new BigDecimal("" + value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Public, and replaced with a fresh list by every initDomainWhitelist call, so a list obtained
     * earlier is not the one in current use.
     */
    public static List<String> domainWhitelist;

    /**
     * Entries are lowercased before comparison in isWhitelisted, so their case does not matter.
     */
    public static List<String> initDomainWhitelist() {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("cars-forum.example");
        domainWhitelist.add("bank-partner.example");
        domainWhitelist.add("common.bikeshare.example");
        domainWhitelist.add("short-link.example");
        domainWhitelist.add("food.example");
        domainWhitelist.add("ride-main.example");
        domainWhitelist.add("ride-lift.example");
        domainWhitelist.add("ride-corp.example");
        domainWhitelist.add("ride-mobility.example");
        domainWhitelist.add("ride-openapi.example");
        domainWhitelist.add("ride-pay.example");
        domainWhitelist.add("ride-auto.example");
        domainWhitelist.add("ride-business.example");
        domainWhitelist.add("ride-static.example");
        domainWhitelist.add("ride-taxi.example");
        domainWhitelist.add("pubstatic.ride-cdn.example");
        domainWhitelist.add("toll-service.example");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("hap.ride-tech.example");
        domainWhitelist.add("taxi-app.example");
        domainWhitelist.add("bikes.bikeshare.example");
        domainWhitelist.add("bikes.bikeshare.example");
        domainWhitelist.add("qa-common.bikeshare.example");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("research-lab.example");
        domainWhitelist.add("s.ride-main.example");
        domainWhitelist.add("trial.ride-tech.example");
        domainWhitelist.add("ride-cdn.example");
        domainWhitelist.add("wallet-service.example");
        domainWhitelist.add("car-service.example");
        domainWhitelist.add("ride-tech.example");
        domainWhitelist.add("info-portal.example");
        domainWhitelist.add("shuttle-bus.example");
        domainWhitelist.add("insurance-partner.example");
        domainWhitelist.add("credit-score.example");
        return domainWhitelist;
    }

    /**
     * Parses the URL inside the loop, once per listed domain; a parse error or an empty host
     * breaks out and returns false instead of trying further entries.
     */
    public static boolean isWhitelisted(String url) {
        List<String> whitelist = initDomainWhitelist();
        for (String u : whitelist) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    // Reassigning url means later passes of the loop parse the prefixed form and
                    // skip this branch.
                    url = "http://" + url;  //默认加上http
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    break;
                }
                u = u.toLowerCase();
                host = host.toLowerCase();
                if (host.endsWith("." + u) || host.equals(u)) {
                    return true;
                }
            } catch (Exception e) {
                break;
            }
        }
        return false;
    }

    /**
     * Checks the current URL of the page, after any redirects; a null WebView or
     * URL gives false.
     */
    public static boolean validateUrl(WebView webView) {// the JS bridge only accepts whitelisted domains
        if (webView != null) {
            String url = webView.getUrl();
            DebugLog.logInfo("validateUrl:" + url);
            if (url != null) {
                if (isWhitelisted(url)) {
                    DebugLog.logInfo("validateUrl:true");
                    return true;
                }
            }
        }
        DebugLog.logInfo("validateUrl:false");
        return false;
    }


}
