package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.landaza.smoking.jieyan.ad.AdConfig;
import com.landaza.smoking.jieyan.ad.AdManagerHolder;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets a new App; this also resets what lives for the whole process (EventBus, AdConfig) and
 * starts screens as the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void resetProcess() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AdConfig.closeAd = true;
        AdConfig.vacation = AdConfig.primaryAdCount = AdConfig.secondaryAdCount = 0;
        AdConfig.primaryAdLimit = 10;
        AdConfig.secondaryAdLimit = 8;
        AdConfig.setThreeConfig(null);
    }

    /** Ads on with the ad ids of the shipped config, the ad service initialised. */
    protected static void adsOn() {
        AdConfig.closeAd = false;
        AdConfig.setThreeConfig("5000001,887000001,946000001,946000002,1");
        AdManagerHolder.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected void assertNext(Class<?> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    /** Starts the screen that the app asked for last, which must be of the given type. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertNext(type);
        return start(type, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock and the work of other threads until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A user's drag of a ruler to the given step. */
    protected static void drag(Activity activity, int id, int progress) {
        SeekBar ruler = activity.findViewById(id);
        ruler.setProgress(progress);
        shadowOf(ruler).getOnSeekBarChangeListener().onProgressChanged(ruler, progress, true);
    }

    protected static SmokingjcModel saveSetup(int age, int daynum, int money, int hnum, int jynum) {
        SmokingjcModel model = new SmokingjcModel();
        model.setAge(age);
        model.setDaynum(daynum);
        model.setMoney(money);
        model.setHnum(hnum);
        model.setJynum(jynum);
        model.save();
        return model;
    }
}
