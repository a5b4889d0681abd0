package com.peltelin.driver.order_serving.modifydestination.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to the driver's reply to a destination change ("dUpdateDestReply/index"). */
public class ModifyDestinationReplyResponse extends BaseNetResponse {
}
