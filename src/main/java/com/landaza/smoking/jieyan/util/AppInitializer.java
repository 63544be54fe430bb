/*
 * Points RxHttp's base URL at AppConstants.BASE_URL, so the app's relative requests go to the
 * config server.
 */
package com.landaza.smoking.jieyan.util;

import android.app.Application;

import com.landaza.smoking.jieyan.common.AppConstants;

import rxhttp.wrapper.param.RxHttp;

public final class AppInitializer {
    public static void init(Application application) {
        RxHttp.setBaseUrl(AppConstants.BASE_URL);
    }
}
