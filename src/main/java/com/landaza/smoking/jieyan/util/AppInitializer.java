package com.landaza.smoking.jieyan.util;

import android.app.Application;

import com.landaza.smoking.jieyan.common.AppConstants;

import k.f.i.p;

public final class AppInitializer {
    public static void init(Application application) {
        p.setBaseUrl(AppConstants.BASE_URL);
    }
}
