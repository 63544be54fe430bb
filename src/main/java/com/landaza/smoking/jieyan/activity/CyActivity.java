package com.landaza.smoking.jieyan.activity;

import android.content.Intent;

import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.CyEvent;
import com.landaza.smoking.jieyan.entity.Smokingmodel;
import com.landaza.smoking.jieyan.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Records one cigarette now, tells the home screen and closes. Before the set-up guide is done it
 * opens the guide instead, since the home screen counts with the set-up.
 */
public class CyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cy;
    }

    @Override
    protected void init() {
        if (getSharedPreferences("firstinto", MODE_PRIVATE).getBoolean("firstinto", true)) {
            startActivity(new Intent(mActivity, GuideActivity1.class));
        } else {
            Smokingmodel model = new Smokingmodel();
            model.setDate(DateUtils.getToday());
            model.setXxdate(DateUtils.getNowTime());
            model.save();
            EventBus.getDefault().post(new CyEvent());
        }
        finish();
    }
}
