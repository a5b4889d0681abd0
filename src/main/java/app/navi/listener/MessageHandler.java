/*
 * Callback interface taking an Android Context and a NaviMessage to process.
 */
package app.navi.listener;

import android.content.Context;

import g70.NaviMessage;

public interface MessageHandler {
    void processMessage(Context ctx, NaviMessage msg);
}
