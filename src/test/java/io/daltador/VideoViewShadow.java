/*
 * The length is read at once in setVideoPath, while the answer is posted to the main looper and
 * reaches the prepared or error listener only when that looper runs. getDuration returns -1 until
 * the post has run, then the header's length in milliseconds.
 */
package io.daltador;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the device's video decoder behind VideoView: Robolectric's own VideoView never
 * prepares, so a screen waiting for a video's length waits for ever. This one reads the length from
 * the file's MP4 header (mvhd) and then reports the video prepared, as VideoView does, or fails as
 * it does with a file it cannot read. No frames are decoded: the position stays where it was put.
 * Registered for every test in robolectric.properties.
 */
@Implements(VideoView.class)
public class VideoViewShadow extends ShadowVideoView {
    /**
     * Stays at -1 until a prepare is delivered; every new path resets it, so the previous video's
     * length is never reported.
     */
    private int length = -1;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        length = -1;
        // The file is read on the calling thread before posting; the posted task only carries the
        // result.
        int read = length(path);
        // as the decoder's answers do, this comes through the main looper, attached to a window or not
        new Handler(Looper.getMainLooper()).post(() -> {
            if (read < 0) {
                // The player argument is null here, so an error listener gets only the codes.
                if (getOnErrorListener() != null) getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                return;
            }
            length = read;
            if (getOnPreparedListener() != null) getOnPreparedListener().onPrepared(new MediaPlayer() {
                @Override
                public int getDuration() {
                    return length;
                }
            });
        });
    }

    @Implementation
    @Override
    protected int getDuration() {
        return length;
    }

    /** The length in milliseconds from the movie header, or -1 when there is none. */
    private static int length(String path) {
        try (InputStream in = path.contains("://") ? new URL(path).openStream() : new FileInputStream(path)) {
            // mvhd must start within the first 4096 bytes, with its fields inside them, or the
            // result is -1.
            byte[] head = in.readNBytes(4096);
            // ISO_8859_1 maps each byte to one char, so the string index equals the byte offset.
            int at = new String(head, StandardCharsets.ISO_8859_1).indexOf("mvhd");
            // The version byte follows the box type; only version 0, whose times are 32-bit, is
            // read.
            if (at < 0 || head[at + 4] != 0) return -1;
            // Version, flags and the two 32-bit times take 12 bytes after the type, so the
            // timescale starts at 16 and the duration follows it.
            ByteBuffer box = ByteBuffer.wrap(head, at + 16, 8);
            long timescale = box.getInt();
            // Example: timescale 600 and duration 3000 give 3000*1000/600 = 5000 ms; the long
            // multiply keeps large durations from overflowing int.
            return (int) (box.getInt() * 1000L / timescale);
        } catch (IOException | RuntimeException unreadable) {
            return -1;
        }
    }
}
