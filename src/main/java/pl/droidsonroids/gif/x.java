package pl.droidsonroids.gif;

/**
 * Input source wrapping <code>byte</code> array
 */
public final class x extends u {
    private final byte[] a;

    @Override
    GifInfoHandle a() {
        return new GifInfoHandle(a, false);
    }

    public x(@android.support.annotation.NonNull byte[] bytes) {
        this.a = bytes;
    }
}
