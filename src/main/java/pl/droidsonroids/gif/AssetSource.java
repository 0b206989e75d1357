/*
 * Supplies GIF data from a named asset. The manager and the name are only stored here; each open
 * call asks the AssetManager for a fresh descriptor and wraps it in a new GifInfoHandle.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Input source wrapping {@link AssetManager}
 */
public final class AssetSource extends InputSource {
    private final AssetManager mAssetManager;
    private final String mAssetName;

    @Override
    GifInfoHandle open() throws IOException {
        // A missing asset surfaces here as an IOException from openFd.
        final AssetFileDescriptor assetFileDescriptor = mAssetManager.openFd(mAssetName);
        return new GifInfoHandle(assetFileDescriptor, false);
    }

    public AssetSource(@android.support.annotation.NonNull AssetManager assets, @android.support.annotation.NonNull String assetName) {
        mAssetManager = assets;
        this.mAssetName = assetName;
    }
}
