/*
 * A single process-wide instance keeps a list of bubble text contents and suggestion lists grouped
 * by key, and hands back a random entry from either. Contents are replaced as a whole by
 * setTextContents, while suggestions are added per key. When nothing is stored, a random pick
 * returns null for contents or an empty string for suggestions.
 */
package app.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

import app.common.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BubbleTextProvider {

    public static final String EMPTY_STRING = "";

    public List<TextContent> textContents;

    public Map<String, List<String>> suggestionsByKey = new HashMap<>();

    /**
     * The nested holder class creates the instance only when getInstance first touches it, and the
     * JVM's class initialization guarantees this happens once.
     */
    public static class InstanceHolder {
        public static final BubbleTextProvider INSTANCE = new BubbleTextProvider();
    }

    public static BubbleTextProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BubbleTextProvider() {
        /* intentionally empty */
    }

    // Picks one of two sample labels depending on the parity of the uptime
    public String getEntryLabel() {
        return (SystemClock.uptimeMillis() % 2 == 1) ? "搜索天安门" : "导航到天安门";
    }

    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    public TextContent pickRandomContent() {
        if (!CollectionUtils.isEmpty(textContents)) {
            Random random = new Random();
            // nextInt(size) gives a value from 0 to size-1, so a size of 3 yields index 0, 1 or 2,
            // which keeps the get within range.
            int index = random.nextInt(textContents.size());
            return textContents.get(index);
        }

        return null;
    }

    public void putSuggestions(String key, List<String> suggestions) {
        // Lists that CollectionUtils reports as empty are not stored, so an earlier list under the
        // same key stays in place.
        if (!CollectionUtils.isEmpty(suggestions)) {
            suggestionsByKey.put(key, suggestions);
        }
    }

    public boolean hasSuggestions(String key) {
        return !CollectionUtils.isEmpty(suggestionsByKey) &&
                !CollectionUtils.isEmpty(suggestionsByKey.get(key));
    }

    public String pickRandomSuggestion(String key) {
        if (!CollectionUtils.isEmpty(suggestionsByKey)) {
            List<String> suggestions = suggestionsByKey.get(key);
            if (!CollectionUtils.isEmpty(suggestions)) {
                Random random = new Random();
                int index = random.nextInt(suggestions.size());
                return suggestions.get(index);
            }
        }

        // Callers get an empty string rather than null when the key has no usable suggestions.
        return EMPTY_STRING;
    }

}
