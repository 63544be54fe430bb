// Stand-in for the Pangle ad SDK's full-screen ad: a placeholder dialog that reports shown and closes by itself after 3 s.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    private final AdSlot slot;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TextView view = TTAdNative.placeholder(activity, slot, Color.DKGRAY);
        view.setTextSize(32);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnShowListener(d -> listener.onAdShow());
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        // Pangle's own full-screen ad stays up until the user closes it, while this placeholder
        // dismisses itself after 3 s, which also fires onAdClose.
        view.postDelayed(() -> {
            if (view.isAttachedToWindow()) {
                dialog.dismiss();
            }
        }, 3000);
    }
}
