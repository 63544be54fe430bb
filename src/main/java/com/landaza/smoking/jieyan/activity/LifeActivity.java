/*
 * Life timer screen that shows a birthday and counts of life in years, months, weeks, days, hours
 * and minutes. The screen registers for EventBus and, one second after setup, posts a refresh
 * event built from LifeUtils.getLifeModel. Its own main-thread subscriber receives that event and
 * fills the text views. The settings button opens SetDateActivity with flag 1, and MainActivity
 * uses flag 0 for a first entry.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.MessageEvent;
import com.landaza.smoking.jieyan.entity.MyLifeModel;
import com.landaza.smoking.jieyan.util.LifeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeActivity extends BaseActivity {

   private void onBackClick(View view) {
      finish();
   }

   @Override
   protected void init() {
      topBar.setTitle("生命计时器");
      topBar.addLeftImageButton( R.mipmap.back_black__icon , R.id.top_bar_left_image).setOnClickListener(this::onBackClick);
      topBar.addRightImageButton(R.mipmap.ic_set, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            Intent intent=new Intent(mContext, SetDateActivity.class);
            intent.putExtra("flag",1);
            startActivity(intent);
         }
      });
      // Registration comes before the delayed post, so this screen is subscribed when its own
      // refresh event arrives.
      registerEventBus();
      // The post is delayed one second through the top bar's message queue, so it runs on the UI
      // thread after layout.
      topBar.postDelayed(this::postRefreshEvent, 1000);
   }

   private void postRefreshEvent() {
      MyLifeModel model = LifeUtils.getLifeModel(mContext);
      EventBus.getDefault().post(MessageEvent.refreshEvent(model));
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_life;
   }
   @BindView(R.id.topbar) QMUITopBarLayout topBar;
   @BindView(R.id.now) TextView tv_now;
   @BindView(R.id.year) TextView tv_year;
   @BindView(R.id.month) TextView tv_month;
   @BindView(R.id.week) TextView tv_week;
   @BindView(R.id.day) TextView tv_day;
   @BindView(R.id.hour) TextView tv_hour;
   @BindView(R.id.minute) TextView tv_minute;


   /**
    * A null event, an event that is not a refresh, or one without a model is ignored. Otherwise
    * every counter view is rewritten from the model.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void doEventMessage(MessageEvent event) {
      if(event==null){
         return;
      }
      if (event.isRefresh()) {
         MyLifeModel model = event.model;
         System.out.println("model="+model);

         if (model == null) {
            return;
         }
         tv_now.setText(model.getBirthday());
         tv_year.setText(String.valueOf(model.getLifeYear()));
         tv_month.setText(String.valueOf(model.getLifeMonth()));
         tv_week.setText(String.valueOf(model.getLifeWeek()));
         tv_day.setText(String.valueOf(model.getLifeDay()));
         tv_hour.setText(String.valueOf(model.getLifeHour()));
         tv_minute.setText(String.valueOf(model.getLifeMinute()));
      }
   }
}
