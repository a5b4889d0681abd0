/*
 * Callback that receives one TextContent through onContent.
 */
package app.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface ContentCallback {

    void onContent(TextContent textContent);

}
