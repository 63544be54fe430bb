// Stand-in for the Pangle ad SDK's loader: no network; a request with a code id (after init) gets a placeholder ad at once, else onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    // Why a request fails, or null when it gets an ad.
    private static String error(AdSlot slot) {
        return !TTAdSdk.isInitSuccess() ? "sdk not initialised" : TextUtils.isEmpty(slot.codeId) ? "empty code id" : null;
    }

    static TextView placeholder(Context context, AdSlot slot, int color) {
        TextView view = new TextView(context);
        view.setText("广告 " + slot.codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * This stub ignores timeoutMs, never calls onTimeout, and answers the listener before
     * returning. The Pangle SDK instead loads over the network, calls back later, and reports
     * onTimeout when the timeout passes.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        String error = error(slot);
        if (error != null) {
            listener.onError(40006, error);
        } else {
            TextView view = placeholder(context, slot, Color.rgb(255, 140, 0));
            view.setTextSize(32);
            listener.onSplashAdLoad(new TTSplashAd(view));
        }
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        String error = error(slot);
        if (error != null) {
            listener.onError(40006, error);
        } else {
            TextView view = placeholder(context, slot, Color.GRAY);
            float density = context.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                slot.expressHeight > 0 ? (int) (slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view)));
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        String error = error(slot);
        if (error != null) {
            listener.onError(40006, error);
        } else {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot));
        }
    }
}
