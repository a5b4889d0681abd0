/*
 * Process-wide agreement state reached through shared(), so every caller reads and writes the same
 * info, token and timestamp. The switch lives inside the held info, so it reads 0 and cannot be
 * set until setInfo has been called. The token is stamped when stored and is dropped lazily on the
 * first read after 90 seconds. reset clears only the token and its time, while clearInfo clears
 * only the info.
 */
package fin.pay.helper;

import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayAgreementInfo;

public class AgreementState {

    /** 90s后过期 */
    public static final long TOKEN_TIMEOUT_MS = 90 * 1000L;

    public FinPayAgreementInfo info;

    public long timestamp;
    public String token;

    public void clearInfo() {
        this.info = null;
    }

    public FinPayAgreementInfo getInfo() {
        return this.info;
    }

    public void setInfo(FinPayAgreementInfo info) {
        this.info = info;
    }

    public boolean isSwitchOn() {
        return getSwitchState() == 1;
    }

    /** 超过有效期则清空token */
    public String getToken() {
        // Example: a token set at t=0 is returned up to t=90000 ms; a read at 90001 ms nulls it,
        // and it stays null until setToken. After reset the timestamp is 0, so any later read
        // returns null.
        if ((System.currentTimeMillis() - this.timestamp) > TOKEN_TIMEOUT_MS) {
            this.token = null;
        }
        return this.token;
    }

    public int getSwitchState() {
        int switchState = 0;
        if (this.info != null) {
            // With no info the switch reads 0, so isSwitchOn is false.
            switchState = this.info.getAgreementSwitch();
        }
        return switchState;
    }

    /** 更新协议开关 */
    public void setSwitchOn(Boolean on) {
        // A null Boolean throws NullPointerException when unboxed for setSwitch.
        setSwitch(on);
    }

    /** 记录token及其时间 */
    public void setToken(String token) {
        this.timestamp = System.currentTimeMillis();
        this.token = token;
    }

    /** 是否需要开启协议 */
    public String getNeedOpenFlag() {
        String needOpenFlag = "0"; // default
        if (this.info != null) {
            int needOpenAgreement = this.info.getNeedOpenAgreement();
            needOpenFlag = String.valueOf(needOpenAgreement);
        }
        if (TextUtils.isEmpty(needOpenFlag)) {
            needOpenFlag = "0";
        }
        return needOpenFlag;
    }

    public void reset() {
        this.timestamp = 0;
        this.token = null;
    }

    public void setSwitch(boolean on) {
        if (this.info != null) {
            // This does nothing while info is null, so the switch is lost if it is set before
            // setInfo.
            this.info.setAgreementSwitch(on ? 1 : 0);
        }
    }

    public static class InstanceHolder {
        /**
         * Created eagerly when InstanceHolder is first loaded.
         */
        public static AgreementState INSTANCE = new AgreementState();

        public static AgreementState getInstance() {
            return INSTANCE;
        }
    }

    public static AgreementState shared() {
        return InstanceHolder.getInstance();
    }

}
