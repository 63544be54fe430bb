/*
 * Home screen showing today's smoking statistics in one horizontal list and feature icons in
 * another, with an optional banner ad. Navigation is deferred: taps only record a target view id
 * or icon position and call showInterstitial. The handlePendingClick override later turns the
 * record into an activity start. cyUpdate rebuilds the statistics from LitePal records when init
 * runs and when a CyEvent is delivered. MyLifeService is started on entry.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ad.AdConfig;
import com.landaza.smoking.jieyan.ad.BannerAdHelper;
import com.landaza.smoking.jieyan.common.TopBarActivity;
import com.landaza.smoking.jieyan.adapter.CountAdapter;
import com.landaza.smoking.jieyan.adapter.IconAdapter;
import com.landaza.smoking.jieyan.entity.CountModel;
import com.landaza.smoking.jieyan.entity.CyEvent;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;
import com.landaza.smoking.jieyan.entity.Smokingmodel;
import com.landaza.smoking.jieyan.util.DateUtils;
import com.landaza.smoking.jieyan.util.SpUtils;
import com.landaza.smoking.jieyan.service.MyLifeService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MainActivity extends TopBarActivity {
    private CountAdapter countAdapter;
    private IconAdapter iconAdapter;

    /**
     * Id of the tapped button waiting for navigation, or -1 when none is waiting.
     * handlePendingClick checks it before pendingPosition.
     */
    private int pendingViewId = -1;
    /**
     * Position of the tapped icon waiting for navigation, or -1 when none is waiting.
     */
    private int pendingPosition = -1;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.bannerView) FrameLayout bannerView;
    @BindView(R.id.qib_cyz) QMUIAlphaImageButton qib_cyz;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The order is significant: position 0 opens today's saying and position 1 opens the life
     * timer in handlePendingClick.
     */
    public static List<Integer> getIconResIds() {
        List<Integer> resId = new ArrayList<>();
        resId.add(R.mipmap.ic_saying);
        resId.add(R.mipmap.ic_life);
        return resId;
    }

    private void initBanner() {
        // With ads closed, the banner container is never filled.
        if (AdConfig.closeAd) {
            return ;
        }
        BannerAdHelper mBannerAd = BannerAdHelper.getInstance();
        mBannerAd.setActivity(this);
        mBannerAd.setCloseable(false);
        loadBanner(bannerView);
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        topBar.setTitle("首页");
        topBar.addLeftImageButton(R.mipmap.ic_my, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,MineActivity.class));
            }
        });
        topBar.addRightImageButton(R.mipmap.ic_set, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingViewId = v.getId();
                showInterstitial();
            }
        });

        qib_cyz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingViewId = v.getId();
                showInterstitial();
            }
        });

        list1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The count adapter starts empty and is attached to list1 only inside cyUpdate, after its
        // first data set.
        countAdapter = new CountAdapter(null);
        iconAdapter = new IconAdapter(getIconResIds());
        list2.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pendingPosition = position;
                showInterstitial();
            }
        });
        initBanner();

        // MyLifeService starts and the first statistics load runs with a null event, because
        // cyUpdate does not read its argument.
        startService(new Intent(mContext, MyLifeService.class));
        cyUpdate(null);
    }

    @Override
    protected void handlePendingClick() {
        super.handlePendingClick();
        // A recorded button id wins over a recorded icon position, and only the id is reset to -1
        // after use.
        if (pendingViewId != -1) {
            Intent intent;
            switch (pendingViewId) {
                case R.id.qib_cyz:
                    intent = new Intent(mContext,CyActivity.class);
                    startActivity(intent);
                    break ;
                case R.id.top_bar_right_image:
                    SharedPreferences priateSp  = getSharedPreferences("firstinto", MODE_PRIVATE);
                    // The "firstinto" flag defaults to true, so the guide opens until something
                    // stores false under that key.
                    if (priateSp.getBoolean("firstinto", true)) {
                        intent = new Intent(mActivity, GuideActivity1.class);
                    } else {
                        intent = new Intent(mActivity, SetingActivity.class);
                    }
                    startActivity(intent);
                    break ;
                default:
                    break ;
            }
            pendingViewId = -1;
        } else if (pendingPosition != -1) {
            Intent intent;
            switch (pendingPosition) {
                case 0:
                    intent=new Intent(mContext, TodaySayingActivity.class);
                    startActivity(intent);
                    break ;
                case 1:
                    SpUtils spUtils = new SpUtils(mContext,"MyLife");
                    String birthday = spUtils.getString("birthday", "");
                    // With no saved birthday the date picker opens with flag 0. Once a birthday
                    // exists, the life timer opens directly.
                    if (TextUtils.isEmpty(birthday)) {
                        intent=new Intent(mActivity, SetDateActivity.class);
                        intent.putExtra("flag",0);
                    } else {
                        intent=new Intent(mActivity, LifeActivity.class);
                    }
                    startActivity(intent);
                    break ;
                default:
                    break ;
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each CyEvent once this activity is registered
     * with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cyUpdate(CyEvent e) {
        // Only records whose date equals DateUtils.getToday are counted, and the last one in the
        // list supplies the time since the last cigarette.
        List<Smokingmodel> allModels = LitePal.where("date =?", DateUtils.getToday()).find(Smokingmodel.class);
        List<CountModel> data = new ArrayList<>();
        // With no records today every tile shows zero, and the base model is not read.
        if (allModels.isEmpty()) {
            data.add(new CountModel(R.mipmap.ic_today, 0 + "支"));
            data.add(new CountModel(R.mipmap.ic_add, 0 + "支"));
            data.add(new CountModel(R.mipmap.ic_last, "0:00前"));
            data.add(new CountModel(R.mipmap.ic_money, 0 + "元"));
            data.add(new CountModel(R.mipmap.ic_tar, 0 + "mg"));
            countAdapter.setNewInstance(data);
        } else {
            SmokingjcModel jcModel = LitePal.findFirst(SmokingjcModel.class);
            // Example: age 20 and 10 per day give 20 × 365 × 10 = 73000. Five cigarettes today
            // then show 73005 in the second tile.
            int totalcapacity = jcModel.getAge() * 365 * jcModel.getDaynum();//一生吸的总支数
            Smokingmodel smokingmodel = allModels.get(allModels.size() - 1);
            String lastDate = smokingmodel.getXxdate();
            String lastTime = DateUtils.getTimeDiff(lastDate, DateUtils.getNowTime());
            // Example: money 20 and hnum 20 give 1.0 per cigarette, so five today show 5.0 元. Tar
            // is the count times jynum, so 5 × 10 shows 50mg.
            double totalprice = Double.valueOf(jcModel.getMoney()) / jcModel.getHnum();//每支烟的价格
            double totalmoney = totalprice * allModels.size();//今天吸烟的总价格
            data.add(new CountModel(R.mipmap.ic_today, allModels.size() + "支"));
            data.add(new CountModel(R.mipmap.ic_add, (totalcapacity + allModels.size()) +"支"));
            data.add(new CountModel(R.mipmap.ic_last, lastTime + "前"));
            data.add(new CountModel(R.mipmap.ic_money, totalmoney + "元"));
            data.add(new CountModel(R.mipmap.ic_tar, allModels.size() * jcModel.getJynum() + "mg"));
            countAdapter.setNewInstance(data);
        }
        // Setting the adapter again after each rebuild makes list1 show the new tiles.
        list1.setAdapter(countAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
