// Stand-in for the Aliyun short-video SDK (com.aliyun.svideosdk), which is not served (a licensed
// native SDK): thumbnails read with Android's MediaMetadataRetriever on a worker thread, cut to
// the requested size around their centre (CropMode.Mediate); answers come on the main thread.
package com.aliyun.svideosdk.common.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AliyunThumbnailFetcherFactory {
    private AliyunThumbnailFetcherFactory() {
    }

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new ThumbnailFetcher();
    }

    private static final class ThumbnailFetcher implements AliyunIThumbnailFetcher {
        /** The SDK's code for a frame that could not be taken. */
        private static final int ERROR_FETCH_FRAME = -20006001;
        private final ExecutorService worker = Executors.newSingleThreadExecutor();
        private final Handler main = new Handler(Looper.getMainLooper());
        private String path;
        private long startTime;
        private long endTime;
        private int width;
        private int height;

        @Override
        public int addVideoSource(String path, long startTime, long endTime, long overlapTime) {
            this.path = path;
            this.startTime = startTime;
            this.endTime = endTime;
            return 0;
        }

        @Override
        public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            this.width = width;
            this.height = height;
            return 0;
        }

        /** The length of the added range in milliseconds, at most to the end of the file. */
        @Override
        public long getTotalDuration() {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(path);
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long fileDuration = value == null ? 0 : Long.parseLong(value);
                return Math.max(0, Math.min(endTime, fileDuration) - startTime);
            } catch (IOException | RuntimeException unreadable) {
                return 0;
            }
        }

        @Override
        public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
            worker.execute(() -> {
                try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                    retriever.setDataSource(path);
                    for (long time : times) {
                        Bitmap frame = retriever.getFrameAtTime((startTime + time) * 1000,
                                MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame == null) {
                            main.post(() -> callback.onError(ERROR_FETCH_FRAME));
                            continue;
                        }
                        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(frame, width, height);
                        main.post(() -> callback.onThumbnailReady(thumbnail, time));
                    }
                } catch (IOException | RuntimeException unreadable) {
                    main.post(() -> callback.onError(ERROR_FETCH_FRAME));
                }
            });
            return 0;
        }

        @Override
        public void release() {
            worker.shutdownNow();
        }
    }
}
