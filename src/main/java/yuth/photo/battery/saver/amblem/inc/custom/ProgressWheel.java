/*
 * Custom view that draws a two-layer ring. onDraw fits a square into the padded content area,
 * draws the faint rim as a full oval, then draws the bar as an arc whose sweep is the progress
 * field. setProgress stores the degrees and invalidates, so the next draw shows them. Both paints
 * share one stroke width scaled by screen density.
 */
package yuth.photo.battery.saver.amblem.inc.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The battery wheel: a faint full ring with an arc of progress degrees over it, drawn clockwise
 * from the top. 360 closes the ring.
 */
public class ProgressWheel extends View {

    // The ring's thickness, in dp.
    private static final int STROKE_DP = 10;

    /**
     * Sweep angle in degrees; 0 draws only the rim.
     */
    int progress = 0;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float density;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;

        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(STROKE_DP * density);
        rimPaint.setColor(Color.parseColor("#3300d6b5"));

        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(STROKE_DP * density);
        barPaint.setColor(Color.parseColor("#00d6b5"));
    }

    /**
     * Takes degrees, not percent: 90% of a full battery is 324.
     */
    public void setProgress(int degrees) {
        progress = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits in the centred square, inset by half the stroke so it isn't clipped.
        float inset = STROKE_DP * density / 2;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200x100 view with no padding at density 2 gives inset 10, side 100 and left
        // 50, so the ring's bounds are (60,10)-(140,90).
        float side = Math.min(contentWidth, contentHeight);
        float left = getPaddingLeft() + (contentWidth - side) / 2;
        float top = getPaddingTop() + (contentHeight - side) / 2;
        bounds.set(left + inset, top + inset, left + side - inset, top + side - inset);

        canvas.drawOval(bounds, rimPaint);
        // -90 starts the arc at twelve o'clock, and Canvas sweeps positive angles clockwise.
        canvas.drawArc(bounds, -90, progress, false, barPaint);
    }
}
