// Stand-in for the GIF library's bitmap transform interface (short names kept).
package pl.droidsonroids.gif.b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface b {

    // Draws the bitmap onto the canvas with the paint.
    void a(Canvas canvas, Paint paint, Bitmap bitmap);

    // The drawable's bounds changed.
    void a(Rect bounds);
}
