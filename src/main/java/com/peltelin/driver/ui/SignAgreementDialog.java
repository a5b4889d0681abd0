/*
 * Adds two underlined link rows to a KfDialog body. setParams fills the title, message, link texts
 * and button texts, and clicks on the links go to the listener set with setLinkListener.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.view.dialog.KfDialog;

/**
 * Native agreement dialog: title, content, two links to the agreement texts, and the cancel and
 * confirm buttons of {@link KfDialog}.
 */
public class SignAgreementDialog extends KfDialog {

    /** The texts to show; empty ones are hidden. */
    public static class Params {
        public String title;
        public String content;
        public String firstLinkText;
        public String secondLinkText;
        public String positiveText;
        public String negativeText;
    }

    private final TextView mFirstLink;
    private final TextView mSecondLink;
    /**
     * The field is read only at click time. A listener set after construction, or cleared to null,
     * therefore takes effect, and with none set a click does nothing.
     */
    @Nullable
    private AgreementLinkListener mLinkListener;

    public SignAgreementDialog(@NonNull Context context) {
        super(context);
        // Each link is created with null text and is given its real text only by setParams.
        mFirstLink = createLink(context);
        mFirstLink.setOnClickListener(v -> {
            if (mLinkListener != null) {
                mLinkListener.onFirstLinkClick();
            }
        });
        mSecondLink = createLink(context);
        mSecondLink.setOnClickListener(v -> {
            if (mLinkListener != null) {
                mLinkListener.onSecondLinkClick();
            }
        });
        addBodyView(mFirstLink);
        addBodyView(mSecondLink);
    }

    public void setParams(@NonNull Params params) {
        setTitleText(params.title);
        setMessage(params.content);
        setTextOrHide(mFirstLink, params.firstLinkText);
        setTextOrHide(mSecondLink, params.secondLinkText);
        setPositiveText(params.positiveText);
        setNegativeText(params.negativeText);
    }

    public void setLinkListener(@Nullable AgreementLinkListener listener) {
        mLinkListener = listener;
    }

    private TextView createLink(Context context) {
        TextView link = new TextView(context);
        // Opaque blue (alpha FF). The underline flag is OR-ed into the existing paint flags so the
        // other flags are kept.
        link.setTextColor(0xFF2E86DE);
        link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Only top padding is set: 8 dp, converted to pixels by dp(), above each link.
        link.setPadding(0, dp(8), 0, 0);
        setTextOrHide(link, null);
        return link;
    }
}
