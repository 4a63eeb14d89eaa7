// Stand-in for Firebase Cloud Messaging: no push service (it needs the maker's Firebase project);
// only the members this app calls. Topic subscriptions are recorded so a test can see them.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public Set<String> getTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<String>(topics));
        }
    }
}
