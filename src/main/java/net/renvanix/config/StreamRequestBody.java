/*
 * Adapts an InputStream into an OkHttp request body: the constructor clamps the length and wraps
 * any stream that is not a RewindableInputStream in a BufferingInputStream, and writeTo copies the
 * whole stream into the sink.
 */
package net.renvanix.config;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import com.sdk.core.io.stream.RewindableInputStream;
import com.sdk.core.util.check.Preconditions;
import com.sdk.core.internal.buffer.BufferingInputStream;

@Deprecated
class StreamRequestBody extends RequestBody implements Closeable {
    private final MediaType mediaType;
    private InputStream inputStream;
    private long length;

    StreamRequestBody(MediaType mediaType, InputStream inputStream, long length) {
        Preconditions.checkNotNull(inputStream, "inputStream");
        this.mediaType = mediaType;
        this.length = length;
        // Lengths below -1 are stored as -1, which OkHttp reads as unknown; for example -5 becomes
        // -1, while 0 and larger values pass through unchanged.
        if (length < -1) {
            this.length = -1;
        }
        this.inputStream = inputStream;
        // wrap streams that cannot be rewound in a buffering stream
        if (!(inputStream instanceof RewindableInputStream)) {
            this.inputStream = new BufferingInputStream(inputStream, 8192);
        }
    }

    /**
     * Returns the buffering wrapper when one was applied, not the stream passed in.
     */
    protected InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(inputStream);
            sink.writeAll(source);
        } finally {
            // Closing the Okio source also closes the stream it wraps, whether writeAll succeeds
            // or throws.
            Util.closeQuietly(source);
        }
    }
}
