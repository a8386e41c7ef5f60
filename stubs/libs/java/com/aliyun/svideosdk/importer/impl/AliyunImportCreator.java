// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): gathers clips and writes the project as a JSON file in the app's files directory
// (output size and, per clip, its file and range); the composer reads it back.
package com.aliyun.svideosdk.importer.impl;

import android.content.Context;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.importer.AliyunIImport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class AliyunImportCreator {
    private AliyunImportCreator() {
    }

    public static AliyunIImport getImportInstance(Context context) {
        return new Importer(context.getApplicationContext());
    }

    private static final class Importer implements AliyunIImport {
        private final Context context;
        private final List<AliyunClip> clips = new ArrayList<>();
        private AliyunVideoParam param;

        Importer(Context context) {
            this.context = context;
        }

        @Override
        public void setVideoParam(AliyunVideoParam param) {
            this.param = param;
        }

        @Override
        public int addMediaClip(AliyunClip clip) {
            clips.add(clip);
            return 0;
        }

        /** Writes the project and returns its path, or null when it could not be written. */
        @Override
        public String generateProjectConfigure() {
            try {
                JSONArray tracks = new JSONArray();
                for (AliyunClip clip : clips) {
                    JSONObject track = new JSONObject().put("source", clip.getSource());
                    if (clip instanceof AliyunVideoClip) {
                        track.put("type", "video")
                                .put("startTime", ((AliyunVideoClip) clip).getStartTime())
                                .put("endTime", ((AliyunVideoClip) clip).getEndTime());
                    } else {
                        track.put("type", "image").put("duration", ((AliyunImageClip) clip).getDuration());
                    }
                    tracks.put(track);
                }
                JSONObject project = new JSONObject().put("clips", tracks);
                if (param != null) {
                    project.put("outputWidth", param.getOutputWidth())
                            .put("outputHeight", param.getOutputHeight())
                            .put("scaleMode", param.getScaleMode());
                }
                File dir = new File(context.getFilesDir(), "aliyun_project/" + System.currentTimeMillis());
                File file = new File(dir, "project.json");
                if (!dir.mkdirs() && !dir.isDirectory()) {
                    return null;
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(project.toString().getBytes(StandardCharsets.UTF_8));
                }
                return file.getAbsolutePath();
            } catch (JSONException | IOException e) {
                return null;
            }
        }

        @Override
        public void release() {
            clips.clear();
        }
    }
}
