// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifDrawable), whose decoder is native:
// the GIF is decoded in Java by Glide's gifdecoder (served with Glide). The drawable shows the
// current frame, plays the frames with their delays on the main thread once started, and tells its
// listeners each time a loop ends; it stops after the GIF's own loop count.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable {
    private final StandardGifDecoder decoder;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable nextFrame = this::showNextFrame;
    private Bitmap frame;
    private boolean running;
    private boolean recycled;
    private int loopNumber;

    public GifDrawable(String filePath) throws IOException {
        this(open(filePath));
    }

    public GifDrawable(Resources res, int id) throws IOException {
        this(readAll(res.openRawResource(id)));
    }

    private GifDrawable(byte[] data) throws GifIOException {
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        if (header.getStatus() == GifDecoder.STATUS_FORMAT_ERROR) {
            throw new GifIOException(GifError.NOT_GIF_FILE);
        }
        if (header.getStatus() != GifDecoder.STATUS_OK) {
            throw new GifIOException(GifError.EOF_TOO_SOON);
        }
        if (header.getNumFrames() <= 0) {
            throw new GifIOException(GifError.NO_FRAMES);
        }
        decoder = new StandardGifDecoder(new BitmapProvider(), header, ByteBuffer.wrap(data));
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        decoder.advance();
        frame = decoder.getNextFrame();
    }

    private static byte[] open(String filePath) throws GifIOException {
        try {
            return readAll(new FileInputStream(filePath));
        } catch (IOException e) {
            throw new GifIOException(GifError.OPEN_FAILED);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    /** The length of one loop in milliseconds. */
    public int getDuration() {
        int duration = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            duration += decoder.getDelay(i);
        }
        return duration;
    }

    public int getFrameDuration(int index) {
        return decoder.getDelay(index);
    }

    /** Stops the animation at the given frame and returns a copy of it. */
    public Bitmap seekToFrameAndGet(int frameIndex) {
        stop();
        if (frameIndex <= decoder.getCurrentFrameIndex()) {
            decoder.resetFrameIndex();
        }
        while (decoder.getCurrentFrameIndex() < frameIndex) {
            decoder.advance();
            frame = decoder.getNextFrame();
        }
        invalidateSelf();
        return frame.copy(frame.getConfig(), false);
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public boolean removeAnimationListener(AnimationListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public void start() {
        if (running || recycled) {
            return;
        }
        running = true;
        handler.postDelayed(nextFrame, decoder.getNextDelay());
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(nextFrame);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    private void showNextFrame() {
        if (!running) {
            return;
        }
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            int finished = loopNumber++;
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(finished);
            }
            int loops = decoder.getTotalIterationCount();
            if (!running || (loops != GifDecoder.TOTAL_ITERATION_COUNT_FOREVER && loopNumber >= loops)) {
                running = false;
                return;
            }
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        handler.postDelayed(nextFrame, decoder.getNextDelay());
    }

    public void recycle() {
        stop();
        recycled = true;
        decoder.clear();
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public int getIntrinsicWidth() {
        // Always the GIF's own pixel size, unlike the library's GifDrawable, which scales a
        // drawable resource's size by its density.
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null && !recycled) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT here, unlike the library, which reports OPAQUE for an opaque GIF
        // drawn at full alpha.
        return PixelFormat.TRANSLUCENT;
    }

    /** Fresh buffers for the decoder; nothing is pooled. */
    private static class BitmapProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
