/*
 * Shows a random line from the day.txt asset under a top bar whose back button closes the screen.
 */
package com.landaza.smoking.jieyan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.utils.AssetUtils;

import java.util.List;
import java.util.Random;

public class TodaySayingActivity extends BaseActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.title)
  TextView title;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_today_saying;
  }

  @Override
  protected void setupViews() {
    topBar.setTitle("今日语录");
    topBar.addLeftImageButton(R.mipmap.back_black__icon, R.id.top_bar_left_image)
        .setOnClickListener(this::onBackClick);

    List<String> saying = AssetUtils.readLines(mContext, "day.txt");
    // nextInt(49) yields 0 to 48, so only the first 49 lines can appear and the file needs at
    // least 49 lines.
    int r = new Random().nextInt(49);
    String string = saying.get(r);
    title.setText(string);
  }

  private void onBackClick(View v) {
    finish();
  }
}
