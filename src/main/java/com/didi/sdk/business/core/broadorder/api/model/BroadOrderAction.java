/*
 * Holds string keys for actions and their parameters, all fixed literals except one built from the
 * app's package name.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import com.didi.sdk.business.api.AppInfo;

public class BroadOrderAction {

    public final static String actionSerialViewShow = "action_serial_view_show";
    public final static String actionSerialReceivedViewShow = "action_serial_received_view_show";
    public final static String paramSerialStriveOid = "param_serial_strive_oid";
    public final static String paramSerialBroadOrder = "param_serial_broad_order";
    /**
     * Built once at class initialization, so AppInfo.getContext() must already return a context
     * before any field here is first read.
     */
    public final static String actionStriveSuccess = AppInfo.getContext().getPackageName() + ".action_strive_success";

}
