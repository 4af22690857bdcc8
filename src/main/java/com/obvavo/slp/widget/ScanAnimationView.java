/*
 * Scan line that sweeps down and back up every 2 seconds. The start time is taken when the view
 * attaches to a window. Each onDraw places the line from the elapsed time and queues the next
 * frame 16 ms later. cancelAnim sets a flag that makes onDraw return before drawing or scheduling
 * again.
 */
package com.obvavo.slp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码框里上下往复的扫描线；加入窗口后自动开始，cancelAnim() 后停止并不再绘制
 */
public class ScanAnimationView extends View {

    private static final long FRAME_MS = 16;
    private static final long PERIOD_MS = 2000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mStartTime;
    private boolean mCancelled;

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF3C9CFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting here means each attach starts the line at the top.
        mStartTime = SystemClock.uptimeMillis();
    }

    public void cancelAnim() {
        mCancelled = true;
        // invalidate forces one more draw, which leaves the line undrawn and ends the frame chain.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCancelled || getHeight() <= 0) {
            return;
        }
        float lineHeight = Math.max(2f, getHeight() / 100f);
        // For example, 2500 ms elapsed gives fraction 0.25, so pos is 0.5 and the line is halfway
        // down. At 1500 ms the fraction is 0.75, so pos is also 0.5, on the way back up.
        float fraction = ((SystemClock.uptimeMillis() - mStartTime) % PERIOD_MS) / (float) PERIOD_MS;
        // 前半个周期向下，后半个周期向上
        float pos = fraction < 0.5f ? fraction * 2 : (1 - fraction) * 2;
        // The travel is the height minus the line height, so at pos 1 the bottom of the line meets
        // the view's bottom edge.
        float y = (getHeight() - lineHeight) * pos;
        canvas.drawRect(0, y, getWidth(), y + lineHeight, mPaint);
        postInvalidateDelayed(FRAME_MS);
    }
}
