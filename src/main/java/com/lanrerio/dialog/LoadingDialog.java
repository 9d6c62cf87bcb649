/*
 * Shows a centered progress spinner with an optional message, which can be cancelled with back or
 * by touching outside it. show() first shows the window so that onCreate has found the views. It
 * then either hides the text and centers the spinner in its parent, or shows the text and centers
 * the spinner only horizontally, and writes the edited layout params back to the spinner.
 */
package com.lanrerio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Description:数据加载提示框
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog1);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    private TextView tv_message;
    private ProgressBar pb_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tv_message = findViewById(R.id.tv_loading);
        pb_loading = findViewById(R.id.pb_loading);
    }

    /**
     * @param message 显示加载框
     */
    public void show(String message) {
        showDialog(Gravity.CENTER, R.style.DialogFadeInOut);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pb_loading.getLayoutParams();
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            tv_message.setText(message);
            tv_message.setVisibility(View.VISIBLE);
            // CENTER_IN_PARENT centers on both axes, so it is removed and only horizontal
            // centering remains.
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        pb_loading.setLayoutParams(layoutParams);
    }

}
