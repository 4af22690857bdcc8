/*
 * Spinner that keeps itself moving. Each onDraw picks one of 12 rotation steps from the uptime
 * clock and draws a 270-degree arc with round caps inside the padded square. It then schedules the
 * next frame 80 ms later, so the arc turns for as long as the view keeps being drawn.
 */
package com.obvavo.slp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈动画：显示时一直转动
 */
public class LoadingView extends View {

    private static final long FRAME_MS = 80;
    private static final int STEPS = 12;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // size is the smaller padded side, and left/top center a square of that size in the
        // content area so the arc stays circular.
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the size but at least 2px; for example, size 48 gives a stroke
        // of 4.8. The rect is inset by half the stroke so the line is not clipped at the edges.
        float stroke = Math.max(2f, size / 10f);
        mPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRect.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);

        // The step advances every 80 ms and wraps at 12, so one full turn takes 960 ms. For
        // example, uptime 1000 ms gives 12 % 12 = 0, and step 5 starts the arc at 150 degrees.
        long step = (SystemClock.uptimeMillis() / FRAME_MS) % STEPS;
        canvas.drawArc(mRect, step * (360f / STEPS), 270f, false, mPaint);
        // 只在可见并被绘制时推进下一帧
        postInvalidateDelayed(FRAME_MS);
    }
}
