/*
 * A single pass copies each character outside braces into the builder. It records each brace
 * pair's start and end as offsets in that output, so the ranges index the brace-free text. Each
 * range, plus the optional caller range, then gets a colour span, and size, bold and font spans as
 * asked.
 */
package com.kf.universal.pay.onecar.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/** Partial highlight: the parts of a text in braces ("pay {12} yuan") are shown highlighted, the braces dropped. */
object HighlightUtil {

    /** A second highlighted range [start, end) of the text without braces. */
    class HighlightRange(val start: Int, val end: Int)

    @JvmStatic
    fun highlightWithTextSize(text: String, dp: Int, color: Int, font: Typeface?, isBold: Boolean,
                              secondPart: HighlightRange?): CharSequence {
        val builder = SpannableStringBuilder()
        val ranges = ArrayList<IntArray>()
        var start = -1
        for (c in text) {
            when {
                // "pay {12} yuan" becomes "pay 12 yuan" with the range [4,6). A '{' inside an open
                // pair, or a '}' with no open pair, falls to else and is kept as text. An unclosed
                // '{' is dropped and the text after it stays plain.
                c == '{' && start < 0 -> start = builder.length
                c == '}' && start >= 0 -> { ranges.add(intArrayOf(start, builder.length)); start = -1 }
                else -> builder.append(c)
            }
        }
        /**
         * The extra range is used only when 0 ≤ start ≤ end ≤ the brace-free length; otherwise it
         * is skipped.
         */
        if (secondPart != null && secondPart.start in 0..secondPart.end && secondPart.end <= builder.length) {
            ranges.add(intArrayOf(secondPart.start, secondPart.end))
        }
        for ((from, to) in ranges) {
            builder.setSpan(ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The true flag makes dp a size in dp units; a value of 0 or below leaves the text
            // size as it is.
            if (dp > 0) builder.setSpan(AbsoluteSizeSpan(dp, true), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (font != null) builder.setSpan(TypefaceSpan(font), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
