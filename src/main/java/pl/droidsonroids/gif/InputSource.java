/*
 * Base of the GIF sources. Each subclass says how to open a GifInfoHandle, and build turns that
 * handle into a GifDrawable with the caller's sample size and opacity applied. The package-private
 * constructor keeps subclasses inside this package.
 */
package pl.droidsonroids.gif;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class InputSource {
    InputSource() {
    }

    /**
     * Creates the new {@link pl.droidsonroids.gif.GifInfoHandle} instance
     */
    abstract GifInfoHandle open() throws IOException;

    final GifDrawable build(GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor, boolean isRenderingTriggeredOnDraw, GifOptions options) throws IOException {
        final GifInfoHandle gifInfoHandle = open();
        gifInfoHandle.setOptions(options.inSampleSize, options.inIsOpaque);
        return new GifDrawable(gifInfoHandle, oldDrawable, executor, isRenderingTriggeredOnDraw);
    }
}
