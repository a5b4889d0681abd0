/*
 * Runs an identity-card read on a background thread, coordinated through the static fields of
 * ReaderConfig. readCard checks the callback, the mode and the stored error state, records the
 * mode, marks a read as in progress and calls startReading. startReading resolves the server host
 * to an IP if none is cached. It then loops: connect the reader, call the native read, disconnect,
 * up to maxReadAttempts passes. The final flag chooses onSuccess when positive and onFailed
 * otherwise, then the reader is closed and readInProgress is cleared.
 */
package app.idcard;

import android.text.TextUtils;

import com.eidlink.idocr.sdk.bean.EidlinkResult;
import com.eidlink.jni.EIDReadCardJNI;

import java.net.InetAddress;
import java.net.UnknownHostException;

import app.callback.CaptureOptions;
import com.peltelin.driver.util.IpUtils;

public class CardReader extends BaseReader {
    /**
     * Shared instance, created on first getInstance call.
     */
    public static CardReader instance=null;

    /**
     * Checks again inside the class lock, so concurrent first callers still end up with a single
     * object.
     */
    public static CardReader getInstance() {
        if (instance == null) {
            synchronized (CardReader.class) {
                if (instance == null) {
                    instance = new CardReader();
                }
            }
        }
        return instance;
    }

    /**
     * read card
     */
    public void startReading() {
        AppLog.log("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~读卡开始~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ip:"+ReaderConfig.ipAddress,AppLog.infoFlag);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The host is looked up only while no IP is cached, so later reads reuse the
                // resolved address.
                if (TextUtils.isEmpty(ReaderConfig.ipAddress)) {
                    try {
                        InetAddress address = InetAddress.getByName(ReaderConfig.serverHost);
                        ReaderConfig.ipAddress = IpUtils.toIpString(address);
                        // Resetting errorCode to 0 keeps isStateOk true for later reads.
                        ReaderConfig.errorCode = 0;
                    } catch (UnknownHostException e) {
                        // isStateOk still accepts -13010, so a later readCard may retry the
                        // lookup; clearing ipAddress forces that retry.
                        ReaderConfig.errorCode = -13010;
                        AppLog.logError(e);
                        ReaderConfig.ipAddress=null;
                        ReaderConfig.readInProgress = false;
                        onFailed(ReaderConfig.errorCode);
                        return;
                    }
                }
                int flag = 0;
                EidlinkResult result = null;
                int readNum = 0;
                try {
                    do {
                        // On the first pass flag is 0; a positive flag from an earlier pass, or a
                        // cancel request, stops further attempts.
                        if (flag > 0 || ReaderConfig.cancelRequested) break;
                        onStart();
                        flag = ReaderManager.getReader().connect();
                        // Any nonzero connect result ends the loop and becomes the reported flag.
                        if(flag != 0){
                            ReaderHelper.getInstance().close();
                            ReaderManager.getReader().disconnect();
                            break;
                        }
                        AppLog.log("tcpflag" + "    " + flag, AppLog.infoFlag);
                        long time=System.currentTimeMillis();
                        ReaderConfig.requestId = RequestIdGenerator.nextRequestId();
                        // An empty request id ends the loop with -13004 before any read.
                        if(TextUtils.isEmpty(ReaderConfig.requestId)){
                            flag=-13004;
                            break;
                        }

                        AppLog.log("data_reqid" + ReaderConfig.requestId, AppLog.infoFlag);
                        result = new EidlinkResult(ReaderConfig.requestId);
                        // Without mode 1 or forceRead, no native read happens and flag keeps
                        // connect's 0, which is reported through onFailed(0).
                        if (ReaderConfig.readMode == 1 || ReaderConfig.forceRead) {
                            flag = EIDReadCardJNI.getInstance().readCardJNI(
                                    ReaderConfig.appKey, ReaderConfig.sessionId,
                                    ReaderConfig.requestId, ReaderConfig.readLength,
                                    time, ReaderConfig.sdkMode, 1, ReaderConfig.cardReaderType, ReaderConfig.extraInfo, ReaderConfig.channelId, ReaderConfig.cardType,
                                    ReaderConfig.verifyEnabled?1:0, ReaderConfig.getDeviceIdHash(), ReaderConfig.timeoutValue, result, ReaderConfig.captureEnabled?1:0);
                            // Example: -93001 becomes -1, and with strictMode false that -1 then
                            // becomes -93003.
                            if (flag == -93001) flag = -1;
                            if (flag == -1 && !ReaderConfig.strictMode) flag = -93003;
                            AppLog.log("  while last" + "  " + ReaderManager.getReader().formatStatus(flag, "0"), AppLog.debugFlag);
                        }
                        // Every pass counts, including one without a native read; with
                        // maxReadAttempts 3 and mode 1, a failing read is tried three times, while
                        // mode 2 runs one pass.
                        readNum++;
                        ReaderManager.getReader().disconnect();
                        AppLog.log("  while 2 flag" + "  " + flag + "  readnum" + "  " + readNum, AppLog.debugFlag);
                        // -13014 pushes readNum to the limit so no further attempt is made.
                        if(flag == -13014){
                            readNum = ReaderConfig.maxReadAttempts;
                        }
                    } while (readNum < ReaderConfig.maxReadAttempts && (ReaderConfig.readMode!=2));
                } catch (Exception e) {
                    // An exception reports -1 and returns before the cleanup below, but still
                    // clears readInProgress so new reads are accepted.
                    ReaderConfig.readInProgress = false;
                    onFailed(-1);
                    AppLog.logError(e);
                    return;
                }
                // A positive flag means the native call filled result.
                if (flag > 0) {
                    AppLog.log("readCard success" + flag, AppLog.infoFlag);
                    onSuccess(result);
                } else {
                    AppLog.log("readCard failed" + flag, AppLog.infoFlag);
                    onFailed(flag);
                }
                // Cleanup runs after the callback; failures here are only logged.
                try {
                    ReaderHelper.getInstance().close();
                    ReaderManager.getReader().disconnect();
                } catch (Exception e) {
                    AppLog.logError(e);
                }
                // Cleared last, so a new readCard starts only after this read has fully finished.
                ReaderConfig.readInProgress = false;
            }
        }).start();
    }

    /**
     * 读卡操作
     */
    public void readCard(int readMode, CaptureOptions eidlinkCallBack) {
        // These resets happen before validation, so even a rejected call replaces the listener.
        ReaderConfig.cancelRequested = false;
        ReaderConfig.listener = eidlinkCallBack;
        ReaderConfig.isIdle = false;
        ReaderConfig.retryCount = 0;
        try {
            // Checked in order: null callback gives -53020, a mode other than 1 or 2 gives -13009,
            // and a bad state reports the stored errorCode.
            if (eidlinkCallBack == null) {
                onFailed(-53020);
            } else if (readMode!=1 && readMode!=2) {
                onFailed(-13009);
            } else if (!ReaderConfig.isStateOk()) {
                onFailed(ReaderConfig.errorCode);
            } else {
                // While a read is running, the call does nothing beyond the resets above.
                if (!ReaderConfig.readInProgress) {
                    ReaderConfig.readMode = readMode;
                    onStart();
                    ReaderConfig.startTime = System.currentTimeMillis();
                    ReaderConfig.readInProgress = true;
                    getInstance().startReading();
                }
            }
        } catch (Exception e) {
            // Any exception while starting is reported as -13002.
            onFailed(-13002);
            AppLog.logError(e);
        }
    }
}
