// Stand-in for the host SDK's dialog service types: what a dialog shows, its buttons, and its callbacks.
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The dialog types that DialogManager and the app's dialog pages share. */
public final class DialogServiceProvider {
    private DialogServiceProvider() {
    }

    /** What a dialog shows. Both builder families (DialogInfoBuilder and Builder) fill these fields. */
    public static class DialogInfo {
        public int type;
        public String title;
        public String content;
        /** A drawable resource shown above the content; 0 for none. */
        public int icon;
        public int layout;
        public boolean cancelable = true;
        public List<DialogButtonInfo> button;
        /** 1 shows the page header, 0 hides it. */
        public int showHeader = 1;
        /** Gravity of the title and content text; 0 keeps the page's own. */
        public int titleGravity;
        public int contentGravity;

        /** One button. Its id, else its type, is what a DialogClickListener receives as the button. */
        public static class DialogButtonInfo {
            public int id;
            public int type;
            public String text;
            /** The affirmative, highlighted button. */
            public boolean is_highlight;
            public int style;
            /** Whether a click closes the dialog. */
            public boolean autoDismiss = true;
            /** Seconds the button counts down; 0 for no countdown. */
            public int btnCountDown;
            public boolean onlyCloseForCountDownFinish;
            /** The kind of page the button leads to, passed to DialogClickListener.onClick. */
            public int schemeType;
            @Nullable
            public String url;
            @Nullable
            public String clickEvent;

            public DialogButtonInfo() {
            }

            public static class DialogButtonBuilder {
                private final DialogButtonInfo info = new DialogButtonInfo();

                public DialogButtonBuilder setId(int id) {
                    info.id = id;
                    return this;
                }

                public DialogButtonBuilder setType(int type) {
                    info.type = type;
                    return this;
                }

                public DialogButtonBuilder setText(String text) {
                    info.text = text;
                    return this;
                }

                public DialogButtonBuilder setHighlighted(boolean highlighted) {
                    info.is_highlight = highlighted;
                    return this;
                }

                public DialogButtonBuilder setAffirmative(boolean affirmative) {
                    return setHighlighted(affirmative);
                }

                public DialogButtonBuilder setDefault(boolean isDefault) {
                    return setHighlighted(isDefault);
                }

                public DialogButtonBuilder setStyle(int style) {
                    info.style = style;
                    return this;
                }

                public DialogButtonBuilder setAutoDismiss(boolean autoDismiss) {
                    info.autoDismiss = autoDismiss;
                    return this;
                }

                public DialogButtonBuilder setDismissOnClick(boolean dismissOnClick) {
                    return setAutoDismiss(dismissOnClick);
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }

            /** The other spelling of {@link DialogButtonBuilder}. */
            public static class Builder extends DialogButtonBuilder {
            }
        }

        public static class DialogInfoBuilder {
            private final DialogInfo info = new DialogInfo();

            public DialogInfoBuilder setType(int type) {
                info.type = type;
                return this;
            }

            public DialogInfoBuilder setTitle(String title) {
                info.title = title;
                return this;
            }

            public DialogInfoBuilder setContent(String content) {
                info.content = content;
                return this;
            }

            public DialogInfoBuilder setMessage(String message) {
                return setContent(message);
            }

            public DialogInfoBuilder setIcon(int icon) {
                info.icon = icon;
                return this;
            }

            public DialogInfoBuilder setLayout(int layout) {
                info.layout = layout;
                return this;
            }

            public DialogInfoBuilder setCancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            public DialogInfoBuilder addButton(DialogButtonInfo button) {
                if (info.button == null) {
                    info.button = new ArrayList<>();
                }
                info.button.add(button);
                return this;
            }

            /** Makes this the dialog's only button. */
            public DialogInfoBuilder setButton(DialogButtonInfo button) {
                info.button = new ArrayList<>();
                info.button.add(button);
                return this;
            }

            public DialogInfo build() {
                return info;
            }
        }

        /** The other spelling of {@link DialogInfoBuilder}. */
        public static class Builder extends DialogInfoBuilder {
        }
    }

    /** The outcome of a dialog that answers for an order. */
    public interface DialogCallback<T> {
        void onConfirm(@Nullable String dialogOrderId, @Nullable T response, @Nullable String key);

        void onCancel(@Nullable String dialogOrderId, @Nullable T response, @Nullable String key);
    }

    /** A DialogCallback whose methods do nothing; subclasses override what they need. */
    public abstract static class DialogCallbackAdapter<T> implements DialogCallback<T> {
        @Override
        public void onConfirm(@Nullable String dialogOrderId, @Nullable T response, @Nullable String key) {
        }

        @Override
        public void onCancel(@Nullable String dialogOrderId, @Nullable T response, @Nullable String key) {
        }
    }

    /** A button click: the button's id (else its type), its scheme type and its click-event key. */
    public interface DialogClickListener {
        void onClick(int buttonType, int schemeType, @Nullable String key);
    }

    /** A dialog on screen. */
    public interface Dialog {
        void dismiss();
    }

    /** A loading dialog. */
    public interface Service {
        @Nullable
        android.app.Dialog getInstance();

        boolean isShowing();

        void dismiss();

        @Nullable
        android.app.Dialog show();

        @Nullable
        android.app.Dialog showWithTimeout(long timeout);

        @Nullable
        android.app.Dialog showWithMessage(@Nullable String message);
    }
}
