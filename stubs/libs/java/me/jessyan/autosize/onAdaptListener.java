// Stand-in for AndroidAutoSize's onAdaptListener: told before and after AutoSize changes the
// density for a target (an activity, fragment or any CustomAdapt) shown in an activity.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
