/*
 * Draws a 24-hour ruler for a recording timeline. There is a baseline along the bottom and 25
 * ticks, from hour 0 to hour 24, spread evenly across the padded width. Even hours get a longer
 * tick and an HH:00 label above it.
 */
package com.obvavo.slp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 回放时间轴的刻度：一天 24 小时，每小时一个刻度，每 2 小时标一次时间
 */
public class RemoteFileTimeBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RemoteFileTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF999999);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // For example, a content width of 480px gives 20px per hour, which puts the 12:00 tick
        // 240px right of the left padding.
        float hourWidth = width / 24f;
        // The baseline is the bottom pixel row. Labelled ticks rise a third of the view height and
        // the others a sixth.
        float baseline = height - 1;
        canvas.drawLine(getPaddingLeft(), baseline, getPaddingLeft() + width, baseline, mPaint);
        for (int hour = 0; hour <= 24; hour++) {
            float x = getPaddingLeft() + hour * hourWidth;
            boolean labelled = hour % 2 == 0;
            float tick = labelled ? height / 3f : height / 6f;
            canvas.drawLine(x, baseline - tick, x, baseline, mPaint);
            if (labelled) {
                // Labels are centered on their tick, and the text baseline is set at y equal to
                // the text size, so the labels sit in the top line of the view.
                canvas.drawText(String.format("%02d:00", hour), x, mPaint.getTextSize(), mPaint);
            }
        }
    }
}
