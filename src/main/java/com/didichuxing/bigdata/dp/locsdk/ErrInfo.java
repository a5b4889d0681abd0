/*
 * Carries the outcome of a location request: a main error number and message, an optional sub-code
 * and sub-message, a timestamp, an elapsed cost, and free-form extra and detail strings. Every
 * field is public and also reachable through plain getters and setters, so callers can fill it in
 * pieces after construction. The static constants give a set of numeric codes and Unicode-escaped
 * message texts. The class itself links no code to any message.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class ErrInfo {
    /**
     * Two source-tag strings that nothing in this class reads.
     */
    public static final String SOURCE_INTERNAL = "didi";
    public static final String SOURCE_TENCENT = "tencent";
    /**
     * errNo is 0 after the no-argument constructor, the same value as ERROR_CODE_0. The int
     * constructor or setErrNo overwrites it.
     */
    public int errNo = 0;
    /**
     * The String fields start as null (errDetail by default), so readers of errMsg, subMessage,
     * extra or errDetail must allow for null until a setter runs.
     */
    public String errMsg = null;
    public int subCode = 0;
    public String subMessage = null;
    /**
     * time has no initializer, so it reads 0 until setTime is called. costTime is likewise 0 until
     * setCostTime.
     */
    public long time;
    public long costTime = 0;
    public String extra = null;
    public String errDetail;
    /**
     * ERROR_MESSAGE_4, ERROR_MESSAGE_15 and ERROR_MESSAGE_18 hold identical escape sequences, as
     * do ERROR_MESSAGE_8 and ERROR_MESSAGE_14. Matching on message text therefore cannot tell
     * those constants apart.
     */
    public static final String SUCCESS_MESSAGE = "\u6210\u529f\u3002";
    public static final String ERROR_MESSAGE_1 = "\u65e0\u5b9a\u4f4d\u6743\u9650\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u5f00\u5173\u548cGPS\u3002";
    /**
     * The code constants are declared in no numeric order and are plain ints. Nothing here checks
     * that errNo or subCode holds one of them.
     */
    public static final int ERROR_CODE_103 = 103;
    public static final int ERROR_CODE_108 = 108;
    public static final String ERROR_MESSAGE_2 = "\u540e\u53f0\u5df2\u6709\u5b9a\u4f4d\u6743\u9650\u3002";
    public static final String ERROR_MESSAGE_3 = "\u7528\u6237\u5df2\u6388\u4e88\u5e94\u7528\u5b9a\u4f4d\u76f8\u5173\u6743\u9650\u3002";
    public static final int ERROR_CODE_107 = 107;
    public static final String ERROR_MESSAGE_4 = "\u5176\u4ed6\u539f\u56e0\u5f15\u8d77\u7684\u5b9a\u4f4d\u5931\u8d25\u3002";
    public static final int ERROR_CODE_1000 = 1000;
    public static final int ERROR_CODE_101 = 101;
    public static final String ERROR_MESSAGE_5 = "\u4e1a\u52a1\u6a21\u5757\u6ca1\u6709\u88ab\u6388\u6743\u3002";
    public static final String ERROR_MESSAGE_6 = "\u5b9a\u4f4d\u5f00\u5173\u5df2\u5f00\u542f\u3002";
    public static final int ERROR_CODE_202 = 202;
    public static final String ERROR_MESSAGE_7 = "\u7f51\u7edc\u8bf7\u6c42\u961f\u5217\u5df2\u6ee1\u3002";
    public static final int ERROR_CODE_306 = 306;
    public static final int ERROR_CODE_104 = 104;
    public static final int ERROR_CODE_102 = 102;
    public static final int ERROR_CODE_106 = 106;
    public static final String ERROR_MESSAGE_8 = "\u7f51\u7edc\u8bf7\u6c42\u51fa\u73b0\u5f02\u5e38\u3002";
    public static final String ERROR_MESSAGE_9 = "\u65e0\u5b9a\u4f4d\u6743\u9650\uff0c\u8bf7\u6388\u4e88\u5e94\u7528\u5b9a\u4f4d\u76f8\u5173\u6743\u9650\u3002";
    public static final int ERROR_CODE_105 = 105;
    public static final String ERROR_MESSAGE_10 = "\u7f51\u7edc\u8bf7\u6c42\u5e38\u89c4\u9519\u8bef\u3002";
    public static final String ERROR_MESSAGE_11 = "\u65e0\u5b9a\u4f4d\u6743\u9650\uff0c\u8bf7\u6388\u4e88\u5e94\u7528\u5b9a\u4f4d\u76f8\u5173\u6743\u9650,\u5e76\u5f00\u542f\u5b9a\u4f4d\u5f00\u5173\u548cGPS\u3002";
    public static final int ERROR_CODE_2 = 2;
    public static final String ERROR_MESSAGE_12 = "\u7f51\u7edc\u8fde\u63a5\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u3002";
    public static final String ERROR_MESSAGE_13 = "\u540e\u53f0\u65e0\u5b9a\u4f4d\u6743\u9650\uff0c\u8bf7\u6388\u4e88\u5e94\u7528\u5b9a\u4f4d\u76f8\u5173\u6743\u9650\u3002";
    public static final String ERROR_MESSAGE_14 = "\u7f51\u7edc\u8bf7\u6c42\u51fa\u73b0\u5f02\u5e38\u3002";
    public static final int ERROR_CODE_0 = 0;
    public static final int ERROR_CODE_303 = 303;
    public static final String ERROR_MESSAGE_15 = "\u5176\u4ed6\u539f\u56e0\u5f15\u8d77\u7684\u5b9a\u4f4d\u5931\u8d25\u3002";
    public static final int ERROR_CODE_304 = 304;
    public static final String ERROR_MESSAGE_16 = "\u670d\u52a1\u5668\u6ca1\u6709\u8fd4\u56de\u4f4d\u7f6e\u4fe1\u606f\u3002";
    public static final int ERROR_CODE_301 = 301;
    public static final int ERROR_CODE_1 = 1;
    public static final int ERROR_CODE_201 = 201;
    public static final String ERROR_MESSAGE_17 = "\u65e0\u6cd5\u83b7\u53d6\u7528\u4e8e\u5b9a\u4f4d\u7684wifi\u70ed\u70b9\u6216\u57fa\u7ad9\u4fe1\u606f\u3002";
    public static final int ERROR_CODE_4 = 4;
    public static final String ERROR_MESSAGE_18 = "\u5176\u4ed6\u539f\u56e0\u5f15\u8d77\u7684\u5b9a\u4f4d\u5931\u8d25\u3002";
    public static final int ERROR_CODE_305 = 305;
    public static final String ERROR_MESSAGE_19 = "\u7f51\u7edc\u8bf7\u6c42\u8fd4\u56de\u7ed3\u679c\u5f02\u5e38\u3002";
    public static final String ERROR_MESSAGE_20 = "\u5e94\u7528\u6ca1\u6709\u88ab\u6388\u6743\u3002";
    public static final int ERROR_CODE_302 = 302;

    public String getErrDetail() {
        return this.errDetail;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    /**
     * Only errNo is set here; every other field keeps its initial value (null strings, zero
     * numbers).
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getSubCode() {
        return this.subCode;
    }

    public String getSubMessage() {
        return this.subMessage;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public void setErrDetail(String errDetail) {
        this.errDetail = errDetail;
    }

    public long getTime() {
        return this.time;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getCostTime() {
        return this.costTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getErrNo() {
        return this.errNo;
    }

    /**
     * Only errNo and errMsg are printed, and a null errMsg appears as the text null. Sub-code,
     * times, extra and detail are left out, so two instances with equal strings can still differ.
     */
    public String toString() {
        return "{errNo=" + this.errNo + ", errMsg=" + this.errMsg + '}';
    }

    /**
     * Leaves errNo at 0 and every other field at its initial value.
     */
    public ErrInfo() {
    }
}
