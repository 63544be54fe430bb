/*
 * Shows the personal-center screen: a titled top bar with a back button and three rows that open
 * the privacy policy, the user agreement or the feedback screen.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.common.TopBarActivity;

public class MineActivity extends TopBarActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("个人中心");
        // The back button only finishes this activity, returning to whichever screen started it.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.start(this, 0);
                break;
            case R.id.policy:
                // PrivacyActivity treats every type except 0 and 2 as the user agreement, so 1
                // here opens user_agreement.html.
                PrivacyActivity.start(this, 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
