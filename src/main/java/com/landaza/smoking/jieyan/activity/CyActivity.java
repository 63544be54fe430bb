package com.landaza.smoking.jieyan.activity;

import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.CyEvent;
import com.landaza.smoking.jieyan.entity.Smokingmodel;
import com.landaza.smoking.jieyan.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Records one cigarette now, tells the home screen and closes.
 */
public class CyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cy;
    }

    @Override
    protected void init() {
        Smokingmodel model = new Smokingmodel();
        model.setDate(DateUtils.getToday());
        model.setXxdate(DateUtils.getNowTime());
        model.save();
        EventBus.getDefault().post(new CyEvent());
        finish();
    }
}
