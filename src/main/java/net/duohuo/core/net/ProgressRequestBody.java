/*
 * Delegates content type and length to the wrapped body. While writing, a forwarding sink adds up
 * every chunk that passes and reports the running total and the length to the task after each one.
 */
package net.duohuo.core.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and reports the bytes written to task.onProgress.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody body;

    private final Task task;

    public ProgressRequestBody(RequestBody body, Task task) {
        this.body = body;
        this.task = task;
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
        // An unknown length is -1, and Task.onProgress ignores totals of zero or less, so no
        // percent is reported then.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                task.onProgress(written, total);
            }
        });
        body.writeTo(progressSink);
        // Flushes the extra buffer so its last bytes reach the real sink, and are counted, before
        // writeTo returns.
        progressSink.flush();
    }
}
