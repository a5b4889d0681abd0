package com.peltelin.driver.order_serving.modifydestination.model;

import java.io.Serializable;

/** The passenger changed the destination of an order: the order, the text to speak and to show. */
public class ModifyDestinationResultModel implements Serializable {
    /**
     * tts is spoken and toast is shown.
     */
    public String oid;
    public String tts;
    public String toast;
}
