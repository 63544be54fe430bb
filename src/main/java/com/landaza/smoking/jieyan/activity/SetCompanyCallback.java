/*
 * Receives the value returned by the privacy page's setCompany script and ignores it; one shared
 * instance serves every call.
 */
package com.landaza.smoking.jieyan.activity;

import android.webkit.ValueCallback;

final class SetCompanyCallback implements ValueCallback<String> {
  public static final SetCompanyCallback instance = new SetCompanyCallback();

  @Override
  public final void onReceiveValue(String param) {

  }
}
