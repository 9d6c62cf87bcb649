/*
 * Shows a centered dialog with a title, one text field and okay and cancel buttons, and returns
 * the typed text through a listener. show() stores both listeners and shows the window so that
 * onCreate has created the views. It then applies any non-empty title, hint and button texts and
 * hides each button whose listener is null. The okay handler checks and forwards the text but
 * leaves closing to the caller.
 */
package com.lanrerio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Description:输入框
 */
public class InputDialog extends BaseDialog {
    private Button yes, no;
    private TextView titleView;
    private EditText editText;
    private IOkayClickListener okayClickListener;
    private ICancelClickListener cancelClickListener;
    private Context context;

    public InputDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        yes = findViewById(R.id.btn_okay);
        no = findViewById(R.id.btn_cancel);
        titleView = findViewById(R.id.tv_title);
        editText = findViewById(R.id.et_input);

        //要点击按钮后关闭就直接在这里加dismiss();当然也可以不关闭
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okayClickListener != null) {
                    // An empty field shows the field's hint as a toast and keeps the dialog open
                    // without calling onOkay.
                    if (editText.getText() == null || editText.getText().toString().equals("")) {
                        Toast.makeText(context, editText.getHint(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    okayClickListener.onOkay(editText.getText().toString());
                    // Clearing after the callback means a reused dialog starts with an empty
                    // field; the dialog itself stays shown.
                    editText.setText("");
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses before notifying, and the typed text is not cleared here.
                dismiss();
                if (cancelClickListener != null) cancelClickListener.onCancel();

            }
        });
    }


    public void show(String title, String hint, String ok, String no,
                     final IOkayClickListener okayClickListener,
                     final ICancelClickListener cancelClickListener) {
        this.okayClickListener = okayClickListener;
        this.cancelClickListener = cancelClickListener;
        showDialog(Gravity.CENTER, R.style.AnimCenter);
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        if (!TextUtils.isEmpty(hint)) editText.setHint(hint);
        if (!TextUtils.isEmpty(ok)) yes.setText(ok);
        if (!TextUtils.isEmpty(no)) this.no.setText(no);

        // Set after showDialog because the buttons exist only once onCreate has run.
        yes.setVisibility(okayClickListener == null ? View.GONE : View.VISIBLE);
        this.no.setVisibility(cancelClickListener == null ? View.GONE : View.VISIBLE);
    }


    public interface IOkayClickListener {
        void onOkay(String text);
    }

    public interface ICancelClickListener {
        void onCancel();
    }
}
