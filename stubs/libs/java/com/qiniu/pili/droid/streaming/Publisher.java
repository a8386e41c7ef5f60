// Stand-in for the Qiniu streaming SDK's RTMP publisher (PLDroidMediaStreaming), which is not
// served: no capture or encoding happens here (camera, microphone and screen are devices). A
// publish announces the stream's metadata to the ingest at the publish address's host (over HTTP
// on the same host and port: POST to start, DELETE to end), off the main thread as the SDK does.
package com.qiniu.pili.droid.streaming;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

class Publisher {
    private StreamingProfile profile;
    private boolean streaming;

    void prepare(StreamingProfile profile) {
        this.profile = profile;
    }

    synchronized boolean start() {
        if (profile == null || profile.publishUrl == null || streaming) return false;
        streaming = true;
        send("POST", profile.publishUrl + "?" + profile.metaData());
        return true;
    }

    synchronized boolean stop() {
        if (!streaming) return false;
        streaming = false;
        send("DELETE", profile.publishUrl);
        return true;
    }

    private static void send(String method, String url) {
        new Thread(() -> {
            try {
                // Here the rtmp scheme becomes http and only a bodyless request is sent, while the
                // SDK pushes encoded audio and video over an RTMP connection.
                HttpURLConnection c = (HttpURLConnection) new URL(url.replaceFirst("^rtmp:", "http:")).openConnection();
                c.setRequestMethod(method);
                Log.d("Publisher", method + " " + url + ": " + c.getResponseCode());
                c.disconnect();
            } catch (Exception e) {
                Log.e("Publisher", method + " " + url, e);
            }
        }, "rtmp-publisher").start();
    }
}
