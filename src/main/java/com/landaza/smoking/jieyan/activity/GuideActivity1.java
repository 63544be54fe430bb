/*
 * First step of the setup guide. Two rulers pick the age and daily-count values, and each ruler
 * mirrors its value as an integer into a text view. On the button, the texts are parsed back into
 * the first stored SmokingjcModel, creating one when none exists, and the model is saved with
 * LitePal. When opened with the "isseting" extra, the screen preloads the saved values and returns
 * result 1001 instead of moving on to GuideActivity2. A FinishEvent closes it; GuideActivity3
 * posts that event when leaving the guide.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.common.TopBarActivity;
import com.landaza.smoking.jieyan.entity.FinishEvent;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;
import com.zkk.view.rulerview.RulerView;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class GuideActivity1 extends TopBarActivity {
    private HashMap viewCache;

    /**
     * Initial ruler positions. In edit mode they are replaced by the saved age and daily count
     * before the rulers are set.
     */
    private float ageValue = 5;
    private float dailyNum = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide1;
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whatever thread posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void finiheven(FinishEvent event) {
        this.finish();
    }

    @Override
    protected void init() {
        ((RulerView) this.findCachedView(ViewIds.ruler_xyjg)).setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                // The ruler reports a float. Truncating it to int (12.0 becomes "12") keeps the
                // text readable by Integer.parseInt in the click handler.
                TextView tv_xyjg = (TextView) GuideActivity1.this.findCachedView(ViewIds.tv_xyjg);
                tv_xyjg.setText(String.valueOf((int) value));
            }
        });
        // when editing an existing setup, the screen returns a result instead of moving on
        final boolean isSetting = getIntent().getBooleanExtra("isseting", false);
        // The holder lets the click listener below replace the element with a new model when no
        // row exists yet, which a plain final local would not allow.
        Ref.ObjectRef<SmokingjcModel> modelRef = new Ref.ObjectRef<>();
        modelRef.element = LitePal.findFirst(SmokingjcModel.class);
        SmokingjcModel model;
        // Edit mode copies the saved row into the text views and into the fields that position the
        // rulers.
        if (isSetting) {
            ((QMUIAlphaTextView) this.findCachedView(ViewIds.btn_next)).setText("完成");
            model = modelRef.element;
            ageValue = model.getAge();
            TextView tv_xyjg = (TextView) this.findCachedView(ViewIds.tv_xyjg);
            tv_xyjg.setText(String.valueOf(model.getAge()));
            dailyNum = model.getDaynum();
            TextView tv_cysl = (TextView) this.findCachedView(ViewIds.tv_cysl);
            tv_cysl.setText(String.valueOf(model.getDaynum()));
        }

        // The rulers set up next span 0 to 200 in steps of 1. They start at ageValue and dailyNum,
        // which are either the defaults or the saved values.
        this.showBanner((FrameLayout) this.findCachedView(ViewIds.fl_container));
        ((RulerView) this.findCachedView(ViewIds.ruler_xyjg)).setValue(ageValue, 0.0F, 200.0F, 1.0F);
        ((RulerView) this.findCachedView(ViewIds.ruler_cysl)).setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                TextView tv_cysl = (TextView) GuideActivity1.this.findCachedView(ViewIds.tv_cysl);
                tv_cysl.setText(String.valueOf((int) value));
            }
        });
        ((RulerView) this.findCachedView(ViewIds.ruler_cysl)).setValue(dailyNum, 0.0F, 200.0F, 1.0F);
        ((QMUIAlphaTextView) this.findCachedView(ViewIds.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // On the first save no row was found, so a fresh model is created and kept in the
                // holder, and saveOrUpdate then inserts it.
                if (modelRef.element == null) {
                    modelRef.element = new SmokingjcModel();
                }

                SmokingjcModel model = modelRef.element;
                TextView tv_xyjg = (TextView) GuideActivity1.this.findCachedView(ViewIds.tv_xyjg);
                // Values come from the text views, not the rulers, so what gets saved is the last
                // integer shown.
                model.setAge(Integer.parseInt(tv_xyjg.getText().toString()));
                TextView tv_cysl = (TextView) GuideActivity1.this.findCachedView(ViewIds.tv_cysl);
                model.setDaynum(Integer.parseInt(tv_cysl.getText().toString()));
                // saveOrUpdate either inserts the new model or updates the row findFirst returned,
                // and the later steps read that row back with findFirst.
                model.saveOrUpdate();
                if (isSetting) {
                    Intent intent = new Intent();
                    // Result code 1001 tells the caller the edit finished; the intent carries no
                    // data.
                    GuideActivity1.this.setResult(1001, intent);
                    GuideActivity1.this.finish();
                } else {
                    // A new setup continues to the second step, while this screen stays open below
                    // it until a FinishEvent closes it.
                    AnkoInternals.internalStartActivity(GuideActivity1.this, GuideActivity2.class, new Pair[0]);
                }
            }
        });
    }

    /**
     * Same lazy view cache as the other guide screens: findViewById runs on the first request for
     * an id, and later requests reuse the stored view.
     */
    public View findCachedView(int resId) {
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
