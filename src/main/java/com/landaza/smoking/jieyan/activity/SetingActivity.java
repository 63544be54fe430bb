/*
 * Shows the stored smoking settings and lets the user reopen the two guide screens to change them.
 * refreshSummary reads the first SmokingjcModel row from LitePal and writes its five values, with
 * units, into text views. It runs once in setupViews and again whenever a guide screen returns
 * result code 1001 for request 100. Another button returns to MainActivity, and the ad container
 * frame is passed to showBanner.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.common.TopBarActivity;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class SetingActivity extends TopBarActivity {
    private HashMap viewCache;

    /**
     * Each value is shown with its unit appended, so an age of 5 reads "5年" and a daily count of
     * 20 reads "20支".
     */
    private final void refreshSummary() {
        SmokingjcModel smokingjcModel = LitePal.findFirst(SmokingjcModel.class);
        TextView textView = (TextView) findViewCached(ViewIds.tvYn);
        textView.setText(smokingjcModel.getAge() + "年");
        TextView textView2 = (TextView) findViewCached(ViewIds.tvMrcyl);
        textView2.setText(smokingjcModel.getDaynum() + "支");
        TextView textView3 = (TextView) findViewCached(ViewIds.tvXyjg);
        textView3.setText(smokingjcModel.getMoney() + "元");
        TextView textView4 = (TextView) findViewCached(ViewIds.tvMhzs);
        textView4.setText(smokingjcModel.getHnum() + "支");
        TextView textView5 = (TextView) findViewCached(ViewIds.tvJy);
        textView5.setText(smokingjcModel.getJynum() + "mg");
    }

    /**
     * Keeps each id's view in a map created on first use, and only a non-null cached entry skips
     * findViewById.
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
        return R.layout.activity_seting;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the guide screens are started with request code 100 and report changes with 1001
        if (requestCode == 100 && resultCode == 1001) {
            // Any other request or result code leaves the summary unchanged.
            refreshSummary();
        }
    }

    @Override
    protected void setupViews() {
        ((QMUITopBarLayout) findViewCached(ViewIds.topbar)).setTitle("设置");
        ((TextView) findViewCached(ViewIds.btnToMain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(SetingActivity.this.mActivity, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are closed instead of another MainActivity being stacked on
                // top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SetingActivity.this.startActivity(intent);
            }
        });
        ((RelativeLayout) findViewCached(ViewIds.guide2RowFirst)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // All three rows of this group open GuideActivity2. Each passes "isseting" as true
                // and uses request code 100, so onActivityResult can pick up a change.
                AnkoInternals.internalStartActivityForResult(SetingActivity.this, GuideActivity2.class, 100, new Pair[]{TuplesKt.to("isseting", Boolean.TRUE)});
            }
        });
        ((RelativeLayout) findViewCached(ViewIds.guide2RowSecond)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnkoInternals.internalStartActivityForResult(SetingActivity.this, GuideActivity2.class, 100, new Pair[]{TuplesKt.to("isseting", Boolean.TRUE)});
            }
        });
        ((RelativeLayout) findViewCached(ViewIds.guide2RowThird)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnkoInternals.internalStartActivityForResult(SetingActivity.this, GuideActivity2.class, 100, new Pair[]{TuplesKt.to("isseting", Boolean.TRUE)});
            }
        });
        ((RelativeLayout) findViewCached(ViewIds.guide1RowFirst)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The other group's two rows open GuideActivity1 with the same request code and
                // extra, so both guides refresh the summary the same way.
                AnkoInternals.internalStartActivityForResult(SetingActivity.this, GuideActivity1.class, 100, new Pair[]{TuplesKt.to("isseting", Boolean.TRUE)});
            }
        });
        ((RelativeLayout) findViewCached(ViewIds.guide1RowSecond)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnkoInternals.internalStartActivityForResult(SetingActivity.this, GuideActivity1.class, 100, new Pair[]{TuplesKt.to("isseting", Boolean.TRUE)});
            }
        });
        // Fills the summary on first display; later refreshes come only through onActivityResult.
        refreshSummary();
        showBanner((FrameLayout) findViewCached(ViewIds.adContainer));
    }
}
