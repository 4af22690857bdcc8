/*
 * Static helpers that build and show AlertDialogs on a given activity and report the user's choice
 * through Callback or Callback1. The message and ok/cancel dialogs return the dialog they show, so
 * callers can dismiss it; the input and single-choice dialogs return nothing. Only the
 * single-choice dialog wraps its work in runOnUiThread. In every dialog here, cancel buttons
 * simply close the dialog and don't invoke the callback.
 */
package com.obvavo.slp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obvavo.slp.R;

import java.util.concurrent.atomic.AtomicInteger;

public class AlertDialogHelper {
    public static Dialog showMessageDialog(Activity activity, String title, String message, Callback callBack) {
        // The callback runs on every dismissal, whether caused by back press, an outside touch or
        // a programmatic dismiss, so callBack must be non-null.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.mipmap.logo)
                .setOnDismissListener(dialog -> callBack.onCallback())
                .create();
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Back press or an outside touch dismisses without calling callback; only the two buttons
     * report true or false.
     */
    public static Dialog showOkCancelDialog(Activity activity, String title, String message, Callback1<Boolean> callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(R.mipmap.logo)
                .setPositiveButton(R.string.confirm, (dialog, which) -> { callback.onCallback(true); })
                .setNegativeButton(R.string.cancel, (dialog, which) -> { callback.onCallback(false); })
                .create();
        alertDialog.show();

        return alertDialog;
    }

    /**
     * The callback receives the text only when the confirm button is pressed; cancelling or
     * dismissing reports nothing.
     */
    public  static void ShowInputDialog(Activity activity, int inputType
            , String title
            , String value
            , String inputHint
            , com.obvavo.slp.utils.Callback1<String> callback) {
        //@setView 装入一个EditText
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        // The outer layout holds the rounded container so that the container's margins take effect
        // inside the dialog view.
        RelativeLayout row = new RelativeLayout(activity);
        RelativeLayout editTextView = new RelativeLayout(activity);
        editTextView.setBackgroundResource(R.drawable.bg_round_light_gray_shap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels: 40 on the left, top and right, and none at the bottom.
        layoutParams.setMargins(40, 40,  40, 0);

        editTextView.setLayoutParams(layoutParams);
        final EditText input = new EditText(activity);
        input.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        input.setInputType(inputType);
        // The EditText background is removed so that the container's rounded drawable is the
        // visible field.
        input.setBackground(null);
        input.setHint(inputHint);
        // The value is prefilled, and the hint shows only when that value is empty.
        input.setText(value);

        editTextView.addView(input);
        row.addView(editTextView);
        builder.setView(row);
        //@setPositiveButton 确认键的监听
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The text is read at click time, so it includes everything the user typed.
                String data = input.getText().toString();
                callback.onCallback(data);
            }
        });
        //@setNegativeButton 取消键的监听
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();//取消弹出框
            }
        });
        builder.show();
    }

    /**
     * 单选列表对话框
     * @param activity 当前的activity
     * @param title 表头
     * @param items 要填充进去的列表
     * @param checkedItem 默认勾选的checkbox为几，0，1，2等
     */
    public static void showSingleChoiceAlertDialog(Activity activity, String title, String[] items, int checkedItem, Callback1<Integer> callback) {
        activity.runOnUiThread(()->{

            // AtomicInteger serves as a holder the lambdas can write to; it starts at checkedItem,
            // so confirming without touching the list returns that index.
            AtomicInteger index = new AtomicInteger(checkedItem);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            //设置对话框标题
            builder.setTitle(title);
            //设置单选框
            builder.setSingleChoiceItems(items, checkedItem,(dialog, which)->{
                // Choosing an item only records its index; the dialog stays open until a button is
                // pressed.
                index.set(which);
            });
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //点击确定按钮所做的业务逻辑，并将所选择的值传回调用处
                    dialog.dismiss();
                    // The dialog is dismissed before the selected index is handed to the callback.
                    callback.onCallback(index.get());
                }
            });

            //设置取消按钮
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //点击取消按钮所做的事（啥也不做，把对话框关了就好）
                    dialog.dismiss();

                }
            });
            //最后创建对话框，而不是显示对话框
            AlertDialog alertDialog = builder.create();
            //点击外部可以关闭对话框
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        });
    }
}
