package jalnovel;

import java.util.Locale;

/** Locale tags of the capture params, as "zh-CN" or "zh_CN". */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale toLocale(String tag) {
        // Underscores become hyphens first, so "zh_CN" is read as "zh-CN". A null tag throws.
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
