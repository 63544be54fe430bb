/*
 * A started service whose tick runs on a main-thread Handler. Every start cancels the pending tick
 * and runs it at once, so repeated starts restart the one-minute chain instead of adding a second
 * one. START_STICKY asks the system to restart the service after it is killed. onDestroy cancels
 * the tick.
 */
package com.landaza.smoking.jieyan.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.landaza.smoking.jieyan.entity.MessageEvent;
import com.landaza.smoking.jieyan.util.LifeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the life left as a refresh MessageEvent at once and then every minute.
 */
public class MyLifeService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(MessageEvent.refreshEvent(LifeUtils.getLifeModel(MyLifeService.this)));
            // The tick reposts itself, so the chain runs until removeCallbacks stops it.
            handler.postDelayed(this, 60 * 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(tick);
        tick.run();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started.
        return null;
    }
}
