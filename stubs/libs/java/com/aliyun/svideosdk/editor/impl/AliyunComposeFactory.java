// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK). There is no video encoder here: composing writes the project's first video clip's
// file, as it is, to the output path (the range is not cut out and nothing is re-encoded), on a
// worker thread, reporting progress by bytes written.
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;

import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AliyunComposeFactory {
    /** The SDK's codes: the project cannot be read; writing the output failed. */
    private static final int ERROR_PROJECT = -20004001;
    private static final int ERROR_OUTPUT = -20004002;

    private AliyunComposeFactory() {
    }

    public static AliyunIVodCompose createAliyunVodCompose() {
        return new Composer();
    }

    private static final class Composer implements AliyunIVodCompose {
        private Thread worker;

        @Override
        public int init(Context context) {
            return 0;
        }

        @Override
        public int compose(String configPath, String outputPath, AliyunIComposeCallBack callback) {
            File source;
            try {
                JSONObject project = new JSONObject(new String(Files.readAllBytes(new File(configPath).toPath()),
                        StandardCharsets.UTF_8));
                source = firstVideo(project.getJSONArray("clips"));
            } catch (IOException | JSONException e) {
                return ERROR_PROJECT;
            }
            if (source == null || !source.canRead()) {
                return ERROR_PROJECT;
            }
            worker = new Thread(() -> {
                long total = Math.max(1, source.length());
                long written = 0;
                int reported = -1;
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(outputPath)) {
                    byte[] buffer = new byte[65536];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        int progress = (int) (written * 100 / total);
                        if (progress != reported) {
                            reported = progress;
                            callback.onComposeProgress(progress);
                        }
                    }
                } catch (IOException e) {
                    callback.onComposeError(ERROR_OUTPUT);
                    return;
                }
                callback.onComposeCompleted();
            }, "AliyunCompose");
            worker.start();
            return 0;
        }

        private static File firstVideo(JSONArray clips) throws JSONException {
            for (int i = 0; i < clips.length(); i++) {
                JSONObject clip = clips.getJSONObject(i);
                if ("video".equals(clip.getString("type"))) {
                    return new File(clip.getString("source"));
                }
            }
            return null;
        }

        @Override
        public int release() {
            if (worker != null) {
                worker.interrupt();
            }
            return 0;
        }
    }
}
