package pl.droidsonroids.gif;

import java.io.IOException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class u {
    u() {
    }

    /**
     * Creates the new {@link pl.droidsonroids.gif.GifInfoHandle} instance
     */
    abstract GifInfoHandle a() throws IOException;

    final GifDrawable a(GifDrawable oldDrawable, ScheduledThreadPoolExecutor executor, boolean isRenderingTriggeredOnDraw, l options) throws IOException {
        final GifInfoHandle gifInfoHandle = a();
        gifInfoHandle.a(options.a, options.b);
        return new GifDrawable(gifInfoHandle, oldDrawable, executor, isRenderingTriggeredOnDraw);
    }
}
