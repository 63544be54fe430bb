/*
 * Application entry point. It keeps itself in a static field for global access and installs
 * MultiDex before anything else loads. In onCreate it then starts the swipe-back, initializer,
 * LitePal storage and Umeng analytics setup.
 */
package com.landaza.smoking.jieyan;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.landaza.smoking.jieyan.common.AppConstants;
import com.landaza.smoking.jieyan.util.AppInitializer;
import com.umeng.commonsdk.UMConfigure;

import runtime.config.flags.RuntimeFlags;

import org.litepal.LitePal;

public class App  extends Application {
    /**
     * This is set in onCreate, so getContext returns null before the application has been created.
     */
    private static App instance;

    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing here lets classes in secondary dex
        // files load during the initialization below.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library calls, so any code they run can already reach getContext.
        instance = this;
        RuntimeFlags.setEnabled(true);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        UMConfigure.preInit(this, AppConstants.UMENG_APP_KEY, getString(R.string.channel));

    }
}
