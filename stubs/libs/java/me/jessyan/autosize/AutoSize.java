// Stand-in for AndroidAutoSize's AutoSize: screen adaptation by density. The DisplayMetrics of
// the activity and of the application get the density that makes the design size in dp fill the
// chosen side of the screen, so dp values in layouts scale with the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    /** Sets up AutoSizeConfig for this process (design size from the manifest, screen size). */
    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context instanceof Application
                ? (Application) context : (Application) context.getApplicationContext());
    }

    /**
     * Adapts the activity to the target's own size when the target is a CustomAdapt, else to the
     * default design size on the width side.
     */
    public static void autoConvertDensityOfCustomAdapt(Activity activity, Object target) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.init(activity.getApplication());
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(target, activity);
        }
        boolean baseOnWidth = true;
        float sizeInDp = 0;
        if (target instanceof CustomAdapt) {
            baseOnWidth = ((CustomAdapt) target).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) target).getSizeInDp();
        }
        convert(activity.getResources(), sizeInDp, baseOnWidth);
        convert(activity.getApplication().getResources(), sizeInDp, baseOnWidth);
        if (listener != null) {
            listener.onAdaptAfter(target, activity);
        }
    }

    /** Adapts the activity so that sizeInDp fills the screen width (or height). */
    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig.getInstance().init(activity.getApplication());
        convert(activity.getResources(), sizeInDp, isBaseOnWidth);
        convert(activity.getApplication().getResources(), sizeInDp, isBaseOnWidth);
    }

    /**
     * Sets density, scaledDensity (keeping the user's font scale) and densityDpi on the metrics
     * of these resources. A size of 0 or less falls back to the design size of that side.
     */
    static void convert(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (sizeInDp <= 0) {
            sizeInDp = isBaseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        int screenPx = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenPx <= 0 || sizeInDp <= 0) {
            return;
        }
        float density = screenPx / sizeInDp;
        float fontScale = resources.getConfiguration().fontScale;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = density * (fontScale > 0 ? fontScale : 1f);
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
