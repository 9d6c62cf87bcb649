// Stand-in for AndroidAutoSize's AutoSizeConfig: the design size (in dp) the layouts were drawn
// for, the current screen size (in px), and the listener AutoSize reports each adaptation to.
// The design size comes from the application's manifest meta-data "design_width_in_dp" and
// "design_height_in_dp" (360 x 640 when absent).
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT = "design_height_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application application;
    private float designWidthInDp = 360;
    private float designHeightInDp = 640;
    private int screenWidth;
    private int screenHeight;
    private boolean customFragment;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design size from the manifest and the screen size; later calls do nothing. */
    synchronized void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                designWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH, (int) designWidthInDp);
                designHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT, (int) designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // keeps the defaults
        }
        int[] size = ScreenUtils.getScreenSize(app);
        screenWidth = size[0];
        screenHeight = size[1];
    }

    Application getApplication() {
        return application;
    }

    public float getDesignWidthInDp() {
        return designWidthInDp;
    }

    public float getDesignHeightInDp() {
        return designHeightInDp;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Whether fragments adapt to their own CustomAdapt size. Here the app's fragments convert the
     * density themselves (BaseFragment.onCreate), so AutoSize keeps the flag only.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }
}
