/*
 * Gives custom dialogs one way to show themselves and then shape their window. Each showDialog
 * variant dismisses a visible dialog, calls show(), and only then sets the window's animation,
 * transparent background, size, gravity and, for the XY variant, offset. The order matters because
 * show() is what runs a subclass's onCreate, and the window attributes are applied to the window
 * that is now showing. Size comes either from a fraction of the real display metrics or from fixed
 * match or wrap values.
 */
package com.lanrerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Description:自定义dialog基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private Window window;
    private DisplayMetrics metrics = new DisplayMetrics();

    /**
     * 设置Dialog位置
     *
     * @param gravity   Dialog位置，例如Gravity.BOTTOM等
     * @param animStyle 动画方式，例如R.style.AnimBottom
     */
    public void showDialog(int gravity, int animStyle) {
        if (isShowing()) dismiss();
        // Defaults to 90% of the screen width and a wrapped height, so a 1080 px wide screen gives
        // 972 px.
        showDialog(gravity, animStyle, 0.9f, 0);
    }

    /**
     * 设置Dialog位置
     * 比例为0时使用WRAP_CONTENT
     *
     * @param gravity   Dialog位置，例如Gravity.BOTTOM等
     * @param animStyle 动画方式，例如R.style.AnimBottom
     */
    public void showDialog(int gravity, int animStyle, float widthPercent, float heightPercent) {
        if (isShowing()) dismiss();
        show();
        windowDeploy(gravity, animStyle, widthPercent, heightPercent);
    }

    public void showDialogXY(int gravity, int animStyle, int x, int y) {
        if (isShowing()) dismiss();
        show();
        windowDeployXY(gravity, animStyle, x, y);
    }

    public void windowDeploy(int gravity, int animStyle, float widthPercent, float heightPercent) {
        window = getWindow();
        window.setWindowAnimations(animStyle); //设置Dialog动画
        window.setBackgroundDrawableResource(R.color.transparent);

        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置窗口的宽高
        window.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // A zero fraction means WRAP_CONTENT; any other fraction scales the real screen size and
        // truncates it, so 0.6 of a 2340 px height gives 1404 px.
        wl.width = widthPercent != 0 ? (int) (metrics.widthPixels * widthPercent) : WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = heightPercent != 0 ? (int) (metrics.heightPixels * heightPercent) : WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = gravity;

        window.setAttributes(wl);
    }

    public void windowDeployXY(int gravity, int animStyle, int x, int y) {
        window = getWindow();
        window.setWindowAnimations(animStyle); //设置Dialog动画
        window.setBackgroundDrawableResource(R.color.transparent);

        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x;
        wl.y = y;
        // 设置窗口的宽高
        window.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = gravity;

        window.setAttributes(wl);
    }

}
