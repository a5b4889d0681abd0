// Stand-in for the POI SDK's styled-text bean: a text with its colours (colour strings such as
// "#FF000000").
package com.sdk.poibase.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentAndColor implements Serializable {

    private static final long serialVersionUID = 1L;

    public String content;
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    public String underLineColor;
    /** Styles of parts of the text. */
    public ArrayList<Attribute> contentattribute;

    /** The style of a part of the text. */
    public static class Attribute implements Serializable {
        private static final long serialVersionUID = 1L;

        public String color;
    }
}
