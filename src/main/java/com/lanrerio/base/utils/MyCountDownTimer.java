/*
 * Counts down on a given button: each tick disables it and shows the whole seconds left, and the
 * finish restores the get-code text from resources and enables it again.
 */
package com.lanrerio.base.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.lanrerio.base.BaseApp;
import com.ixnotia.res.R;

public class MyCountDownTimer extends CountDownTimer {
    private  Button btn_log_get_code;


    /**
     * @param btn_log_get_code           为外面的组件，这样就可以在不new的情况下去修改了。
     * @param millisInFuture    毫秒
     * @param countDownInterval 间隔
     */
    public MyCountDownTimer(Button btn_log_get_code, long millisInFuture, long countDownInterval) {
        // CountDownTimer delivers both callbacks through a Handler on the creating thread, so
        // build this on the UI thread because both touch the button.
        super(millisInFuture, countDownInterval);
         this.btn_log_get_code= btn_log_get_code;
    }

    // 这个是每次调用时候自动执行的，这个里面也能进行相关的设置。
    @Override
    public void onTick(long millisUntilFinished) {
        btn_log_get_code.setClickable(false); //倒计时中设置不可点击。
        // Integer division truncates, so 59500 ms left shows "59s".
        btn_log_get_code.setText(millisUntilFinished/1000+ "s");
    }

    // 这个里也是自动执行，主要用来后续的设置状态。
    @Override
    public void onFinish() {
        btn_log_get_code.setText(BaseApp.getInstance().getString(R.string.register_get_msg_code));
        btn_log_get_code.setClickable(true); //计时完毕设置为可点击。
    }
}
