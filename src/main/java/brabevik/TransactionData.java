/*
 * Records one HTTP call's metrics: url, method, carrier, duration, status and error codes, byte
 * counts and connection type, plus a mutable retry count, description, tag and extra info. The
 * timestamp comes from the system clock at construction rather than from an argument. Only
 * errorCode access is guarded by the public lock object; the other mutable fields are read and
 * written without synchronization. clone builds a new instance from the current field values.
 */
package brabevik;

/**
 * Transaction metrics for an HTTP call.
 */
public class TransactionData {
    /**
     * Public monitor used by getErrorCode and setErrorCode; outside code can also synchronize on
     * it to read and update errorCode as one step.
     */
    public final Object lock = new Object();
    public final String url;
    public final String httpMethod;
    public final String carrier;
    public final long time;
    public final int statusCode;
    /**
     * Not final, unlike most metrics, because setErrorCode may change it after construction.
     */
    public int errorCode;
    public final long bytesSent;
    public final long bytesReceived;
    public final String wanType;
    public final long timestamp;
    public boolean foreground;
    public int retryCount;
    public String description;//描述
    public String tag;
    public String extraInfo;//扩展信息

    public TransactionData(String url, String httpMethod, String carrier, long time,
                           int statusCode, int errorCode, long bytesSent, long bytesReceived,
                           String wanType, int retryCount, String description,
                           boolean foreground, String tag, String extraInfo) {
        this.url = url;
        this.httpMethod = httpMethod;
        this.carrier = carrier;
        this.time = time;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.wanType = wanType;
        // Creation time in epoch milliseconds, separate from the call duration held in time.
        this.timestamp = System.currentTimeMillis();
        this.retryCount = retryCount;
        this.description = description;
        this.foreground = foreground;
        this.tag = tag;
        this.extraInfo = extraInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getCarrier() {
        return carrier;
    }

    public long getTime() {
        return time;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        // Reading under the lock pairs with setErrorCode, so a value written on another thread is
        // seen here.
        synchronized (lock) {
            return errorCode;
        }
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public String getWanType() {
        return wanType;
    }

    public boolean isForeground() {
        return foreground;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setErrorCode(int errorCode) {
        synchronized (lock) {
            this.errorCode = errorCode;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        // Lists only the core metrics; retry count, description, tag and extra info are left out,
        // and the lock appears as its default Object text.
        return "TransactionData{" +
                "timestamp=" + timestamp +
                ", url='" + url + '\'' +
                ", httpMethod='" + httpMethod + '\'' +
                ", carrier='" + carrier + '\'' +
                ", time=" + time +
                ", statusCode=" + statusCode +
                ", errorCode=" + errorCode +
                ", errorCodeLock=" + lock +
                ", bytesSent=" + bytesSent +
                ", bytesReceived=" + bytesReceived +
                ", wanType='" + wanType + '\'' +
                ", forground=" + foreground +
                '}';
    }

    @Override
    public TransactionData clone() {
        // Goes through the constructor, so the copy gets a fresh timestamp and its own lock rather
        // than the source's.
        return new TransactionData(url, httpMethod, carrier,
                time, statusCode, errorCode,
                bytesSent, bytesReceived, wanType,
                retryCount, description, foreground, tag, extraInfo);
    }
}
