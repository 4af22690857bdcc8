/*
 * Loading dialog with the LoadingDialog theme. The constructor inflates the layout and shows the
 * message. It applies one cancelable flag to both the back key and outside touches, so the dialog
 * is ready to show as soon as it is built.
 */
package com.obvavo.slp.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.obvavo.slp.R;

/**
 * 加载中对话框（布局 dialog_loading）；cancelable 为 true 时点返回键或点对话框外可取消
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context, R.style.Theme_Light_LoadingDialog);
        setContentView(R.layout.dialog_loading);
        TextView messageView = findViewById(R.id.tv_loading_dialog);
        messageView.setText(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
