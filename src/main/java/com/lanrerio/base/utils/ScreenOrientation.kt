/*
 * Resets an activity's requested orientation so the system chooses it again.
 */
package com.lanrerio.base.utils

import android.app.Activity
import android.content.pm.ActivityInfo

object ScreenOrientation {
    fun unlockScreen(activity: Activity) {
        // 恢复由系统决定方向
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun lockScreen(activity: Activity) {
    }
}
