/*
 * Feedback screen with a titled top bar whose back button closes it. Its submit image shows a
 * thank-you toast and closes the screen. Views are looked up through a per-activity cache that is
 * built lazily.
 */
package com.landaza.smoking.jieyan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.base.BaseActivity;

import java.util.HashMap;

public final class FeedbackActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("问题反馈");
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                FeedbackActivity.this.finish();
            }
        });
        ((ImageView) this.findCachedView(ViewIds.iv_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // the feedback is not sent anywhere; the screen only thanks and closes
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
                FeedbackActivity.this.finish();
            }
        });
    }

    /**
     * Returns the view for resId, calling findViewById only on the first request and reusing the
     * stored result afterwards. A null result is stored too, so a missing id gets looked up again
     * on every call.
     */
    public View findCachedView(int resId) {
        // The map is created on first use, not at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;

        Object cached = this.viewCache.get(resId);
        if (cached == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        } else {
            view = (View) cached;
        }

        return view;
    }
}
