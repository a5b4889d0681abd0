package com.kf.universal.base.web;

import java.io.Serializable;

/** What a pay web page is opened with; the host configures it through IWebViewProxy. */
public class WebViewModel implements Serializable {
}
