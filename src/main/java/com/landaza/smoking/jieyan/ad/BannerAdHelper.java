/*
 * One shared helper for banner requests. TopBarActivity.showBanner sets the activity and the
 * closeable flag, then calls loadBanner. The request asks for an express banner as wide as the
 * screen in dp and 60 dp tall. A loaded ad view replaces the container's content and makes the
 * container visible, while an error empties the container.
 */
package com.landaza.smoking.jieyan.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads a banner into a container for the activity last set. A closeable banner is removed when
 * tapped.
 */
public class BannerAdHelper {
    /**
     * Shared by all screens, so activity and closeable hold whatever the last caller set.
     * setActivity must run before loadBanner.
     */
    private static final BannerAdHelper instance = new BannerAdHelper();
    private Activity activity;
    private boolean closeable;

    public static BannerAdHelper getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void loadBanner(FrameLayout container) {
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(AdConfig.getBannerId())
            .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity), 60)
            .build();
        AdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "banner: " + message);
                // Only the content is cleared here. The container's visibility stays as it was.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used.
                View view = ads.get(0).getExpressAdView();
                ads.get(0).setExpressInteractionListener((v, type) -> Log.d("广告TAG", "banner onAdShow"));
                if (closeable) {
                    view.setOnClickListener(v -> container.removeView(v));
                }
                // Clearing first keeps repeated loads from stacking banners in one container.
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            }
        });
    }
}
