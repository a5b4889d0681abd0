package com.peltelin.driver.order_serving.modifydestination.model;

import java.io.Serializable;

/** The passenger asks to change the destination of an order: the order and the text to speak. */
public class RequestModifyDestinationModel implements Serializable {
    /**
     * tts is the text spoken to the driver.
     */
    public String oid;
    public String tts;
}
