// Stand-in for the speech SDK's client factory: one client per name; recognition itself is not rebuilt.
package com.xiaoju.didispeech.client;

import android.content.Context;

import com.xiaoju.didispeech.factory.AssistantClient;

import java.util.HashMap;
import java.util.Map;

public class DriverSpeechServer {
    private static DriverSpeechServer instance;
    private final Map<String, AssistantClient> clients = new HashMap<>();

    private DriverSpeechServer() {}

    public static synchronized DriverSpeechServer getInstance(Context context) {
        if (instance == null) {
            instance = new DriverSpeechServer();
        }
        return instance;
    }

    public synchronized AssistantClient createClient(String name) {
        AssistantClient client = clients.get(name);
        if (client == null) {
            clients.put(name, client = new AssistantClient());
        }
        return client;
    }
}
