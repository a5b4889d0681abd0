package com.kf.universal.pay.biz.model;

import android.view.View;

/** An error to show: its message and the buttons that may close it. */
public class ErrorMessage {

    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    /**
     * The label and click action of one button of the error.
     */
    public static class Button {
        public String text;
        public View.OnClickListener listener;
    }
}
