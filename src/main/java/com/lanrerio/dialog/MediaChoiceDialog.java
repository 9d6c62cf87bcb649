/*
 * Shows a full-width bottom sheet with camera, gallery and cancel buttons, whose labels switch
 * between image and video wording. show() stores the listener and shows the window so that
 * onCreate has bound the buttons, then sets both labels from the isVideo flag. Each button closes
 * the dialog before any callback, so the listener's onCamera or onPhoto runs with the sheet
 * already gone.
 */
package com.lanrerio.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

/**
 * Description:图片获取方式选择弹窗
 */
public class MediaChoiceDialog extends BaseDialog {
    public MediaChoiceDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    private Button btnCamera, btnPhoto, btnCancel;
    /**
     * Replaced on each show(); when it is null, the camera and photo buttons just close the
     * dialog.
     */
    private IClickListener clickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_media);
        btnCamera = findViewById(R.id.btn_camera);
        btnPhoto = findViewById(R.id.btn_photo);
        btnCancel = findViewById(R.id.btn_cancel);


        //要点击按钮后关闭就直接在这里加dismiss();当然也可以不关闭
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onCamera();
                }
            }
        });

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onPhoto();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no listener method is called.
                dismiss();
            }
        });
    }


    public void show(IClickListener clickListener,boolean isVideo) {
        this.clickListener = clickListener;
        // A width fraction of 1 takes the full real screen width, and a height of 0 means
        // WRAP_CONTENT.
        showDialog(Gravity.BOTTOM, R.style.AnimBottom, 1f, 0);

        // isVideo swaps both button labels between video and image wording from the
        // com.ixnotia.res resources.
        btnCamera.setText(isVideo?com.ixnotia.res.R.string.camera_video:com.ixnotia.res.R.string.camera_img);
        btnPhoto.setText(isVideo?com.ixnotia.res.R.string.video:com.ixnotia.res.R.string.photo);
    }

    public interface IClickListener {
        void onCamera();

        void onPhoto();
    }

}
