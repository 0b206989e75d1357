/*
 * Supplies GIF data from a FileDescriptor supplied by the caller and held by reference; each open
 * call builds a new GifInfoHandle over that descriptor.
 */
package pl.droidsonroids.gif;

import java.io.FileDescriptor;

/**
 * Input source wrapping {@link FileDescriptor}
 */
public final class FileDescriptorSource extends InputSource {
    private final FileDescriptor mFd;

    @Override
    GifInfoHandle open() {
        return new GifInfoHandle(mFd, false);
    }

    public FileDescriptorSource(@android.support.annotation.NonNull FileDescriptor fileDescriptor) {
        this.mFd = fileDescriptor;
    }
}
