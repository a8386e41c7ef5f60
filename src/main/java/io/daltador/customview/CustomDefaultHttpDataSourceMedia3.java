/*
 * Each open creates a fresh inner source from the shared factory, gives it every transfer listener
 * registered so far and delegates to it; read, getUri and getResponseHeaders go to that source,
 * and close detaches it and posts its close. A listener added after open takes effect at the next
 * open, and read is valid only between open and close.
 */
package io.daltador.customview;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads through media3's DefaultHttpDataSource, one per opened request, and closes each finished
 * connection on the factory's HandlerThread, so a slow close does not hold up the loader thread.
 * Without a running HandlerThread it closes on the calling thread.
 */
public final class CustomDefaultHttpDataSourceMedia3 implements DataSource {

    private final DefaultHttpDataSource.Factory mFactory;
    @Nullable private final Handler mCloseHandler;
    private final List<TransferListener> mTransferListeners = new ArrayList<>();
    @Nullable private DefaultHttpDataSource mSource;

    private CustomDefaultHttpDataSourceMedia3(DefaultHttpDataSource.Factory factory, @Nullable Handler closeHandler) {
        mFactory = factory;
        mCloseHandler = closeHandler;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        mTransferListeners.add(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        mSource = mFactory.createDataSource();
        for (TransferListener listener : mTransferListeners) {
            mSource.addTransferListener(listener);
        }
        // If open throws, mSource is already set, so a later close still releases this inner
        // source.
        return mSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return mSource.read(buffer, offset, length);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return mSource == null ? null : mSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return mSource == null ? Collections.emptyMap() : mSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Taking the field into a local and clearing it first lets the posted task close this
        // connection even if a later open replaces mSource, and makes a second close return at
        // once.
        DefaultHttpDataSource source = mSource;
        mSource = null;
        if (source == null) {
            return;
        }
        // An error while closing a connection whose data has been read leaves nothing to report.
        // Once the thread has quit, the post fails and the connection is closed here.
        boolean posted = mCloseHandler != null && mCloseHandler.post(() -> {
            try {
                source.close();
            } catch (HttpDataSource.HttpDataSourceException ignored) {
            }
        });
        if (!posted) {
            // Here the close runs on the caller's thread and any exception reaches the caller.
            source.close();
        }
    }

    public static final class Factory implements DataSource.Factory {

        /**
         * Shared by every source this factory makes; each wrapper asks it for a new inner source
         * at open, so headers set later apply from the next open.
         */
        private final DefaultHttpDataSource.Factory mFactory = new DefaultHttpDataSource.Factory();
        @Nullable private HandlerThread mHandlerThread;

        /**
         * These headers go with every request.
         */
        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            mFactory.setDefaultRequestProperties(properties);
            return this;
        }

        /**
         * The thread must be started before a data source is created.
         */
        public Factory setHandlerThread(HandlerThread handlerThread) {
            mHandlerThread = handlerThread;
            return this;
        }

        @Override
        public CustomDefaultHttpDataSourceMedia3 createDataSource() {
            // Each call makes its own Handler on the same looper, so all closes run on one thread
            // in posting order; nothing here quits that thread, so whoever passed it in decides
            // how long it runs.
            return new CustomDefaultHttpDataSourceMedia3(mFactory,
                    mHandlerThread == null ? null : new Handler(mHandlerThread.getLooper()));
        }
    }
}
