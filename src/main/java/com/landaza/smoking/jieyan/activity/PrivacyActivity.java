/*
 * Shows one of three bundled HTML documents in a WebView, chosen by the int "type" extra, and sets
 * the title bar text to match. After a page finishes loading, it runs two page functions that
 * insert the company name and the app name from string resources. Views are looked up through a
 * per-activity cache. Launching goes through the static navigator, which puts the type into the
 * intent.
 */
package com.landaza.smoking.jieyan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.base.BaseActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

public final class PrivacyActivity extends BaseActivity {
    public static final PrivacyNavigator navigator = new PrivacyNavigator();
    /**
     * Maps view ids to views found by findViewCached; created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * type becomes the "type" extra. 0 is the privacy policy, 2 the purchase notice, and any other
     * value the user agreement.
     */
    public static final void start(Context context, int type) {
        navigator.launch(context, type);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void setupViews() {
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
        // A missing extra reads as 0, so the privacy policy is shown by default.
        int type = getIntent().getIntExtra("type", 0);
        WebView webView = (WebView) findViewCached(ViewIds.webView);
        WebSettings settings = webView.getSettings();
        // The pages' setCompany and textModify functions are called from onPageFinished, and that
        // only works with JavaScript enabled.
        settings.setJavaScriptEnabled(true);
        ((WebView) findViewCached(ViewIds.webView)).setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The resource text is placed inside single quotes, so a company name X gives the
                // script setCompany('X').
                String setCompany = "setCompany('" + PrivacyActivity.this.getString(R.string.companyname) + "')";
                ((WebView) PrivacyActivity.this.findViewCached(ViewIds.webView)).evaluateJavascript(setCompany, SetCompanyCallback.instance);
                // Queued after setCompany. Both calls hand their results to shared callbacks that
                // ignore them.
                String textModify = "textModify('" + PrivacyActivity.this.getString(R.string.app_name) + "')";
                ((WebView) PrivacyActivity.this.findViewCached(ViewIds.webView)).evaluateJavascript(textModify, TextModifyCallback.instance);
            }
        });
        // type 0: privacy policy, 2: purchase notice, anything else: user agreement
        if (type == 0) {
            ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle("隐私政策");
            ((WebView) findViewCached(ViewIds.webView)).loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type != 2) {
            ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle("用户协议");
            ((WebView) findViewCached(ViewIds.webView)).loadUrl("file:///android_asset/user_agreement.html");
        } else {
            ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle("购买须知");
            ((WebView) findViewCached(ViewIds.webView)).loadUrl("file:///android_asset/vip.html");
        }
    }

    /**
     * Returns the view for an id and calls findViewById only when the map holds no non-null entry
     * for it. A view that is not found is looked up again on each call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    /**
     * Launch logic lives in one static instance; the private constructor stops other code from
     * creating more.
     */
    public static final class PrivacyNavigator {
        private PrivacyNavigator() {
        }

        public final void launch(Context context, int type) {
            // A null context starts nothing; otherwise the type goes into the intent as the "type"
            // extra that setupViews reads.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PrivacyActivity.class, new Pair[]{TuplesKt.to("type", type)});
            }
        }
    }
}
