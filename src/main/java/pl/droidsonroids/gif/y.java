package pl.droidsonroids.gif;

import java.nio.ByteBuffer;

/**
 * Input source wrapping {@link ByteBuffer}
 */
public final class y extends u {
    private final ByteBuffer a;

    @Override
    GifInfoHandle a() {
        return new GifInfoHandle(a, false);
    }

    public y(@android.support.annotation.NonNull ByteBuffer buffer) {
        this.a = buffer;
    }
}
