/*
 * Application base that keeps a process-wide registry of objects, chiefly activities, and runs
 * app-wide setup. onCreate publishes the singleton and adds itself to the registry. It then sets
 * up screen adaptation, pull-to-refresh defaults, the network receiver, language and key-value
 * storage, and finally starts a background looper. register, unregister, logout and
 * finishActivites all work on that registry, and onNetChanged forwards network events to every
 * registered object except the application itself. Subclasses supply doLogout and refreshToken.
 */
package com.lanrerio.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.hjq.language.MultiLanguages;
import com.lanrerio.base.activity.BaseActivity;
import com.lanrerio.base.exception.CrashHandler;
import com.lanrerio.base.receiver.NetStateListener;
import com.lanrerio.base.receiver.NetStateReceiver;
import com.lanrerio.base.utils.LogUtil;
import com.lanrerio.base.utils.MMKVUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixnotia.res.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

public abstract class BaseApp extends Application implements NetStateListener {

    /**
     * Set in onCreate, so getInstance returns null before that runs.
     */
    private static BaseApp baseApp;
    public static final String TAG = "lanrerio";
    public boolean betaMode = false;
    /**
     * Posts to the looper of the "baseHandler" thread started in onCreate; null until then.
     */
    public Handler mHandler;
    /**
     * Last BaseActivity passed to register. It is volatile so other threads see the latest value.
     * unregister never clears it, which is why hasValidActivity also checks that it is not
     * finishing or destroyed.
     */
    public volatile BaseActivity activity;
    private CrashHandler crashHander = new CrashHandler();
    /**
     * Registry shared by register, unregister, logout, finishActivites and onNetChanged; Vector
     * synchronizes each add and remove.
     */
    private Vector<Object> monitors = new Vector<Object>();
    /**
     * A no-argument Handler binds to the looper of the constructing thread, which for an
     * Application is the main thread.
     */
    public Handler uiHandler = new Handler();

    private NetStateReceiver netWorkReceiver;

    public static BaseApp getInstance() {
        return baseApp;
    }

    public boolean hasValidActivity() {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * Any object may be registered, and a BaseActivity also becomes the current activity. An
     * object already registered is not added again, so registering twice still holds one entry.
     */
    public void register(Object object) {
        if (object instanceof BaseActivity) {
            this.activity = (BaseActivity) object;
        }
        // Each object is held once, so a single unregister lets it go however often it registered.
        if (!monitors.contains(object)) monitors.add(object);
    }

    public void unregister(Object monitor) {
        monitors.remove(monitor);
    }


    /**
     * Finishes the task stack of every registered activity that is not yet destroyed, then opens
     * activityClass if one is given; null only clears. Exceptions in the loop are caught so the
     * new activity still opens.
     */
    public void logout(Class<?> activityClass) {
        try {
            for (Object object : monitors) {
                if (object == null || !(object instanceof BaseActivity)) {
                    continue;
                }
                BaseActivity activity = (BaseActivity) object;
                if (!activity.isDestroyed()) {
                    activity.finishAffinity();
                }
            }
        } catch (Exception e) {

        }
        if (activityClass != null) {
            openActivity(activityClass);
        }
    }

    /**
     * Matches by simple class name, so passing "MainActivity" finishes every live registered
     * instance whose class has that simple name.
     */
    public void finishActivites(String... activityNames) {
        for (Object object : monitors) {
            if (object == null || !(object instanceof BaseActivity)) {
                continue;
            }
            BaseActivity activity = (BaseActivity) object;
            String activityName = object.getClass().getSimpleName();
            if (!activity.isDestroyed() && Arrays.asList(activityNames).contains(activityName)) {
                activity.finish();
            }
        }
    }

    public abstract void doLogout();

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;

        // Added directly rather than through register, which is why onNetChanged has to skip
        // BaseApp entries.
        monitors.add(this);

        initAutoSize();

        initRefreshLayout();

        initNetworkListener();

        MultiLanguages.init(this);

        MMKVUtil.INSTANCE.init(this);

        // Long-lived thread whose looper backs mHandler.
        HandlerThread baseHandler = new HandlerThread("baseHandler");
        baseHandler.start();
        mHandler = new Handler(baseHandler.getLooper());
    }

    /**
     * 记录activity数量
     * @param number
     */
    public void updateActivityCount(int number){
        // Stored under "activities", the same key isAppBackground reads. That read defaults to 0,
        // so the app counts as background until a count is written.
        MMKVUtil.INSTANCE.encode("activities",number);
    }

    public  boolean isAppBackground(){
        int number = MMKVUtil.INSTANCE.decodeInt("activities", 0);
        LogUtil.d(TAG, "isAppBackground：" + number);
        return number == 0;
    }


    /**
     * 网络监听
     */
    protected void initNetworkListener() {
        netWorkReceiver = new NetStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(netWorkReceiver, intentFilter);
    }

    private void initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.text_color,android.R.color.white);
            return new MaterialHeader(context);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setDrawableSize(20);

            return footer;
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        // 绑定语种
        super.attachBaseContext(MultiLanguages.attach(base));
    }


    private void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);

        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {

            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        });
        customAdaptForExternal();
    }

    private void customAdaptForExternal() {
    }




    @Override
    public void onNetChanged(int networkType, int signalStrength) {
        // Each registered object that is not a BaseApp is cast to NetStateListener. An object that
        // doesn't implement it throws during the cast, and the catch moves on to the next one.
        for (Object o: monitors) {
            if(o instanceof BaseApp){
                continue;
            }
            try {
                ((NetStateListener)o).onNetChanged(networkType,signalStrength);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Passing null finishes the stacks without opening anything; the receiver from
        // initNetworkListener is released afterwards.
        logout(null);
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
        }
    }

    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent(baseApp, pClass);
        // NEW_TASK is required when starting an activity from a non-activity context such as this
        // application; SINGLE_TOP reuses an instance already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        openActivity(intent);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }


    public abstract void refreshToken();

}
