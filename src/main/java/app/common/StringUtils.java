/*
 * Static string helpers for converting between ASCII and fullwidth forms, detecting CJK chars,
 * checking URLs, UTF-8 URL encoding, HTML link and entity handling, and ordering mixed CJK and
 * Latin text. The three encode methods share one test for which strings to encode and differ only
 * in how a failure is reported. containsChinese and StringComparator both rely on isCjkChar.
 */
package app.common;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public StringUtils() {
        throw new AssertionError();
    }

    /**
     * 半角转换到全角
     *
     * @param input 半角字符串
     * @return 全角字符字符串
     */
    public static String toFullWidth(final String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // A space becomes the ideographic space U+3000, and each printable ASCII char from 0x21 to
        // 0x7E moves up by 0xFEE0, e.g. 'A' (0x41) becomes 0xFF21; other chars, including ones
        // already fullwidth, pass through.
        final int halfSpaceChar = 0x20;
        final char fullSpaceChar = 0x3000;
        final int halfToFullDiff = 0xFEE0;
        final char halfCharBegin = 0x21;
        final char halfCharEnd = 0x7E;
        char[] array = input.toCharArray();
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == halfSpaceChar) {
                array[i] = fullSpaceChar;
            } else if (array[i] >= halfCharBegin && array[i] <= halfCharEnd) {
                array[i] += halfToFullDiff;
            } else {
                array[i] = array[i];
            }
        }

        return new String(array);
    }

    /**
     * Same test as isCjkChar, so fullwidth Latin letters and general punctuation also count.
     */
    public static boolean isChineseChar(char c) {
        return isCjkChar(c);
    }

    /**
     * 如果obj为null则返回"", 否则调用obj.toString()
     */
    public static String toStringOrEmpty(Object obj) {
        if (obj == null) {
            return "";
        } else if (obj instanceof String) {
            return (String) obj;
        } else {
            return obj.toString();
        }
    }

    public static boolean isCjkChar(char c) {
        // Everything in the ASCII range is rejected without a block lookup.
        if (c <= 0x7F) {
            return false;
        }
        // Besides ideographs the accepted blocks include CJK and general punctuation and halfwidth
        // and fullwidth forms, so a curly quote or a fullwidth 'Ａ' also counts.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || block == Character.UnicodeBlock.GENERAL_PUNCTUATION);
    }

    /**
     * 全角转换成半角
     *
     * @param input 全角字符串
     * @return 半角字符字符串
     */
    public static String toHalfWidth(final String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Reverse of toFullWidth: U+3000 becomes a space and 0xFF01 to 0xFF5E move down by 0xFEE0,
        // e.g. 0xFF21 becomes 'A'; all other chars are left alone.
        final int halfSpaceChar = 0x20;
        final char fullSpaceChar = 0x3000;
        final int fullToHalfDiff = 0xFEE0;
        final char fullCharBegin = 0xFF01;
        final char fullCharEnd = 0xFF5E;
        char[] array = input.toCharArray();
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == fullSpaceChar) {
                array[i] = halfSpaceChar;
            } else if (array[i] >= fullCharBegin && array[i] <= fullCharEnd) {
                array[i] -= fullToHalfDiff;
            } else {
                array[i] = array[i];
            }
        }

        return new String(array);
    }

    public static boolean isUrl(CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // An optional http or https scheme, then letters, digits and common URL symbols containing
        // at least one dot with a char after it, so "example.com" passes while "localhost" and
        // "example." fail; the pattern is compiled on every call.
        Pattern urlPattern = Pattern.compile("^((http|https):\\/\\/)?[a-zA-Z0-9\\-\\.:_\\/\\?%=#&]+\\.[a-zA-Z0-9\\-\\.:_\\/\\?%=#&]+$");
        Matcher urlMatcher = urlPattern.matcher(input);
        return (urlMatcher != null && urlMatcher.matches());
    }

    /**
     * 对一段html文字里的超链接文字进行抽取，如果没有超链接标记就返回原文字
     * e.g: 大家好, <a href="http://link.example">点击这里</a>, 欢迎 ====> 点击这里
     */
    public static String extractLinkText(String inputString) {
        // Null or empty input gives "", unlike toFullWidth and toHalfWidth, which return it
        // unchanged.
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        // Without DOTALL '.' does not match line breaks, and matches() needs the whole input, so
        // any input containing a line break comes back unchanged; the tag is matched
        // case-insensitively, e.g. <A HREF=...>.
        final String patternString = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";
        Pattern p = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(inputString);
        if (matcher.matches()) {
            return matcher.group(1);
        }
        return inputString;
    }

    /**
     * 对一段字符串进行UTF-8编码， 编码后出现异常则抛出RuntimeException.
     * 如果字符串为null，为空 或者 只是纯ASCII字符，原样返回字符串, 不进行编码.
     */
    public static String encodeUrlStrict(final String input) {
        // getBytes() uses the platform default charset; when that is UTF-8, as on Android, a
        // non-ASCII char yields more bytes than chars, so only such strings are encoded and pure
        // ASCII, even with spaces or '&', is returned raw. E.g. "é" becomes "%C3%A9".
        if (!TextUtils.isEmpty(input) && input.getBytes().length != input.length()) {
            try {
                return URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return input;
    }

    /**
     * 对一段字符串进行UTF-8编码， 编码后出现异常，返回defaultValue.
     * 如果字符串为null，为空 或者 只是纯ASCII字符，原样返回字符串, 不进行编码，
     */
    public static String encodeUrlOrDefault(final String input, final String defaultValue) {
        // Same byte-count test as encodeUrlStrict; a failed encode yields defaultValue instead of
        // an exception.
        if (!TextUtils.isEmpty(input) && input.getBytes().length != input.length()) {
            try {
                return URLEncoder.encode(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return defaultValue;
            }
        }
        return input;
    }

    /**
     * 对一段字符串进行UTF-8编码， 编码后出现异常，返回空字符串.
     * 如果字符串为NULL 或者 只是纯ASCII字符，原样返回字符串, 不进行编码，
     */
    public static String encodeUrl(final String input) {
        // A failure becomes ""; null input stays null because the empty check returns it as is.
        return encodeUrlOrDefault(input, "");
    }

    /** A value as it may stand in a cookie or header: null becomes "", line breaks are dropped. */
    public static String buildCookie(final String value) {
        return value == null ? "" : value.replace("\r", "").replace("\n", "");
    }

    public static String unescapeHtml(String input) {
        if (!TextUtils.isEmpty(input)) {
            // "&amp;" is replaced after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;" and not
            // "<".
            return input.replaceAll("&lt;", "<").replaceAll("&gt;", ">")
                    .replaceAll("&amp;", "&").replaceAll("&quot;", "\"");
        }
        return input;
    }

    /**
     * 字符串中是否包含中文
     */
    public static boolean containsChinese(String text) {
        // Stops at the first char isCjkChar accepts, so a single fullwidth comma or curly quote is
        // enough to return true.
        if (text == null) {
            return false;
        }
        char[] chars = text.toCharArray();
        for (char c : chars) {
            if (isCjkChar(c)) {
                return true;
            }
        }
        return false;
    }

    public static int compareChinese(String str1, String str2) {
        return new StringComparator(Collator.getInstance(Locale.CHINA)).compare(str1, str2);
    }

    public static int compareWithCollator(Collator collator, String str1, String str2) {
        return new StringComparator(collator).compare(str1, str2);
    }

    /**
     * Orders null before any string, then compares char by char. At the first differing position a
     * CJK char sorts after a non-CJK one, two CJK chars hand the whole strings to the collator,
     * and other chars compare ignoring case; if no position decides, the shorter string comes
     * first.
     */
    public static class StringComparator implements Comparator<String> {
        public Collator collator;

        public StringComparator(Collator collator) {
            this.collator = collator;
        }

        @Override
        public int compare(String lhs, String rhs) {
            if (lhs == null) {
                return rhs == null ? 0 : -1;
            }

            if (rhs == null) {
                return 1;
            }

            int lhsLength = lhs.length();
            int rhsLength = rhs.length();
            int minLength = Math.min(lhsLength, rhsLength);
            for (int i = 0; i < minLength; ++i) {
                char c1 = lhs.charAt(i);
                char c2 = rhs.charAt(i);
                if (c1 == c2) {
                    continue;
                }

                boolean isCjk1 = StringUtils.isChineseChar(c1);
                boolean isCjk2 = StringUtils.isChineseChar(c2);

                if (isCjk1) {
                    if (isCjk2) {
                        // The collator sees the full strings, not just the differing chars, so its
                        // locale rules decide the whole order.
                        return this.collator.compare(lhs, rhs);
                    } else {
                        return 1;
                    }
                } else if (isCjk2) {
                    return -1;
                }

                // Upper and then lower case are compared, and chars differing only in case let the
                // loop go on. E.g. "abc" vs "ABD": 'c' and 'D' give 'c' - 'd' = -1.
                char high1 = Character.toUpperCase(c1);
                char high2 = Character.toUpperCase(c2);
                if (high1 != high2) {
                    high1 = Character.toLowerCase(high1);
                    high2 = Character.toLowerCase(high2);
                    if (high1 != high2) {
                        return high1 - high2;
                    }
                }
            }

            // Equal ignoring case up to the shorter length: "Ab" vs "ab" gives 0, and "ab" vs
            // "abc" gives -1.
            return lhsLength - rhsLength;
        }
    }

    public static String capitalizeFirst(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        char first = text.charAt(0);
        // Non-letters such as digits, and letters already in upper case, leave the text as is;
        // "hello" becomes "Hello".
        if (!Character.isLetter(first) || Character.isUpperCase(first)) {
            return text;
        }
        return new StringBuilder(text.length()).append(Character.toUpperCase(first)).append(text.substring(1)).toString();
    }
}
