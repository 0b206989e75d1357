// Stand-in for the wave view library: fills the given share of its height from the bottom.
package com.john.waveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int progress;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4CAF50);
        paint.setStyle(Paint.Style.FILL);
    }

    // Sets the filled share, 0 to 100 (values outside are clamped).
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float top = height - height * progress / 100f;
        // A flat block, unlike the library, which draws moving waves at this level.
        canvas.drawRect(0, top, getWidth(), height, paint);
    }
}
