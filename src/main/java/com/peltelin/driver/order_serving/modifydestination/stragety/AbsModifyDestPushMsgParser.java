package com.peltelin.driver.order_serving.modifydestination.stragety;

import androidx.annotation.Nullable;

import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationReplyResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Handles the destination-change messages of one push type; each parser is found by its type. */
public abstract class AbsModifyDestPushMsgParser {
    /**
     * Keyed by push type; a concurrent map, since parsers may be built on any thread.
     */
    private static final Map<Integer, AbsModifyDestPushMsgParser> PARSERS = new ConcurrentHashMap<>();

    protected AbsModifyDestPushMsgParser(int type) {
        // A parser registers itself when built, and a later parser of the same type replaces the
        // earlier one.
        PARSERS.put(type, this);
    }

    @Nullable
    public static AbsModifyDestPushMsgParser getParser(int type) {
        // Null until a parser of that type has been built.
        return PARSERS.get(type);
    }

    public abstract void handleReply(ModifyDestinationReplyResponse reply);
}
