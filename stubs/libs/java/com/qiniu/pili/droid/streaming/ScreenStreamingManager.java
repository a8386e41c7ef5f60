// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming.ScreenStreamingManager),
// which is not served: a screen broadcast. Screen capture is a device (no frames); the stream goes
// to the profile's publish address (see Publisher).
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class ScreenStreamingManager {
    private final Publisher publisher = new Publisher();

    public boolean prepare(Context context, StreamingProfile profile) {
        publisher.prepare(profile);
        return true;
    }

    public boolean startStreaming() {
        return publisher.start();
    }

    public boolean stopStreaming() {
        return publisher.stop();
    }
}
