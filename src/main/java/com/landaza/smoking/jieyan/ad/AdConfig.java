/*
 * Process-wide static ad state that lives for the whole process. TopBarActivity reads the switches
 * and limits and bumps the counters. Each channel's config string is stored by its setter under
 * that channel's name. Every getter looks up the current channel through R.string.channel at call
 * time, splits its config on commas and returns one position. Setters therefore only need to run
 * before the getters, and an unset channel yields empty ids.
 */
package com.landaza.smoking.jieyan.ad;

import com.landaza.smoking.jieyan.App;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.common.AppConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad switches, limits and counters, and the per-channel ad ids from the app config. A channel's
 * config is "appId,splashId,bannerId,interstitialId,configKey".
 */
public class AdConfig {
    /**
     * When true, TopBarActivity shows neither full-screen ads nor banners.
     */
    public static boolean closeAd = false;
    public static int vacation = 0;
    /**
     * Caps full-screen ads counted in primaryAdCount. Nothing here resets the count.
     */
    public static int primaryAdLimit = 10;
    /**
     * Caps banner loads counted in secondaryAdCount.
     */
    public static int secondaryAdLimit = 8;
    public static int primaryAdCount = 0;
    public static int secondaryAdCount = 0;
    public static String umengAppKey = AppConstants.UMENG_APP_KEY;
    public static String appName;
    /**
     * Keyed by channel name. A null config is stored as null and part() treats it as missing.
     */
    private static final Map<String, String> channelConfigs = new HashMap<>();

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiConfig(String config) {
        channelConfigs.put("huawei", config);
    }

    public static void setVivoConfig(String config) {
        channelConfigs.put("vivo", config);
    }

    public static void setXiaomiConfig(String config) {
        channelConfigs.put("xiaomi", config);
    }

    public static void setOppoConfig(String config) {
        channelConfigs.put("oppo", config);
    }

    public static void setThreeConfig(String config) {
        channelConfigs.put("three", config);
    }

    /**
     * Part i of the current channel's config; channels other than huawei, vivo, xiaomi and oppo
     * read "three". Empty when missing.
     */
    private static String part(int i) {
        String channel = App.getContext().getString(R.string.channel);
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                break;
            default:
                // Every other channel value shares the "three" config.
                channel = "three";
        }
        String config = channelConfigs.get(channel);
        // String.split drops trailing empty strings, so "a,b,,," yields two parts and parts 2 to 4
        // come back as "".
        String[] parts = config == null ? new String[0] : config.split(",");
        // Each part is trimmed, so "x, y" gives part(1) = "y". An index past the end gives "".
        return i < parts.length ? parts[i].trim() : "";
    }

    public static String getAppId() {
        return part(0);
    }

    public static String getSplashId() {
        return part(1);
    }

    public static String getBannerId() {
        return part(2);
    }

    public static String getInterstitialId() {
        return part(3);
    }

    public static String getConfigKey() {
        String key = part(4);
        // A missing or empty fifth part falls back to "1".
        return key.isEmpty() ? "1" : key;
    }
}
