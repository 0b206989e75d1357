/*
 * Supplies GIF data from a ByteBuffer held by reference; each open call builds a new GifInfoHandle
 * over that same buffer.
 */
package pl.droidsonroids.gif;

import java.nio.ByteBuffer;

/**
 * Input source wrapping {@link ByteBuffer}
 */
public final class DirectByteBufferSource extends InputSource {
    private final ByteBuffer byteBuffer;

    @Override
    GifInfoHandle open() {
        return new GifInfoHandle(byteBuffer, false);
    }

    public DirectByteBufferSource(@android.support.annotation.NonNull ByteBuffer buffer) {
        this.byteBuffer = buffer;
    }
}
