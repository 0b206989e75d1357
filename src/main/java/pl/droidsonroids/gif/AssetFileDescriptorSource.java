/*
 * Supplies GIF data from an AssetFileDescriptor the caller already holds: each open call hands
 * that same descriptor to a new GifInfoHandle, so every handle reads from one descriptor.
 */
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/**
 * Input source wrapping {@link AssetFileDescriptor}
 */
public class AssetFileDescriptorSource extends InputSource {
    private final AssetFileDescriptor mAssetFileDescriptor;

    @Override
    GifInfoHandle open() throws IOException {
        return new GifInfoHandle(mAssetFileDescriptor, false);
    }

    public AssetFileDescriptorSource(@android.support.annotation.NonNull AssetFileDescriptor fd) {
        this.mAssetFileDescriptor = fd;
    }
}
