/*
 * A process-wide singleton that drives one LoadingDialog bound to an Activity. init must run
 * first, because show and hide post their work through that activity's runOnUiThread. show adds a
 * dialog only if it is not already visible, hide dismisses the dialog captured at call time, and
 * dispose hides and then drops the dialog, so show does nothing until init is called again.
 */
package com.lanrerio.utils;

import android.app.Activity;

import com.lanrerio.dialog.LoadingDialog;

public class LoadingUtil {

    private Activity activity;
    /**
     * Created eagerly, so every caller shares one instance and the last activity given to init.
     */
    private static final LoadingUtil loadingUtil = new LoadingUtil();
    /**
     * Volatile so that posted show() runnables see a null written by dispose() on another
     * thread.
     */
    private volatile LoadingDialog loadingDialog;

    public static LoadingUtil getInstance() {
        return loadingUtil;
    }

    public void init(Activity activity) {
        this.activity = activity;
        // Each init replaces the dialog with a new one for the given activity.
        loadingDialog = new LoadingDialog(activity);
    }

    public void setCancelable(boolean isCancelable){
        // Does nothing before init or after dispose.
        if (loadingDialog != null){
            loadingDialog.setCancelable(isCancelable);
            loadingDialog.setCanceledOnTouchOutside(isCancelable);
        }
    }

    public void show() {
        show("");
    }

    public void show(int rid) {
        // The string resource is resolved on the calling thread, before anything is posted.
        show(activity.getString(rid));
    }

    public void show(final String msg) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked when the runnable runs, so repeated show calls before the UI thread
                    // catches up open only one dialog.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show(msg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        // Taken now, so a dispose() right after this still dismisses the dialog that was showing.
        final LoadingDialog dialog = loadingDialog;
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public void dispose() {
        // hide() captures the current dialog before the field is cleared, so it is still
        // dismissed.
        hide();
        loadingDialog = null;
    }
}
