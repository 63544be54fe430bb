/*
 * Second setup step. Three rulers pick a money value, a jynum value and an hnum value, each
 * mirrored as an integer into its text view. The button parses the texts into the first stored
 * SmokingjcModel, which the first step already saved, leaving its age and daily count unchanged.
 * It then saves the model and clears the "firstinto" preference. With the "isseting" extra, the
 * screen preloads saved values, hides the back controls and returns result 1001; otherwise it
 * opens GuideActivity3.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.FinishEvent;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;
import com.zkk.view.rulerview.RulerView;

import kotlin.Pair;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class GuideActivity2 extends BaseActivity {
    private HashMap viewCache;
    /**
     * Ruler starting positions. In edit mode each is replaced by the matching saved value.
     */
    private float moneyValue = 15;
    private float jyNum = 11;
    private float hnumValue = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide2;
    }

    /**
     * Closes this step when GuideActivity3 posts a FinishEvent, so leaving the guide does not
     * return here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void finiheven(FinishEvent event) {
        this.finish();
    }

    @Override
    protected void init() {
        this.prepareScreen();
        ((RulerView) this.findCachedView(ViewIds.ruler_xyjg)).setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                // The view ids from the first step are reused here: in this layout, ruler_xyjg and
                // tv_xyjg hold the money value, and ruler_cysl and tv_cysl hold jynum.
                TextView tv_xyjg = (TextView) GuideActivity2.this.findCachedView(ViewIds.tv_xyjg);
                tv_xyjg.setText(String.valueOf((int) value));
            }
        });
        final boolean isSetting = getIntent().getBooleanExtra("isseting", false);
        // This row is only read in edit mode; the click handler loads it again instead of reusing
        // this reference.
        SmokingjcModel model = LitePal.findFirst(SmokingjcModel.class);
        if (isSetting) {
            ((QMUIAlphaTextView) this.findCachedView(ViewIds.btn_next)).setText("完成");
            // Each saved value is shown as its integer text, matching what parseInt reads back on
            // save.
            moneyValue = model.getMoney();
            TextView tv_xyjg = (TextView) this.findCachedView(ViewIds.tv_xyjg);
            tv_xyjg.setText(String.valueOf(model.getMoney()));
            jyNum = model.getJynum();
            TextView tv_cysl = (TextView) this.findCachedView(ViewIds.tv_cysl);
            tv_cysl.setText(String.valueOf(model.getJynum()));
            hnumValue = model.getHnum();
            TextView tv_xynum = (TextView) this.findCachedView(ViewIds.tv_xynum);
            tv_xynum.setText(String.valueOf(model.getHnum()));
            // no way back to the previous guide step while editing
            TextView sybtv = (TextView) this.findCachedView(ViewIds.tv_syb);
            sybtv.setVisibility(View.GONE);
            QMUIAlphaImageButton sybbtn = (QMUIAlphaImageButton) this.findCachedView(ViewIds.qib_syb);
            sybbtn.setVisibility(View.GONE);
        }

        ((RulerView) this.findCachedView(ViewIds.ruler_xyjg)).setValue(moneyValue, 0.0F, 200.0F, 1.0F);
        ((RulerView) this.findCachedView(ViewIds.ruler_cysl)).setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                // This ruler, which holds jynum, is limited to 0 to 100, while the money and hnum
                // rulers run from 0 to 200.
                TextView tv_cysl = (TextView) GuideActivity2.this.findCachedView(ViewIds.tv_cysl);
                tv_cysl.setText(String.valueOf((int) value));
            }
        });
        ((RulerView) this.findCachedView(ViewIds.ruler_cysl)).setValue(jyNum, 0.0F, 100.0F, 1.0F);
        ((RulerView) this.findCachedView(ViewIds.ruler_xynum)).setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public final void onValueChange(float value) {
                TextView tv_xynum = (TextView) GuideActivity2.this.findCachedView(ViewIds.tv_xynum);
                tv_xynum.setText(String.valueOf((int) value));
            }
        });
        ((RulerView) this.findCachedView(ViewIds.ruler_xynum)).setValue(hnumValue, 0.0F, 200.0F, 1.0F);
        ((QMUIAlphaTextView) this.findCachedView(ViewIds.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The row is fetched fresh. It must already exist because the first step saved it,
                // and only money, jynum and hnum are overwritten.
                SmokingjcModel model = LitePal.findFirst(SmokingjcModel.class);
                TextView tv_xyjg = (TextView) GuideActivity2.this.findCachedView(ViewIds.tv_xyjg);
                // Integer.parseInt accepts these texts because every listener writes (int) value
                // and edit mode writes the int getters.
                model.setMoney(Integer.parseInt(tv_xyjg.getText().toString()));
                TextView tv_cysl = (TextView) GuideActivity2.this.findCachedView(ViewIds.tv_cysl);
                model.setJynum(Integer.parseInt(tv_cysl.getText().toString()));
                TextView tv_xynum = (TextView) GuideActivity2.this.findCachedView(ViewIds.tv_xynum);
                model.setHnum(Integer.parseInt(tv_xynum.getText().toString()));
                model.saveOrUpdate();
                // Cleared on every save, in edit mode too; apply writes in the background.
                SharedPreferences sp = GuideActivity2.this.getSharedPreferences("firstinto", MODE_PRIVATE);
                sp.edit().putBoolean("firstinto", false).apply();
                if (isSetting) {
                    Intent intent = new Intent();
                    // Result code 1001 tells the caller the edit finished; the intent carries no
                    // data.
                    GuideActivity2.this.setResult(1001, intent);
                    GuideActivity2.this.finish();
                } else {
                    // Step three reads the saved row in its init, so the save above has to happen
                    // before this start.
                    AnkoInternals.internalStartActivity(GuideActivity2.this, GuideActivity3.class, new Pair[0]);
                }
            }
        });
    }

    /**
     * Reached through GuideActivity2_ViewBinding for the two back controls; finishing reveals the
     * previous screen.
     */
    @OnClick
    public final void onClick(View view) {
        int id = view.getId();
        // Any other id is ignored; the binding only wires these two.
        if (id == R.id.qib_syb || id == R.id.tv_syb) {
            GuideActivity2.this.finish();
        }
    }

    /**
     * Lazy view cache: the first request for an id calls findViewById, and later requests return
     * the stored view.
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
