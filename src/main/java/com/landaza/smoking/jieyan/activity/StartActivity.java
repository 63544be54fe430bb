/*
 * Entry screen that asks PrivacyDialog whether consent is needed, then moves on to
 * LauncherActivity. It finishes itself once a path is taken, so it does not stay behind the
 * launcher.
 */
package com.landaza.smoking.jieyan.activity;

import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.view.PrivacyDialog;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void setupViews() {
        // showPrivacy returns false when the privacy dialog does not need to be shown
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNegtiveClick() {
                // Declining closes this screen without opening the launcher.
                StartActivity.this.finish();
            }

            @Override
            public void onPositiveClick() {
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                StartActivity.this.finish();
            }
        })) {
            // Reached only when no dialog was shown, so the launcher starts at once.
            AnkoInternals.internalStartActivity(this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
