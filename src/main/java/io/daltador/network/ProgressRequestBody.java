/*
 * Decorates an OkHttp request body so an upload can report progress. The type and length pass
 * through to the wrapped body, and writeTo sends its bytes through a counting sink before they
 * reach OkHttp's sink. The callback runs on whichever thread writes the body, once per chunk that
 * reaches the sink.
 */
package io.daltador.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports, while it is written, the percentage sent so far (0 to 100).
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    private final RequestBody body;
    private final ProgressCallback callback;

    public ProgressRequestBody(RequestBody body, ProgressCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        // Each call builds a new counter, so a body written a second time counts again from zero.
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // An unknown length (-1) or an empty body gives no progress calls. The long
                // product avoids int overflow; for example, 512 of 2048 bytes gives 25.
                if (total > 0) {
                    callback.onProgress((int) (written * 100 / total));
                }
            }
        });
        body.writeTo(counting);
        // Flushing pushes the buffered tail into sink; without it, the last bytes and the final
        // report of 100 would not go out before writeTo returns.
        counting.flush();
    }
}
