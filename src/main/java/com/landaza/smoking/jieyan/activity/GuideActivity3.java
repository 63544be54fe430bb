/*
 * Last setup step. It reads the saved SmokingjcModel and shows three derived totals. Any forward
 * button posts a FinishEvent, which closes the earlier guide screens, and then opens MainActivity;
 * the back controls only close this screen.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.FinishEvent;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public final class GuideActivity3  extends BaseActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide3;
    }

    @Override
    protected void init() {
        SmokingjcModel model = LitePal.findFirst(SmokingjcModel.class);
        // Total count = age × 365 × daynum. With the defaults 5 and 5 that is 5 × 365 × 5 = 9125.
        // At the ruler maxima, the later product 200 × 365 × 200 × 100 = 1,460,000,000 still fits
        // in an int.
        int cynum = model.getAge() * 365 * model.getDaynum();
        TextView cy_cynum = (TextView) this.findCachedView(ViewIds.tv_cynum);
        cy_cynum.setText(String.valueOf(cynum));
        // Casting to double before dividing keeps the fraction of money/hnum: 15 / 20 = 0.75, and
        // 0.75 × 9125 is shown as "6843.75". Integer division would give 0 here.
        double cym = (double) model.getMoney() / model.getHnum() * cynum;
        TextView tv_cymoney = (TextView) this.findCachedView(ViewIds.tv_cymoney);
        tv_cymoney.setText(String.format("%.2f", cym));
        // With jynum 11 this is 9125 × 11 = 100375.
        int num = cynum * model.getJynum();
        TextView tv_srjy = (TextView) this.findCachedView(ViewIds.tv_srjy);
        tv_srjy.setText(String.valueOf(num));
    }

    @OnClick
    public final void onClick(View view) {
        int id = view.getId();
        // every button except the back ones closes the guide and opens the main screen
        if (id != R.id.qib_syb && id != R.id.tv_syb) {
            EventBus.getDefault().post(new FinishEvent());
            Intent intent = new Intent(mContext, MainActivity.class);
            // CLEAR_TOP reuses a MainActivity already in the task and finishes the activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs for every click, so the back controls simply close this step.
        GuideActivity3.this.finish();
    }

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
