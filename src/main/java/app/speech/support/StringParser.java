/*
 * Helpers that pull a value out of response strings.
 */
package app.speech.support;

import android.annotation.SuppressLint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public final class StringParser {

    /**
     * Malformed JSON is printed via printStackTrace and, like a missing "sid", yields "".
     */
    public static String getSid(String json){
        String sid = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            sid = jsonObject.optString("sid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sid;
    }

    public static int parseLeadingInt(String body) {
        Pattern pattern = Pattern.compile("^-?(\\d+)");
        Matcher matcher = pattern.matcher(body);
        if(matcher.find()){
            // group(0) keeps any minus sign, which Math.abs drops: "-42ms" gives 42; text not
            // starting with digits gives -1.
            return Math.abs(Integer.parseInt(matcher.group(0)));
        }
        return -1;
    }

    public static String getAfterHash(String str){
        // Gives the text between the first and second '#', e.g. "a#b#c" gives "b"; str must hold a
        // '#' with text after it.
        return  str.split("#")[1];
    }

}
