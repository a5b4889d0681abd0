/*
 * Formats short labels for display by inserting at most one line break and cutting overflow with
 * "...". wrapText picks a fixed break point from the length and moves a parenthesis sitting at the
 * break so it stays with its partner. wrapIfNeeded adds a count of 0 for empty input on top of it.
 * splitLines breaks at index 15 or 14 instead and refuses to split text with a space near the
 * break, and roundedProduct rounds a float product to int.
 */
package text;

import com.didi.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {
    public static final int LINE_LIMIT = 9;
    public static final int DOUBLE_LINE_LIMIT = 18;

    // Breaks text into at most two lines, keeping parentheses together and
    // truncating the second line with "..."; phoneCount[0] receives the line count.
    public static String wrapText(String text, int[] phoneCount) {
        if (StringUtils.isEmpty(text)) {
            return "";
        } else {
            int length = text.length();
            // Nine or fewer characters come back unchanged, and phoneCount is left unwritten.
            if (length <= 9) {
                return text;
            } else {
                int lineEnd;
                // Lengths 10 to 12 break after 7 characters and longer ones after 9, e.g. an
                // 11-character text splits 7 + 4.
                if (10 <= length && length <= 12) {
                    lineEnd = 7;
                } else {
                    lineEnd = 9;
                }

                List<String> lines = new ArrayList();
                lines.add(text.substring(0, lineEnd));
                lines.add(text.substring(lineEnd));
                String firstLine = lines.get(0);
                StringBuilder sb = new StringBuilder();
                String remainder = "";
                // A '(' ending the first line moves down to start the second; a ')' opening the
                // second line moves up to close the first.
                if ('(' == firstLine.charAt(firstLine.length() - 1)) {
                    firstLine = firstLine.substring(0, firstLine.length() - 1);
                    remainder = remainder + "(" + (String) lines.get(1);
                } else if (')' == ((String) lines.get(1)).charAt(0)) {
                    firstLine = firstLine + ")";
                    if (((String) lines.get(1)).length() > 1) {
                        remainder = remainder + ((String) lines.get(1)).substring(1);
                    }
                } else {
                    remainder = remainder + (String) lines.get(1);
                }

                sb.append(firstLine);
                int secondLength = remainder.length();
                if (secondLength > 0) {
                    sb.append("\n");
                    String secondLine;
                    // Remainders of 9 or more characters are cut to 9 plus "...", except when an
                    // 18-character text has a 10-character remainder starting with '(' and
                    // containing ')', which stays whole. With length 19 and a ')' pulled up, the
                    // 9-character remainder keeps 8 plus "...".
                    if (secondLength >= 9 && (length != 18 || secondLength != 10 || !remainder.startsWith("(") || !remainder.contains(")"))) {
                        if (length == 19 && secondLength == 9) {
                            secondLine = remainder.substring(0, 8) + "...";
                        } else {
                            secondLine = remainder.substring(0, 9) + "...";
                        }
                    } else {
                        secondLine = remainder;
                    }

                    sb.append(secondLine);
                    phoneCount[0] = 2;
                } else {
                    phoneCount[0] = 1;
                }

                return sb.toString();
            }
        }
    }

    public static String wrapIfNeeded(String text, int[] phoneCount) {
        if (StringUtils.isEmpty(text)) {
            // Unlike wrapText, empty input sets the count to 0 and returns the argument itself
            // rather than "".
            phoneCount[0] = 0;
            return text;
        }
        return wrapText(text, phoneCount);
    }


    public static int roundedProduct(float f1, float f2) {
        // Adding 0.5 and then truncating rounds half up for non-negative products, e.g. 1.5*2.5 =
        // 3.75 becomes 4.25 and then 4.
        return (int) (f1 * f2 + 0.5F);
    }

    // Splits text longer than 15 characters into two lines; a second element "y" marks a split.
    public static String[] splitLines(String text) {
        String[] result = null;
        if (StringUtils.isEmpty(text)) {
            result = null;
        } else {
            // Empty input gives null, and 15 characters or fewer give a one-element array.
            if (text.length() <= 15)
                result = new String[]{text};
            else {
                if (text.substring(0, 15).contains(" ")) {
                    return new String[]{text};
                }
                StringBuilder sb = new StringBuilder();
                // A '(' at index 14 moves the break in front of it, so the second line starts with
                // the parenthesis; a second line over 15 characters keeps 13 plus "...".
                if (text.substring(14, 15).contains("(")) {
                    sb.append(text.substring(0, 14));
                    sb.append("\n");
                    text = text.substring(14);
                    if (text.length() <= 15) {
                        return new String[]{sb.append(text).toString(), "y"};
                    }
                    return new String[]{sb.append(text, 0, 13).append("...").toString(), "y"};
                }
                // Index 14 cannot be a space here, since the first 15 were already checked, so
                // this effectively tests index 15; a space there leaves the text unsplit.
                if (text.substring(14, 16).contains(" ")) {
                    return new String[]{text};
                }
                // E.g. 20 characters with no spaces give the first 15, a newline, then the last 5,
                // with "y" marking the split.
                sb.append(text.substring(0, 15));
                sb.append("\n");
                text = text.substring(15);
                if (text.length() <= 15) {
                    return new String[]{sb.append(text).toString(), "y"};
                }
                return new String[]{sb.append(text, 0, 13).append("...").toString(), "y"};
            }
        }
        return result;
    }
}
