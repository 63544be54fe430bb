/*
 * Splash screen that fetches remote configuration, turns it into the shared ad settings held in
 * AdConfig, and then either shows a full-screen splash ad or goes straight to MainActivity. init
 * picks one of two config requests, and each ends in onConfigReady, after a response or after up
 * to two retries. onConfigReady schedules initAdSdk one second later. initAdSdk starts analytics
 * and the ad SDK only while ads are not closed, and loadSplashAd then requests the splash and
 * mounts it in the container. The normal exits (ads closed, SDK init failure, ad error, timeout,
 * skip, countdown end) all go through goToMain.
 */
package com.landaza.smoking.jieyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ad.AdConfig;
import com.landaza.smoking.jieyan.ad.AdManagerHolder;
import com.landaza.smoking.jieyan.ad.UIUtils;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
   /**
    * Counts config requests from 1 and is shared by both loaders. A failure retries only while the
    * count is 1 or 2, so a config request is sent at most three times before onConfigReady runs
    * without data.
    */
   private int retryCount = 1;
   private TTAdNative splashAdNative;
   /**
    * When true, loadSplashAd asks for a splash four fifths of the screen height instead of the
    * full height.
    */
   private boolean shrinkAd = false;
   /**
    * The no-argument Handler takes the looper of the thread building the activity, the main
    * thread, so the delayed initAdSdk runs on the UI thread.
    */
   private final Handler handler = new Handler();
   @BindView(R.id.splash_container)
   FrameLayout mSplashContainer;

   @Override
   public void finish() {
      super.finish();
      // Zero for both animation resources turns off the exit transition, so leaving the splash
      // shows no animation.
      overridePendingTransition(0, 0);
   }

   /**
    * Each call starts MainActivity and finishes the splash, so several ad callbacks all lead to
    * the same place.
    */
   private void goToMain() {
      startActivity(new Intent(mActivity, MainActivity.class ));
      finish();
   }

   private void loadAdConfig() {
      // Posts the key from AdConfig.getConfigKey, maps the reply to AdConfigModel and delivers it
      // on the main thread, bound to this activity's lifecycle through RxLife.
      RxHttp.postForm("api/queryConfigByKey")
         .add("key", AdConfig.getConfigKey())
         .asClass(AdConfigModel.class)
         .to(RxLife.toMain(this))
         .subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel model) {
               // For a code other than 200, or for a missing map, only the model's closeAd field
               // counts: the value 1 closes ads and any other value opens them.
               if (model.getCode() == 200) {
                  Map<String, String> res = model.getObj();
                  if (res != null) {
                     final String status = res.get("status");
                     // With status "0", ads close when this build's channel entry in the map reads
                     // "1.2", ignoring case. Every other case falls to the rule below.
                     if ("0".equals(status) && "1.2".equalsIgnoreCase(res.get(getString(R.string.channel)))) {
                        AdConfig.closeAd = true;
                     } else {
                        String channel = getString(R.string.channel);
                        // && binds tighter than ?:, so the model's closeAd decides only for the
                        // huawei and vivo channels when it is not -1. Every other case closes ads
                        // only if the channel's map entry is "1.2". Example: channel "vivo" with
                        // closeAd 1 gives true; channel "oppo" with entry "1.0" gives false.
                        AdConfig.closeAd = model.getCloseAd() != -1
                           && ("huawei".equals(channel) || "vivo".equals(channel)) ? model.getCloseAd() == 1
                           : "1.2".equalsIgnoreCase(res.get(getString(R.string.channel)));
                     }
                     AdConfig.vacation = model.getVacation();
                     // Any status except "0" maps the vacation tier to limits: 0 gives 10 and 8, 1
                     // gives 3 and 3, 2 gives 1 and 1. A tier outside 0 to 2 leaves the limits as
                     // they were.
                     if (!"0".equals(status)) {
                        switch (AdConfig.vacation) {
                           case 0:
                              AdConfig.primaryAdLimit = 10;
                              AdConfig.secondaryAdLimit = 8;
                              break;
                           case 1:
                              AdConfig.primaryAdLimit = 3;
                              AdConfig.secondaryAdLimit = 3;
                              break;
                           case 2:
                              AdConfig.primaryAdLimit = 1;
                              AdConfig.secondaryAdLimit = 1;
                              break;
                        }
                     } else {
                        // Status "0" ignores the server's tier and restores tier 0 with limits 10
                        // and 8.
                        AdConfig.vacation = 0;
                        AdConfig.primaryAdLimit = 10;
                        AdConfig.secondaryAdLimit = 8;
                     }

                     // A numeric "meizu" entry replaces the primary limit that the tier set, so
                     // "5" gives 5. An empty or non-numeric entry keeps the tier value and only
                     // prints the stack trace.
                     String sdk = res.get("meizu");
                     if (!TextUtils.isEmpty(sdk)) {
                        try {
                           AdConfig.primaryAdLimit = Integer.parseInt(sdk);
                        } catch (NumberFormatException e) {
                           e.printStackTrace();
                        }
                     }
                     // The "baidu" entry overrides the secondary limit in the same way.
                     sdk = res.get("baidu");
                     if (!TextUtils.isEmpty(sdk)) {
                        try {
                           AdConfig.secondaryAdLimit = Integer.parseInt(sdk);
                        } catch (NumberFormatException e) {
                           e.printStackTrace();
                        }
                     }
                  } else {
                     AdConfig.closeAd = model.getCloseAd() == 1;
                  }
               } else {
                  AdConfig.closeAd = model.getCloseAd() == 1;
               }
               // Every response, whatever its code or map, continues to onConfigReady, so the
               // splash never waits on a bad reply.
               onConfigReady();
            }

            @Override
            public void onError(Throwable e) {
               // 网络错误，重试两次
               if (retryCount > 2) {
                  onConfigReady();
               } else {
                  ++retryCount;
                  loadAdConfig();
               }
            }
         });
   }

   /**
    * Only the ads-enabled branch of initAdSdk calls this, so analytics do not start when ads are
    * closed.
    */
   private void initUmeng() {
      UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel),
         UMConfigure.DEVICE_TYPE_PHONE, "");
      MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
   }

   private void initAdSdk() {
      // closeAd may already be true from the config reply or from onConfigReady's empty splash id
      // check. In that case the SDK is never touched.
      if (!AdConfig.closeAd) {
         initUmeng();
         Log.i("广告TAG", "开始初始化");
         //判断SDK是否初始化成功
         if(TTAdSdk.isInitSuccess()){
            Log.i("广告TAG", "初始化成功1");
            loadSplashAd();
         }else{
            // A failed init sets closeAd to true before leaving, so later screens that check it,
            // such as MainActivity's banner, skip ads for this run.
            AdManagerHolder.init(new TTAdSdk.InitCallback() {
               @Override
               public void fail(int code, String msg) {
                  Log.i("广告TAG", "初始化失败");
                  AdConfig.closeAd = true;
                  goToMain();
               }

               @Override
               public void success() {
                  Log.i("广告TAG", "初始化成功");
                  loadSplashAd();
               }
            });
         }
      } else {
         goToMain();
      }
   }

   /**
    * Requests a splash sized to the screen. Express size gets dp values and image size gets the
    * UIUtils pixel values.
    */
   private void loadSplashAd() {
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getRealMetrics(dm);
      // The express size is in dp and the image size is in pixels, so both forms of the screen
      // width and height are kept.
      float adSplashWidth = UIUtils.getScreenWidthDp(this);
      int adSplashWidthPx = UIUtils.getScreenWidthInPx(this);
      int adSplashHeightPx = UIUtils.getScreenHeight(this);
      float adSplashHeight = UIUtils.px2dip(this, adSplashHeightPx);
      // Example: a 2000 px height becomes 1600 px, and its dp value is cut by the same fifth.
      if (shrinkAd) {
         adSplashHeight *= 4.0f;
         adSplashHeight /= 5.0f;
         adSplashHeightPx = (int) (adSplashHeightPx * 4 / 5.0f);
      }

      // The load below passes 3000 as its last argument, the wait in milliseconds before onTimeout
      // sends the user on.
      splashAdNative = AdManagerHolder.get().createAdNative(this);
      //创建开屏广告请求参数AdSlot,具体参数含义参考文档
      AdSlot adSlot = new AdSlot.Builder()
         .setCodeId(AdConfig.getSplashId())
         .setExpressViewAcceptedSize(adSplashWidth, adSplashHeight)
         .setImageAcceptedSize(adSplashWidthPx, adSplashHeightPx)
         .setDownloadType(AdConfig.vacation == 0?TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
         .build();
      //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
      splashAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
         @Override
         public void onError(int code, String message) {
            Log.d("广告TAG", String.valueOf(message));
            goToMain();
         }

         @Override
         public void onTimeout() {
            goToMain();
         }

         @Override
         public void onSplashAdLoad(TTSplashAd ad) {
            Log.d("广告TAG", "开屏广告请求成功");
            // A null ad returns without showing a view and without calling goToMain.
            if (ad == null) {
               return;
            }
            //获取SplashView
            View view = ad.getSplashView();
            // The view is mounted only while the container is bound and the activity is not
            // finishing. Otherwise the user goes to the main screen at once.
            if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
               // Clearing the container first keeps only one splash view inside it.
               mSplashContainer.removeAllViews();
               //把SplashView 添加到ViewGroup中
               mSplashContainer.addView(view);
               mSplashContainer.setVisibility(View.VISIBLE);
               // When ads are marked closed, both the container and the ad view are made
               // unclickable and disabled, so the ad shows but cannot be tapped.
               if (AdConfig.closeAd) {
                  mSplashContainer.setClickable(false);
                  mSplashContainer.setEnabled(false);
                  view.setClickable(false);
                  view.setEnabled(false);
               }
            } else {
               goToMain();
            }
            //设置SplashView的交互监听器
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
               @Override
               public void onAdClicked(View view, int type) {
                  Log.d("广告TAG", "onAdClicked");
               }

               @Override
               public void onAdShow(View view, int type) {
                  Log.d("广告TAG", "onAdShow");
               }

               @Override
               public void onAdSkip() {
                  Log.d("广告TAG", "onAdSkip");
                  goToMain();
               }

               @Override
               public void onAdTimeOver() {
                  Log.d("广告TAG", "onAdTimeOver");
                  goToMain();
               }
            });
            // The download listener is attached only to ads whose interaction type is an app
            // download.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
               ad.setDownloadListener(new TTAppDownloadListener() {
                  boolean hasShow = false;

                  @Override
                  public void onIdle() {

                  }

                  @Override
                  public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                     if (!hasShow) {
                        hasShow = true;
                     }
                  }

                  @Override
                  public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                  }

                  @Override
                  public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                  }

                  @Override
                  public void onInstalled(String fileName, String appName) {

                  }

                  @Override
                  public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                  }
               });
            }
         }
      }, 3000);
   }

   private void loadAppConfig() {
      // Asks for the config stored under the app's own package name. Besides the ad rules, this
      // reply carries the app name and five vendor config strings, which are handed to AdConfig's
      // setters.
      RxHttp.postForm("api/queryConfigByKey")
         .add("key", "com.landaza.smoking.jieyan")
         .asClass(AdConfigModel.class)
         .to(RxLife.toMain(this))
         .subscribe(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(AdConfigModel model) {
               if (model.getCode() == 200) {
                  Map<String, String> res = model.getObj();
                  if (res != null) {
                     AdConfig.setAppName(res.get("appName"));
                     AdConfig.setHuaweiConfig(res.get("huawei"));
                     AdConfig.setVivoConfig(res.get("vivo"));
                     AdConfig.setXiaomiConfig(res.get("xiaomi"));
                     AdConfig.setOppoConfig(res.get("oppo"));
                     AdConfig.setThreeConfig(res.get("three"));
                     String channel = getString(R.string.channel);
                     // Same closing rule as in loadAdConfig, but there is no status "0" shortcut
                     // here, so the channel rule always applies.
                     AdConfig.closeAd = model.getCloseAd() != -1
                        && ("huawei".equals(channel) || "vivo".equals(channel)) ? model.getCloseAd() == 1
                        : "1.2".equalsIgnoreCase(res.get(getString(R.string.channel)));
                     AdConfig.vacation = model.getVacation();
                     if (!"0".equals(res.get("status"))) {
                        switch (AdConfig.vacation) {
                           case 0:
                              AdConfig.primaryAdLimit = 10;
                              AdConfig.secondaryAdLimit = 8;
                              break;
                           case 1:
                              // Tier 1 here allows 4 primary ads, where loadAdConfig's tier 1
                              // allows 3. The other tiers match.
                              AdConfig.primaryAdLimit = 4;
                              AdConfig.secondaryAdLimit = 3;
                              break;
                           case 2:
                              AdConfig.primaryAdLimit = 1;
                              AdConfig.secondaryAdLimit = 1;
                              break;
                        }
                     } else {
                        AdConfig.vacation = 0;
                        AdConfig.primaryAdLimit = 10;
                        AdConfig.secondaryAdLimit = 8;
                     }

                     String sdk = res.get("meizu");
                     if (!TextUtils.isEmpty(sdk)) {
                        try {
                           AdConfig.primaryAdLimit = Integer.parseInt(sdk);
                        } catch (NumberFormatException e) {
                           e.printStackTrace();
                        }
                     }
                     sdk = res.get("baidu");
                     if (!TextUtils.isEmpty(sdk)) {
                        try {
                           AdConfig.secondaryAdLimit = Integer.parseInt(sdk);
                        } catch (NumberFormatException e) {
                           e.printStackTrace();
                        }
                     }
                  } else {
                     AdConfig.closeAd = model.getCloseAd() == 1;
                  }
               } else {
                  AdConfig.closeAd = model.getCloseAd() == 1;
               }
               onConfigReady();
            }

            @Override
            public void onError(Throwable e) {
               // 网络错误，重试两次
               if (retryCount > 2) {
                  onConfigReady();
               } else {
                  ++retryCount;
                  loadAppConfig();
               }
            }
         });
   }

    private void onConfigReady() {
      // Without a splash id no ad can be requested, so ads are closed and initAdSdk goes straight
      // to MainActivity.
      if (TextUtils.isEmpty(AdConfig.getSplashId())) {
       // 如果没有申请广告，就直接进入首页
       AdConfig.closeAd = true;
      }
      // initAdSdk runs 1 s later on this thread's looper, unless the splash is destroyed first.
      handler.postDelayed(this::initAdSdk, 1000);
    }

   @Override
   protected void init() {
      // 当按下 应用图标 -> 应用已经运行时，直接关闭重启
      if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
         finish();
         return ;
      }

      // The shown-ad counters start at zero on each fresh launch, against the limits that the
      // config reply sets.
      AdConfig.primaryAdCount = 0;
      AdConfig.secondaryAdCount = 0;
      // A config key of "1" or an empty splash id selects the package-name config request.
      // Otherwise the key-based ad config is loaded.
      if ("1".equals(AdConfig.getConfigKey()) || TextUtils.isEmpty(AdConfig.getSplashId())) {
         loadAppConfig();
      } else {
         loadAdConfig();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      //去除title
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      //去除状态栏
      Window window = getWindow();
      window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN);
      // The no-title feature and the fullscreen flag are set ahead of super.onCreate, because
      // requestWindowFeature must be called before any content view is set.
      super.onCreate(savedInstanceState);
   }

   //重要onDestroy时销毁SplashAd资源
   @Override
   protected void onDestroy() {
      // Passing null removes every pending message, including the delayed initAdSdk, so no ad work
      // starts after the screen is gone.
      handler.removeCallbacksAndMessages(null);
      if (null != mSplashContainer) {
         // Removing the splash view releases the ad's views along with the activity.
         mSplashContainer.removeAllViews();
      }
      super.onDestroy();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_launcher;
   }

}
