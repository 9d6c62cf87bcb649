// Stand-in for AndroidAutoSize's AutoSizeCompat: the same density adaptation as AutoSize, applied
// to a Resources object directly (used from an activity's getResources(), where the system may
// have reset the metrics).
package me.jessyan.autosize;

import android.content.res.Resources;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfCustomAdapt(Resources resources, Object target) {
        if (target instanceof CustomAdapt) {
            CustomAdapt adapt = (CustomAdapt) target;
            AutoSize.convert(resources, adapt.getSizeInDp(), adapt.isBaseOnWidth());
        } else {
            AutoSize.convert(resources, 0, true);
        }
    }
}
