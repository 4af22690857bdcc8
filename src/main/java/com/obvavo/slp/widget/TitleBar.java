/*
 * Title bar built in code. The constructor reads the backButton, background and textColor
 * attributes, then adds a centered single-line title and a horizontal row aligned to the right
 * edge. addBackButton pins an image button to the left edge, using the attribute drawable or else
 * a default selector. addRightButton inserts each new button at the front of the right row, so it
 * lands leftmost. Sizes given in dp are converted through dp() before use.
 */
package com.obvavo.slp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvavo.slp.R;

/**
 * 标题栏：居中的标题，左侧返回按钮，右侧按钮（从右往左排列）
 * 属性 backButton（返回按钮图片）、background、textColor（标题颜色）
 */
public class TitleBar extends RelativeLayout {

    private final TextView mTitleView;
    private final LinearLayout mRightLayout;
    /**
     * Kept from the attributes so that addBackButton, called after construction, can use it. It is
     * null when backButton is not set.
     */
    private final Drawable mBackDrawable;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mBackDrawable = a.getDrawable(R.styleable.TitleBar_backButton);
        Drawable background = a.getDrawable(R.styleable.TitleBar_background);
        // The title text is black when textColor is not set.
        int textColor = a.getColor(R.styleable.TitleBar_textColor, Color.BLACK);
        a.recycle();

        // The background is replaced only when the attribute gives one.
        if (background != null) {
            setBackground(background);
        }

        mTitleView = new TextView(context);
        mTitleView.setTextColor(textColor);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centered in the whole bar, not in the space between the side buttons.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleLp);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row fills the bar's height and centers its buttons vertically.
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mRightLayout, rightLp);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 在左侧加一个返回按钮
     */
    public void addBackButton(View.OnClickListener listener) {
        ImageButton button = new ImageButton(getContext());
        // With no background, the touch area is only the image plus its padding.
        button.setBackground(null);
        if (mBackDrawable != null) {
            button.setImageDrawable(mBackDrawable);
        } else {
            button.setImageResource(R.drawable.btn_black_back_selector);
        }
        // Padding of 12dp on the left and right widens the touch target. No vertical padding is
        // needed because the button already fills the bar's height.
        int padding = dp(12);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(listener);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(button, lp);
    }

    /**
     * 在右侧加一个按钮
     *
     * @param res    按钮的背景图
     * @param width  宽（dp）
     * @param height 高（dp）
     * @return 加入的按钮，由调用者设置点击事件
     */
    public View addRightButton(int res, int width, int height) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundResource(res);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(width), dp(height));
        lp.rightMargin = dp(12);
        // Index 0 places the new button before the earlier ones, so the first button added stays
        // rightmost. Each button keeps a 12dp right margin.
        mRightLayout.addView(button, 0, lp);
        return button;
    }

    private int dp(int value) {
        // The cast truncates; for example, 12dp at density 2.625 is 31.5, which becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
