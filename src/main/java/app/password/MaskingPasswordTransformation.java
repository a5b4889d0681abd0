/*
 * Masks password text by showing one chosen character at every position while keeping the source's
 * length. getTransformation wraps the source in MaskedSequence, which reads only the source's
 * length and never its characters.
 */
package app.password;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskingPasswordTransformation extends PasswordTransformationMethod {
    /**
     * Only the first character is used, so an empty string makes charAt throw.
     */
    public String maskChar;

    public MaskingPasswordTransformation(String maskChar) {
        this.maskChar = maskChar;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View mView) {
        return new MaskedSequence(source);
    }

    public class MaskedSequence implements CharSequence {
        public CharSequence mSource;

        public MaskedSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            return maskChar.charAt(0);
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Passes this masked view rather than mSource, so a sub-range is also masked. For
            // example, (1,4) on a five-character source gives three mask characters.
            return TextUtils.substring(this, start, end);
        }
    }
}
