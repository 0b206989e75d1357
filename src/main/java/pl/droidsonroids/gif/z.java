package pl.droidsonroids.gif;

import java.io.FileDescriptor;

/**
 * Input source wrapping {@link FileDescriptor}
 */
public final class z extends u {
    private final FileDescriptor a;

    @Override
    GifInfoHandle a() {
        return new GifInfoHandle(a, false);
    }

    public z(@android.support.annotation.NonNull FileDescriptor fileDescriptor) {
        this.a = fileDescriptor;
    }
}
