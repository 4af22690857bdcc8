/*
 * Compound view that pairs a loading animation with a text label styled from XML attributes. The
 * constructor inflates loading_text_view into itself and reads every attribute before recycling
 * the TypedArray. Only then does it apply text, color, size, style and left padding to the label,
 * and gravity to the row.
 */
package com.obvavo.slp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvavo.slp.R;

/**
 * 转圈动画加一行文字（布局 loading_text_view）
 * 属性 android:text、gravity、textColor、textPadding（文字与动画的间距）、textSize、textStyle
 */
public class LoadingTextView extends LinearLayout {

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this LinearLayout, and
        // the findViewById below can find loading_text.
        LayoutInflater.from(context).inflate(R.layout.loading_text_view, this, true);
        TextView textView = findViewById(R.id.loading_text);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView);
        CharSequence text = a.getText(R.styleable.LoadingTextView_android_text);
        int gravity = a.getInt(R.styleable.LoadingTextView_gravity, Gravity.CENTER);
        int textColor = a.getColor(R.styleable.LoadingTextView_textColor, Color.WHITE);
        int textPadding = a.getDimensionPixelSize(R.styleable.LoadingTextView_textPadding, 0);
        // getDimension returns pixels, both for the attribute and for the loading_text_size
        // default. That is why setTextSize below uses COMPLEX_UNIT_PX and not sp.
        float textSize = a.getDimension(R.styleable.LoadingTextView_textSize,
                getResources().getDimension(R.dimen.loading_text_size));
        int textStyle = a.getInt(R.styleable.LoadingTextView_textStyle, Typeface.NORMAL);
        // All values are copied out before recycle, and the TypedArray must not be read after it.
        a.recycle();

        // Without android:text, the label shows the loading_text_default string.
        textView.setText(text != null ? text : context.getString(R.string.loading_text_default));
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The style is applied on top of the current typeface; for example, textStyle 1
        // (Typeface.BOLD) makes the label bold.
        textView.setTypeface(textView.getTypeface(), textStyle);
        // textPadding sets only the left padding, which spaces the text from the animation. The
        // other sides keep their current values.
        textView.setPadding(textPadding, textView.getPaddingTop(), textView.getPaddingRight(),
                textView.getPaddingBottom());
        setGravity(gravity);
    }
}
