package text;

import android.text.Html;
import android.text.Spanned;

/** Turns a server's HTML snippet into styled text. */
public class HtmlText {
    public static Spanned fromHtml(String html) {
        // Legacy mode separates block elements with blank lines. This overload needs API 24.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
