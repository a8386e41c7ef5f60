// Stand-in for the Qiniu streaming SDK (com.qiniu.pili.droid.streaming.MediaStreamingManager),
// which is not served: a camera broadcast. The camera preview is a device (nothing is drawn);
// the stream goes to the profile's publish address (see Publisher).
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MediaStreamingManager {
    private final Publisher publisher = new Publisher();
    private CameraStreamingSetting cameraSetting;
    private boolean resumed;

    /**
     * The context, preview and codec type are ignored in this stub.
     */
    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, StreamingProfile profile) {
        this.cameraSetting = cameraSetting;
        publisher.prepare(profile);
        return true;
    }

    /** Opens the camera: a stream has a source only between resume and pause. */
    public boolean resume() {
        resumed = true;
        return true;
    }

    public void pause() {
        resumed = false;
    }

    public void destroy() {
        publisher.stop();
    }

    public boolean startStreaming() {
        return resumed && publisher.start();
    }

    public boolean stopStreaming() {
        return publisher.stop();
    }

    public boolean switchCamera() {
        cameraSetting.front = !cameraSetting.front;
        return true;
    }
}
