/*
 * Calls two top-level Kotlin helpers through ConstantKitKt under Robolectric. highlight must drop
 * the braces and colour the enclosed text with a single span, and isUrl must accept a link written
 * with an upper-case scheme.
 */
package com.kf.universal.pay.onecar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list helpers highlight the braced part of a row text and tell links from plain text. */
@RunWith(RobolectricTestRunner.class)
public class ConstantKitTest {

    @Test
    public void bracedPartIsHighlightedAndLinksAreRecognised() {
        // For "Save {12} now" the braces are removed, so "12" starts after the five characters of
        // "Save " and the span runs from offset 5 to 7, end exclusive.
        Spanned text = (Spanned) ConstantKitKt.highlight("Save {12} now", Color.RED, 0, null, false);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);

        assertEquals("Save 12 now", text.toString());
        assertEquals(1, spans.length);
        assertArrayEquals(new int[] {5, 7}, new int[] {text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])});
        // The upper-case "HTTPS" scheme still counts as a link.
        assertTrue(ConstantKitKt.isUrl("HTTPS://pay.test/coupon"));
    }
}
