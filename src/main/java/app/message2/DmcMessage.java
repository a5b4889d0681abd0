/*
 * Holds one message's metadata and a body of type T, which Gson parses using the type TypeResolver
 * returns for the given receiver. One constructor copies each metadata field from a UnifyReq and
 * parses its msg_body; the other parses a whole JSONObject as the body. A Gson JsonParseException
 * from either constructor escapes and no object is built.
 */
package app.message2;

import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.push2.MessageReceiver;

import org.json.JSONObject;

/**
 * Message whose body is parsed from a {@link UnifyReq} or a JSON object.
 */
public final class DmcMessage<T> {

    public static final String LOG_PREFIX = "DmcMsg -> ";

    public Integer requestId;
    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;
    public T msgBody;

    public DmcMessage(UnifyReq req, MessageReceiver<T> receiver) throws JsonParseException {
        requestId = req.id;
        msgId = req.msg_id;
        msgType = req.msg_type;
        businessId = req.business_id;
        expireTime = req.expire_time;
        level = req.level;
        media = req.media;
        msgBody = new Gson().fromJson(req.msg_body, TypeResolver.eertheetrunhteddhroryfmrlohdun(receiver));
    }

    /**
     * A JSONObject carries no metadata here, so ids and expiry take UnifyReq's default constants
     * and the strings are empty rather than null.
     */
    public DmcMessage(JSONObject msg, MessageReceiver<T> receiver) throws JsonParseException {
        requestId = UnifyReq.DEFAULT_ID;
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        // The object is turned back into text so that Gson maps all of its keys onto T, not just
        // one field.
        msgBody = new Gson().fromJson(msg.toString(), TypeResolver.eertheetrunhteddhroryfmrlohdun(receiver));
    }

    /**
     * Members of an annotation type are implicitly public static final constants.
     */
    public @interface ErrorCodes {
        int ERROR_90000 = 90000;
        int ERROR_90001 = 90001;
        int ERROR_990005 = 990005;
        int ERROR_10011 = 10011;
        int ERROR_15000 = 15000;
        int ERROR_16000 = 16000;
        int ERROR_991001 = 991001;
        int ERROR_991002 = 991002;
        int ERROR_991003 = 991003;
        int ERROR_991004 = 991004;
        int ERROR_991005 = 991005;
        int ERROR_991006 = 991006;
        int ERROR_991008 = 991008;
        int ERROR_10061 = 10061;
        int ERROR_10034 = 10034;
    }

}
