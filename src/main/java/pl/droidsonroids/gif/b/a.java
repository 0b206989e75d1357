package pl.droidsonroids.gif.b;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.FloatRange;

/**
 * Implementation of {@link b} providing simple, rounded corners of bitmap
 */
public class a implements b {
    /**
     * Radius of rounded corners
     */
    private float a;

    private final RectF c = new RectF();
    private Shader b;

    /**
     * Constructs new instance
     *
     * @param cornerRadius Radius of rounded corners
     */
    public a(@FloatRange(from = 0) float cornerRadius) {
        a(cornerRadius);
    }

    /**
     * Returns radius of rounded corners
     *
     * @return Radius of rounded corners
     */
    public
    @FloatRange(from = 0)
    float a() {
        return a;
    }

    /**
     * Sets radius of rounded corners
     *
     * @param cornerRadius Radius of rounded corners
     */
    public void a(@FloatRange(from = 0) float cornerRadius) {
        cornerRadius = Math.max(0, cornerRadius);
        if (cornerRadius != this.a) {
            this.a = cornerRadius;
            b = null;
        }
    }

    @Override
    public void a(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (a == 0) {
            canvas.drawBitmap(bitmap, null, c, paint);
        } else {
            if (b == null) {
                b = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                final Matrix matrix = new Matrix();

                matrix.setTranslate(c.left, c.top);
                matrix.preScale(c.width() / bitmap.getWidth(), c.height() / bitmap.getHeight());
                b.setLocalMatrix(matrix);
            }

            paint.setShader(b);
            canvas.drawRoundRect(c, a, a, paint);
        }
    }

    @Override
    public void a(Rect bounds) {
        this.c.set(bounds);
        b = null;
    }
}
