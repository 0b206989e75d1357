/*
 * Draws each frame bitmap into the transform's bounds, clipped to a rounded rectangle. A
 * BitmapShader scaled to the bounds is built on the first rounded draw and cached. Both
 * setCornerRadius and onBoundsChange drop it, so the next onDraw rebuilds it from current values.
 * With radius 0 the bitmap is drawn plainly, stretched to the bounds.
 */
package pl.droidsonroids.gif.transforms;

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
 * Implementation of {@link Transform} providing simple, rounded corners of bitmap
 */
public class CornerRadiusTransform implements Transform {
    /**
     * Radius of rounded corners
     */
    private float mCornerRadius;

    /**
     * Destination in view coordinates; it stays empty until onBoundsChange runs.
     */
    private final RectF mDstRectF = new RectF();
    private Shader mShader;

    /**
     * Constructs new instance
     *
     * @param cornerRadius Radius of rounded corners
     */
    public CornerRadiusTransform(@FloatRange(from = 0) float cornerRadius) {
        setCornerRadius(cornerRadius);
    }

    /**
     * Returns radius of rounded corners
     *
     * @return Radius of rounded corners
     */
    public
    @FloatRange(from = 0)
    float getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Sets radius of rounded corners
     *
     * @param cornerRadius Radius of rounded corners
     */
    public void setCornerRadius(@FloatRange(from = 0) float cornerRadius) {
        // Negative input is clamped to 0, which selects the plain draw path.
        cornerRadius = Math.max(0, cornerRadius);
        // An unchanged radius keeps the cached shader.
        if (cornerRadius != this.mCornerRadius) {
            this.mCornerRadius = cornerRadius;
            mShader = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (mCornerRadius == 0) {
            canvas.drawBitmap(bitmap, null, mDstRectF, paint);
        } else {
            if (mShader == null) {
                mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                final Matrix matrix = new Matrix();

                // Maps bitmap pixels onto the bounds by scaling first, then translating. Example:
                // a 100x50 bitmap in bounds (10,20)-(210,120) is scaled by 2 on both axes, so
                // pixel (0,0) lands at (10,20).
                matrix.setTranslate(mDstRectF.left, mDstRectF.top);
                matrix.preScale(mDstRectF.width() / bitmap.getWidth(), mDstRectF.height() / bitmap.getHeight());
                mShader.setLocalMatrix(matrix);
            }

            paint.setShader(mShader);
            canvas.drawRoundRect(mDstRectF, mCornerRadius, mCornerRadius, paint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.mDstRectF.set(bounds);
        mShader = null;
    }
}
