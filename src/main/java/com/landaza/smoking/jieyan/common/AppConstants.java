package com.landaza.smoking.jieyan.common;

public final class AppConstants {
    /**
     * No real key is known: a placeholder.
     */
    public static final String UMENG_APP_KEY = "umeng-app-key-placeholder";
    /**
     * The config server; -Djieyan.config.url=... points the app at another one.
     */
    public static final String BASE_URL = System.getProperty("jieyan.config.url", "http://localhost:18437/");
}
