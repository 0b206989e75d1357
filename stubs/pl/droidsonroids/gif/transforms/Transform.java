// Stand-in for the GIF library's bitmap transform interface.
package pl.droidsonroids.gif.transforms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface Transform {

    // Draws the bitmap onto the canvas with the paint.
    void onDraw(Canvas canvas, Paint paint, Bitmap bitmap);

    // The drawable's bounds changed.
    void onBoundsChange(Rect bounds);
}
