/*
 * Converts between raw BLE byte frames and BaseBLEData objects by handing each one to a handler
 * for its protocol type. decode reads the type from the bytes through ProtocolParser, while encode
 * takes it from the data object. Both then get a handler from the shared static cache through
 * getHandler and delegate to it. A null input, a type with no handler, or any Throwable thrown
 * while parsing or by the handler gives a null result, and a throw is also logged with its stack
 * trace.
 */
package app.ble.protocol;

import android.util.Log;

import com.didi.bluetooth.protocol.base.BaseBLEData;

import btlog.BtLog;
import codec.ProtocolHandler;
import codec.ProtocolParser;
import handlers.Type2Handler;
import handlers.Type3Handler;
import basic.Type1Handler;

import java.util.HashMap;
import java.util.Map;

public class ProtocolCodec {

    /**
     * Filled only inside the synchronized getHandler, one entry per type, so types 1 and 4 each
     * get their own Type1Handler instance.
     */
    public static Map<Integer, ProtocolHandler> handlers = new HashMap<>();


    public static BaseBLEData decode(byte[] data,String extra) {
        if (null == data) return null;

        ProtocolHandler handler;
        try {
            int type = ProtocolParser.parseType(data);
            handler = getHandler(type);

            if (null != handler) return handler.decode(data,extra);
        } catch (Throwable e) {
            BtLog.logError("解码异常:" + Log.getStackTraceString(e));
        }

        return null;
    }


    // Handlers are created lazily per protocol type and cached; types 1 and 4 share one handler class
    public static synchronized ProtocolHandler getHandler(int type) {
        ProtocolHandler handler = handlers.get(type);

        if (null != handler) return handler;

        if (type == ProtocolType.TYPE_1 || type == ProtocolType.TYPE_4) {
            handler = new Type1Handler();
            handlers.put(type, handler);
        } else if (type == ProtocolType.TYPE_2) {
            handler = new Type2Handler();
            handlers.put(type, handler);
        } else if (type == ProtocolType.TYPE_3) {
            handler = new Type3Handler();
            handlers.put(type, handler);
        }

        // An unknown type, for example 5, leaves handler null and caches nothing, so the lookup
        // repeats on every call for that type.
        return handler;
    }

    public static byte[] encode(BaseBLEData bleData,String extra) {
        if (null == bleData) return null;

        ProtocolHandler handler;
        try {
            int type = bleData.getType();
            handler = getHandler(type);

            if (null != handler) return handler.encode(bleData,extra);
        } catch (Throwable e) {
            BtLog.logError("编码异常:" + Log.getStackTraceString(e));
        }

        return null;
    }


}
