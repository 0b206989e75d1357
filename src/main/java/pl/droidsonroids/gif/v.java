package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/**
 * Input source wrapping {@link AssetFileDescriptor}
 */
public class v extends u {
    private final AssetFileDescriptor a;

    @Override
    GifInfoHandle a() throws IOException {
        return new GifInfoHandle(a, false);
    }

    public v(@android.support.annotation.NonNull AssetFileDescriptor fd) {
        this.a = fd;
    }
}
