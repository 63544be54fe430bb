// Stand-in for the Pangle ad SDK's splash ad: a placeholder view; once attached it reports shown, then time over after 3 s.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(View view) {
        this.view = view;
        // A detached view keeps these until it is attached; the countdown starts then.
        view.post(() -> listener.onAdShow(view, getInteractionType()));
        view.postDelayed(() -> {
            if (view.isAttachedToWindow()) {
                listener.onAdTimeOver();
            }
        }, 3000);
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    // The placeholder offers nothing to download, so the download stays idle.
    public void setDownloadListener(TTAppDownloadListener listener) {
        listener.onIdle();
    }
}
