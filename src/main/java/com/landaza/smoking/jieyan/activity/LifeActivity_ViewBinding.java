/*
 * Looks up the top bar and the seven life counter text views in the inflated layout and assigns
 * them to LifeActivity's bound fields.
 */
package com.landaza.smoking.jieyan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;

public class LifeActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the named type,
   * so a layout change must keep all eight ids and types.
   */
  public LifeActivity_ViewBinding(LifeActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tv_now = Utils.findRequiredViewAsType(source, R.id.now, "field 'tv_now'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'tv_year'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.month, "field 'tv_month'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.week, "field 'tv_week'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.day, "field 'tv_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'tv_minute'", TextView.class);
  }

  /**
   * Nothing is cleared here, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
