package com.didi.sdk.tools.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers shared by the business modules. Highlighted parts of a server text are written
 * between braces, e.g. "Earn {12} more"; the helpers drop the braces and style what is inside.
 */
public final class TextUtil {

    /**
     * Braces mark parts in the brace-based helpers; highlightSpannable takes its own symbol.
     */
    private static final char HIGHLIGHT_START = '{';
    private static final char HIGHLIGHT_END = '}';

    private TextUtil() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, "" and text made only of blanks.
     */
    public static boolean isEmptyText(@Nullable String text) {
        // trim removes only characters up to U+0020, so a full-width space is not blank.
        return text == null || text.trim().isEmpty();
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean isEqual(@Nullable Object a, @Nullable Object b) {
        // Arrays compare by identity here, since Object.equals is used.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(@Nullable Object a, @Nullable Object b) {
        return isEqual(a, b);
    }

    /**
     * The whole text in one colour, given as "#RRGGBB" or "#AARRGGBB"; an unparsable colour leaves
     * the text plain.
     */
    @Nullable
    public static CharSequence colorize(@Nullable String text, String color) {
        if (text == null) {
            return null;
        }
        SpannableString result = new SpannableString(text);
        try {
            // parseColor also accepts colour names such as "red". Anything it rejects leaves the
            // text without a span.
            result.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException ignored) {
        }
        return result;
    }

    /**
     * Wraps the text in an html font tag of the colour; null text gives null.
     */
    @Nullable
    public static String wrapHtmlColor(@Nullable String text, String color) {
        if (text == null) {
            return null;
        }
        // Escaping keeps markup characters in the text as text: "a<b" gives "a&lt;b".
        return "<font color=\"" + color + "\">" + TextUtils.htmlEncode(text) + "</font>";
    }

    /**
     * Html in which each {part} of the text is wrapped in a font tag of the colour; null text gives
     * null.
     */
    @Nullable
    public static String highlightHtml(@Nullable String text, String color) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf(HIGHLIGHT_START, index);
            // The closing brace is searched only after the opening one, so "}{a}" highlights "a".
            int end = start < 0 ? -1 : text.indexOf(HIGHLIGHT_END, start + 1);
            // An unclosed brace and everything after it stay plain, escaped text: "a{b" gives
            // "a{b".
            if (start < 0 || end < 0) {
                sb.append(TextUtils.htmlEncode(text.substring(index)));
                break;
            }
            sb.append(TextUtils.htmlEncode(text.substring(index, start)));
            // The first closing brace ends a part. In "{a{b}c}" the part is "a{b" and "c}" stays
            // plain.
            sb.append(wrapHtmlColor(text.substring(start + 1, end), color));
            index = end + 1;
        }
        return sb.toString();
    }

    /**
     * Each part enclosed by a pair of targetSymbol is coloured, and the symbols are removed:
     * ("a #b# c", "#") colours "b" in "a b c".
     */
    @Nullable
    public static Spannable highlightSpannable(@Nullable String text, String targetSymbol, @ColorInt int color) {
        if (text == null) {
            return null;
        }
        // An empty symbol would match at every index without advancing the loop, so the text is
        // returned unstyled.
        if (isEmpty(targetSymbol)) {
            return new SpannableString(text);
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf(targetSymbol, index);
            // The closing symbol is searched after the opening one, so "a##b" gives an empty part.
            int end = start < 0 ? -1 : text.indexOf(targetSymbol, start + targetSymbol.length());
            if (start < 0 || end < 0) {
                sb.append(text.substring(index));
                break;
            }
            sb.append(text.substring(index, start));
            int spanStart = sb.length();
            sb.append(text.substring(start + targetSymbol.length(), end));
            // Span positions are counted in the builder, which lacks the removed symbols, not in
            // the original text.
            sb.setSpan(new ForegroundColorSpan(color), spanStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = end + targetSymbol.length();
        }
        return new SpannableString(sb);
    }

    /**
     * Colours every occurrence of targetSymbol itself, leaving the rest of the text as it is.
     */
    @Nullable
    public static Spannable colorTargetSymbol(@Nullable String text, String targetSymbol, @ColorInt int color) {
        if (text == null) {
            return null;
        }
        SpannableString result = new SpannableString(text);
        // An empty symbol would match at every index, so nothing is coloured.
        if (isEmpty(targetSymbol)) {
            return result;
        }
        int index = text.indexOf(targetSymbol);
        while (index >= 0) {
            result.setSpan(new ForegroundColorSpan(color), index, index + targetSymbol.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching past each match keeps matches from overlapping: in "aaa" with "aa", only
            // the first two characters are coloured.
            index = text.indexOf(targetSymbol, index + targetSymbol.length());
        }
        return result;
    }

    /**
     * Each {part} of the text gets the size (dp), the colour and, when bold is set, a bold style;
     * the braces are removed. Null text gives "".
     */
    public static CharSequence formatText(@Nullable String text, int textSizeDp, @ColorInt int color, boolean bold) {
        if (text == null) {
            // Unlike the other helpers, null gives "" here, not null.
            return "";
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf(HIGHLIGHT_START, index);
            int end = start < 0 ? -1 : text.indexOf(HIGHLIGHT_END, start + 1);
            if (start < 0 || end < 0) {
                sb.append(text.substring(index));
                break;
            }
            sb.append(text.substring(index, start));
            int spanStart = sb.length();
            sb.append(text.substring(start + 1, end));
            int spanEnd = sb.length();
            // true makes the size dip, so it scales with screen density.
            sb.setSpan(new AbsoluteSizeSpan(textSizeDp, true), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                sb.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = end + 1;
        }
        return sb;
    }

    /**
     * Makes the first occurrence of title in the text bold.
     */
    public static void applyTitleStyle(Spannable text, @Nullable String title) {
        // Only the first match is styled. A missing, null or empty title leaves the text as it is.
        int start = indexOf(text, title);
        if (start >= 0) {
            // title is non-null here, because indexOf returns -1 for null.
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Gives the first occurrence of target in the text the size in pixels.
     */
    public static void highlightText(Spannable text, @Nullable String target, int textSizePx) {
        int start = indexOf(text, target);
        if (start >= 0) {
            // No dip flag, so the size is in raw pixels, unlike formatText.
            text.setSpan(new AbsoluteSizeSpan(textSizePx), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The amount without trailing zeros followed by the unit: (12.50, "元") gives "12.5元". An amount
     * that is not a number is shown as it is; null shows as "".
     */
    public static String formatAmount(@Nullable Object amount, @Nullable String unit) {
        String value;
        if (amount == null) {
            value = "";
        } else {
            value = amount.toString();
            try {
                // trim lets " 12.50 " parse as a number. Any value whose toString is a decimal
                // number works.
                BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
                // Stripping 100 leaves 1E+2 (scale −2). setScale(0) restores scale 0, so it prints
                // "100".
                value = number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
            } catch (NumberFormatException ignored) {
            }
        }
        // A null unit adds nothing. A null amount with a unit gives the unit alone.
        return unit == null ? value : value + unit;
    }

    /**
     * "yyyy-MM-dd HH:mm" of the time in milliseconds, in the locale (the default locale when null).
     */
    public static String formatTime(long timeMillis, @Nullable Locale locale) {
        // A new format per call, since SimpleDateFormat is not thread-safe. The default time zone
        // applies.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale == null ? Locale.getDefault() : locale);
        return format.format(new Date(timeMillis));
    }

    private static int indexOf(@Nullable CharSequence text, @Nullable String target) {
        if (text == null || isEmpty(target)) {
            return -1;
        }
        // Matching uses the plain characters and ignores any spans.
        return text.toString().indexOf(target);
    }
}
