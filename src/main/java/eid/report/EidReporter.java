/*
 * Lazily creates one shared reporter that sends log parameter objects to a fixed upload endpoint.
 * The constructor first initializes the uploader library globally with that endpoint and a public
 * key, then builds an uploader instance with an empty common-parameter map; reportLog forwards
 * each non-null parameter to that instance.
 */
package eid.report;

import androidx.annotation.NonNull;

import com.didichuxing.dfbasesdk.logupload2.LogUploader;
import com.didichuxing.security.eid.report.EidLogParam;

import java.util.HashMap;

public final class EidReporter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed reporter
     * to other threads.
     */
    public static volatile EidReporter instance;
    public static final String REPORT_BASE_URL =
        "https://security.service.example/sec/risk-gateway/common/";
    public static final String REPORT_TYPE = "dd_eid_report_sdk_data_digital";
    public static final String PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDiZdxEXDa2Fg9xwu16TL8jlr1l\n" +
            "REeLokkHMrRw0e3rysHYO4rXMpfDHI+dEhzvipXaBfU+XrMPM3oOlYO61svYuInc\n" +
            "platu04on1JgciH4TQ0IHHayQEyptZnhisDg2prCBKCUT5+3nthgmQVzdq3pyxHP\n" +
            "d7de9QT4vAm/xrDHZQIDAQAB";

    public LogUploader uploader;

    public EidReporter(){
        // The library-wide init runs before createUploader builds the instance that reportLog
        // uses.
        LogUploader.init(REPORT_BASE_URL + REPORT_TYPE, PUBLIC_KEY);
        uploader = createUploader();
    }

    public static EidReporter getInstance(){
        if (instance == null) {
            synchronized (EidReporter.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // constructing a reporter.
                if (instance == null) {
                    instance = new EidReporter();
                }
            }
        }
        return instance;
    }

    public final LogUploader createUploader() {
        HashMap<String, Object> comParams = new HashMap<String, Object>();
        String uploadUrl = REPORT_BASE_URL + REPORT_TYPE;
        LogUploader logUploader = new LogUploader(uploadUrl, comParams);
        return logUploader;
    }

    public void reportLog(@NonNull EidLogParam logParam) {
        // Callers that ignore the NonNull annotation have their null silently dropped.
        if (logParam == null) {
            return;
        }
        LogUploader currUploader = uploader;
        if (currUploader != null) {
            currUploader.report(logParam);
        }
    }
}
