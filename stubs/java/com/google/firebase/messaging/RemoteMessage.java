// Stand-in for Firebase Cloud Messaging: a message's data only; only the members this app calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(data == null
                ? new HashMap<String, String>() : new HashMap<String, String>(data));
    }

    public Map<String, String> getData() {
        return data;
    }
}
