// Stand-in for the GIF library's drawable (its decoder is native): shows the gif's first frame
// and tells its listeners, on the main thread, each time a loop of the gif's own frame delays
// has played, for as many loops as the gif asks.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class GifDrawable extends Drawable {
    private final GifInfoHandle info;
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<AnimationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            onLoopPlayed();
        }
    };
    private final boolean startOnDraw;
    private volatile boolean started;
    private volatile boolean stopped;
    private int loopsPlayed;

    public GifDrawable(Resources res, int id) throws IOException {
        this(new GifInfoHandle(GifInfoHandle.readFully(res.openRawResource(id), true), false),
                null, null, false);
    }

    public GifDrawable(ContentResolver resolver, Uri uri) throws IOException {
        this(new GifInfoHandle(GifInfoHandle.readFully(open(resolver, uri), true), false),
                null, null, false);
    }

    // Replaces oldDrawable (it stops playing). Timing runs on the main looper, so the executor
    // is not used. With renderOnDraw the first loop starts at the first draw, else right away.
    public GifDrawable(GifInfoHandle handle, GifDrawable oldDrawable,
                       ScheduledThreadPoolExecutor executor, boolean renderOnDraw) throws IOException {
        handle.parse();
        info = handle;
        frame = decodeFirstFrame(handle);
        if (oldDrawable != null) {
            oldDrawable.stop();
        }
        startOnDraw = renderOnDraw;
        if (!renderOnDraw) {
            start();
        }
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    // The platform decodes the first frame; if it can't, a blank frame of the gif's size.
    private static Bitmap decodeFirstFrame(GifInfoHandle handle) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = handle.sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(handle.data, 0, handle.data.length, options);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(1, handle.width / handle.sampleSize),
                    Math.max(1, handle.height / handle.sampleSize), Bitmap.Config.ARGB_8888);
        }
        return bitmap;
    }

    // Adds a listener told onAnimationCompleted(loopNumber) after each loop; loopNumber counts
    // from 0.
    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Private here, unlike the library, where start() and stop() are public through Animatable; in
     * this stub only the constructors, the first draw and a replacing drawable start or stop
     * playback.
     */
    private synchronized void start() {
        if (!started && !stopped) {
            started = true;
            handler.postDelayed(loopEnd, info.loopDuration);
        }
    }

    private synchronized void stop() {
        // Never cleared, so a stopped drawable never plays again, while the library's start()
        // resumes a stopped gif.
        stopped = true;
        handler.removeCallbacks(loopEnd);
    }

    // On the main thread, when a loop has played: tell the listeners, then play the next loop
    // if the gif's loop count (0 = forever) asks for one.
    private void onLoopPlayed() {
        if (stopped) {
            return;
        }
        int loopNumber = loopsPlayed++;
        for (AnimationListener listener : listeners) {
            listener.onAnimationCompleted(loopNumber);
        }
        if (!stopped && (info.loopCount == 0 || loopsPlayed < info.loopCount)) {
            handler.postDelayed(loopEnd, info.loopDuration);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (startOnDraw && !started) {
            start();
        }
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return info.opaque && paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
