/*
 * Supplies GIF data from a byte array held by reference; every open call builds a new
 * GifInfoHandle over that same array.
 */
package pl.droidsonroids.gif;

/**
 * Input source wrapping <code>byte</code> array
 */
public final class ByteArraySource extends InputSource {
    private final byte[] bytes;

    @Override
    GifInfoHandle open() {
        return new GifInfoHandle(bytes, false);
    }

    public ByteArraySource(@android.support.annotation.NonNull byte[] bytes) {
        this.bytes = bytes;
    }
}
