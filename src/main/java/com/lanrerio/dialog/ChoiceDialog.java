/*
 * Shows a centered confirm dialog with an optional title, a message and two buttons whose presence
 * follows the listeners given to show(). show() stores the listeners and shows the window, which
 * builds the views in onCreate on the first show. It then hides any button whose listener is null
 * and replaces only the texts that are non-empty, so an empty argument keeps the layout's text or
 * the text from the previous call.
 */
package com.lanrerio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Description:确认框
 */
public class ChoiceDialog extends BaseDialog {
    private Button yes, no;
    private TextView titleView, messageView;
    private IOkayClickListener okayClickListener;
    private ICancelClickListener cancelClickListener;

    public ChoiceDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public ChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        yes = findViewById(R.id.btn_okay);
        no = findViewById(R.id.btn_cancel);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);

        //要点击按钮后关闭就直接在这里加dismiss();当然也可以不关闭
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming does not dismiss the dialog; the caller's onOkay decides whether to
                // close it.
                if (okayClickListener != null) okayClickListener.onOkay();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes first and then notifies, so onCancel runs with the dialog already
                // dismissed.
                dismiss();
                if (cancelClickListener != null) cancelClickListener.onCancel();
            }
        });
    }


    public void show(String title, String message, String ok, String no,
                     final IOkayClickListener okayClickListener,
                     final ICancelClickListener cancelClickListener) {
        this.okayClickListener = okayClickListener;
        this.cancelClickListener = cancelClickListener;
        showDialog(Gravity.CENTER, R.style.AnimCenter);
        // This must follow showDialog, because the button fields stay null until onCreate has run
        // on the first show.
        yes.setVisibility(okayClickListener == null ? View.GONE : View.VISIBLE);
        this.no.setVisibility(cancelClickListener == null ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        if (!TextUtils.isEmpty(message)) messageView.setText(message);
        if (!TextUtils.isEmpty(ok)) yes.setText(ok);
        if (!TextUtils.isEmpty(no)) this.no.setText(no);
    }

    public interface IOkayClickListener {
        void onOkay();
    }

    public interface ICancelClickListener {
        void onCancel();
    }
}
