/*
 * Starts the ad SDK with the current channel's app id, read from AdConfig when init is called.
 * get() returns the SDK's manager, from which BannerAdHelper and TopBarActivity create ad loaders.
 */
package com.landaza.smoking.jieyan.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.landaza.smoking.jieyan.App;

public class AdManagerHolder {
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder().appId(AdConfig.getAppId()).build(), callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
