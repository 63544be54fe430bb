/*
 * Binds the top bar and the quote text view of the saying screen to the activity's fields when
 * constructed; unbind does nothing.
 */
package com.landaza.smoking.jieyan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;

public class TodaySayingActivity_ViewBinding implements Unbinder {
  public TodaySayingActivity_ViewBinding(TodaySayingActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
