package com.teltenex.calculator.services;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度: covers the lower part of the view, in proportion to the progress, with a plain
 * rectangle, so that it rises over the icon as the download goes on.
 */
public class RectProgressView extends View {

    private final Paint paint = new Paint();
    private float progress;

    public RectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The alpha 0x80 makes the rectangle half transparent, so the icon shows through.
        paint.setColor(0x8000A0E0);
    }

    /**
     * @param progress 0 to 1
     */
    public void setProgress(float progress) {
        // Clamping keeps the rectangle's top edge between the top and the bottom of the view.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The top edge is at height * (1 - progress): at 0.25 on a 200 px view, it covers y 150 to
        // 200.
        canvas.drawRect(0, getHeight() * (1 - progress), getWidth(), getHeight(), paint);
    }
}
