/*
 * Ripple animation. Each onDraw draws three rings around the view's center. Each ring's radius
 * grows from 0 to half the smaller side over 2 seconds while it fades out. The next frame is
 * scheduled 40 ms later.
 */
package com.obvavo.slp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对讲中的波纹动画：从中心不断向外扩散的圆环，显示时一直播放
 */
public class WaveView extends View {

    private static final long FRAME_MS = 40;
    private static final long PERIOD_MS = 2000;
    private static final int WAVES = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF3C9CFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        if (maxRadius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is a twentieth of the largest radius, but at least 2px.
        mPaint.setStrokeWidth(Math.max(2f, maxRadius / 20f));
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < WAVES; i++) {
            // 每个圆环相差 1/WAVES 个周期，半径变大时逐渐变淡
            float fraction = ((now + i * PERIOD_MS / WAVES) % PERIOD_MS) / (float) PERIOD_MS;
            // For example, at uptime 500 ms ring 0 has fraction 0.25, a quarter of the full radius
            // and alpha 191. Ring 1 is offset by 2000/3 = 666 ms, giving fraction 0.583.
            mPaint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(cx, cy, maxRadius * fraction, mPaint);
        }
        postInvalidateDelayed(FRAME_MS);
    }
}
