// Stand-in for Fast Android Networking (not served by any registry): does real HTTP GETs;
// only the members this app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ANRequest {
    private static final int TIMEOUT_MS = 15000;

    private final String url;
    private final Priority priority;

    ANRequest(String url, Priority priority) {
        this.url = url;
        this.priority = priority;
    }

    public static class GetRequestBuilder {
        private final String url;
        private Priority priority = Priority.MEDIUM;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, priority);
        }
    }

    /** Runs the GET on a worker thread; the listener is called on the main thread. */
    public void getAsString(final StringRequestListener listener) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                ANError error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.setRequestMethod("GET");
                        connection.setConnectTimeout(TIMEOUT_MS);
                        connection.setReadTimeout(TIMEOUT_MS);
                        int code = connection.getResponseCode();
                        if (code >= 200 && code < 300) {
                            body = read(connection.getInputStream());
                        } else {
                            error = new ANError(code);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException | RuntimeException e) {
                    error = new ANError(e);
                }
                deliver(listener, body, error);
            }
        }, "ANRequest-" + priority);
        worker.setDaemon(true);
        worker.start();
    }

    private static void deliver(final StringRequestListener listener, final String body,
            final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResponse(body);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
