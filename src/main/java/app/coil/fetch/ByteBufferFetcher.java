/*
 * Turns an in-memory ByteBuffer into an image source. fetch writes the buffer into a new
 * BufferSource, resets the buffer's position, and returns a SourceResult with memory as the data
 * source. Any failure escapes unchecked through rethrow.
 */
package app.coil.fetch;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import request.FetchOptions;

import source.BufferMetadata;
import source.DataSource;
import source.ImageSource;

import stream.BufferSource;

public final class ByteBufferFetcher implements Fetcher {
    public final ByteBuffer buffer;
    public final FetchOptions options;

    public ByteBufferFetcher( ByteBuffer buffer, FetchOptions options) {
        this.buffer = buffer;
        this.options = options;
    }

    public final static class ByteBufferFactory implements FetcherFactory<ByteBuffer> {
        @Override
        public final Fetcher create(Object data, FetchOptions options) {
            return new ByteBufferFetcher((ByteBuffer) data, options);
        }
    }

    @Override
    public final Object fetch( Continuation<? super FetchResult> continuation) {
        try {
            ByteBuffer byteBuffer = this.buffer;
            BufferSource bufferSource;
            try {
                bufferSource = new BufferSource();
                // The reset sits in finally, so it runs even when the write throws. It always
                // lands at position 0, not at the position the buffer had before.
                bufferSource.write(byteBuffer);
            } finally {
                // Rewind so the buffer can be read again.
                ((Buffer) byteBuffer).position(0);
            }
            // No MIME type is given, unlike the file and asset fetchers.
            return new SourceResult(new ImageSource(bufferSource, new BufferMetadata(this.options.context), null), null, DataSource.MEMORY);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
