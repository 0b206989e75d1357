package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Input source wrapping {@link AssetManager}
 */
public final class w extends u {
    private final AssetManager a;
    private final String b;

    @Override
    GifInfoHandle a() throws IOException {
        final AssetFileDescriptor assetFileDescriptor = a.openFd(b);
        return new GifInfoHandle(assetFileDescriptor, false);
    }

    public w(@android.support.annotation.NonNull AssetManager assets, @android.support.annotation.NonNull String assetName) {
        a = assets;
        this.b = assetName;
    }
}
