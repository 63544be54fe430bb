/*
 * Receives the value returned by the privacy page's textModify script and ignores it; one shared
 * instance is reused for every call.
 */
package com.landaza.smoking.jieyan.activity;

import android.webkit.ValueCallback;

final class TextModifyCallback implements ValueCallback<String> {
  public static final TextModifyCallback instance = new TextModifyCallback();

  @Override
  public final void onReceiveValue(String param) {

  }
}
