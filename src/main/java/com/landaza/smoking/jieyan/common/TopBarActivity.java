/*
 * Adds ad helpers on top of BaseActivity. showInterstitial either loads a full-screen video ad and
 * runs the hook handlePendingClick when the ad closes or fails, or runs the hook at once when no
 * ad is due. showBanner points the shared BannerAdHelper at this screen and loads a banner while
 * under the banner limit. Both read and bump AdConfig's process-wide counters, so the limits apply
 * across all screens.
 */
package com.landaza.smoking.jieyan.common;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.landaza.smoking.jieyan.ad.AdConfig;
import com.landaza.smoking.jieyan.ad.AdManagerHolder;
import com.landaza.smoking.jieyan.ad.BannerAdHelper;
import com.landaza.smoking.jieyan.base.BaseActivity;

/**
 * Screens with ads: a full-screen ad before a pending click, and a banner in a container.
 */
public abstract class TopBarActivity extends BaseActivity {

    /**
     * Shows a full-screen ad when one is due (counting it) and runs handlePendingClick once it
     * closes or fails; with no ad due, runs it at once.
     */
    protected void showInterstitial() {
        // With a limit of 10, the 11th call skips the ad and runs the pending click at once.
        if (AdConfig.closeAd || AdConfig.primaryAdCount >= AdConfig.primaryAdLimit) {
            handlePendingClick();
            return;
        }
        // Counted before loading, so a failed load still uses up one of the limit.
        AdConfig.primaryAdCount++;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getInterstitialId()).build();
        AdManagerHolder.get().createAdNative(this).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the pending action still runs, without an ad.
                handlePendingClick();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClose() {
                        // The pending action waits until the user closes the ad.
                        handlePendingClick();
                    }
                });
                ad.showFullScreenVideoAd(TopBarActivity.this);
            }
        });
    }

    /**
     * Empty by default. A subclass puts here what should happen after the ad.
     */
    protected void handlePendingClick() {
    }

    protected void loadBanner(FrameLayout container) {
        // Each request counts, including ones that fail. closeAd is checked by showBanner, not
        // here.
        if (AdConfig.secondaryAdCount < AdConfig.secondaryAdLimit) {
            AdConfig.secondaryAdCount++;
            BannerAdHelper.getInstance().loadBanner(container);
        }
    }

    protected void showBanner(FrameLayout container) {
        if (!AdConfig.closeAd) {
            BannerAdHelper mBannerAd = BannerAdHelper.getInstance();
            mBannerAd.setActivity(this);
            // Not closeable, so tapping the banner leaves it in place.
            mBannerAd.setCloseable(false);
            loadBanner(container);
        }
    }
}
