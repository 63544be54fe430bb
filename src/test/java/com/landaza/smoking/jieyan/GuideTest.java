/*
 * Walks the three guide screens in order from a fresh set-up to the home screen, then checks that
 * each back control closes only its own screen, and that settings open guide screens for a result
 * and show the edited values. Screens started earlier stay in local variables so later assertions
 * can see whether each one has finished. The saved set-up lives in LitePal rows and the
 * "firstinto" preference, which the guide writes and the settings screen reads.
 */
package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.landaza.smoking.jieyan.activity.GuideActivity1;
import com.landaza.smoking.jieyan.activity.GuideActivity2;
import com.landaza.smoking.jieyan.activity.GuideActivity3;
import com.landaza.smoking.jieyan.activity.MainActivity;
import com.landaza.smoking.jieyan.activity.SetingActivity;
import com.landaza.smoking.jieyan.entity.SmokingjcModel;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowActivity;

/**
 * The set-up guide, first as a new set-up, then edited from the settings.
 */
public class GuideTest extends AppTest {
    @Test
    public void newSetupRunsGuide123ToHome() {
        GuideActivity1 guide1 = start(GuideActivity1.class);
        assertEquals("5", text(guide1, R.id.tv_xyjg));
        drag(guide1, R.id.ruler_xyjg, 12);
        click(guide1, R.id.btn_next);
        GuideActivity2 guide2 = follow(GuideActivity2.class);
        assertEquals("15", text(guide2, R.id.tv_xyjg));
        click(guide2, R.id.btn_next);
        // The first-run flag is already cleared when guide 2's next button is pressed, before
        // guide 3 is even shown.
        assertFalse(app.getSharedPreferences("firstinto", 0).getBoolean("firstinto", true));
        GuideActivity3 guide3 = follow(GuideActivity3.class);
        // 12 years of 5 a day; 15 a pack of 20; 11 mg each
        assertEquals("21900", text(guide3, R.id.tv_cynum));
        // Money: 21900 / 20 = 1095 packs, and 1095 × 15 = 16425.00.
        assertEquals("16425.00", text(guide3, R.id.tv_cymoney));
        // Tar: 21900 × 11 = 240900 mg.
        assertEquals("240900", text(guide3, R.id.tv_srjy));
        click(guide3, R.id.qit_next);
        // The last button finishes every guide screen, not just guide 3.
        assertTrue(guide1.isFinishing() && guide2.isFinishing() && guide3.isFinishing());
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the whole flag set means CLEAR_TOP is the only flag on the home intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void backControlsCloseOneStep() {
        // The arguments are years, daily count, price, pack size and mg, in the same order the
        // settings screen prints them below.
        saveSetup(5, 10, 15, 20, 11);
        GuideActivity2 guide2 = start(GuideActivity2.class);
        GuideActivity3 guide3 = start(GuideActivity3.class);
        // 5 × 365 × 10 = 18250 cigarettes, and 18250 / 20 × 15 = 13687.50, which shows guide 3
        // reads the saved set-up and not the ruler defaults.
        assertEquals("13687.50", text(guide3, R.id.tv_cymoney));
        click(guide3, R.id.tv_syb);
        assertTrue(guide3.isFinishing());
        assertFalse(guide2.isFinishing());
        // Going back from guide 3 starts no other screen.
        assertNull(next());
        click(guide2, R.id.qib_syb);
        assertTrue(guide2.isFinishing());
    }

    @Test
    public void settingsShowAndEditTheSetup() {
        saveSetup(10, 20, 20, 20, 11);
        adsOn();
        SetingActivity settings = start(SetingActivity.class);
        assertEquals("10年 20支 20元 20支 11mg", text(settings, R.id.tvYn) + " " + text(settings, R.id.tvMrcyl) + " "
                + text(settings, R.id.tvXyjg) + " " + text(settings, R.id.tvMhzs) + " " + text(settings, R.id.tvJy));
        // With ads on, the settings screen holds exactly one child in its ad container.
        assertEquals(1, ((ViewGroup) settings.findViewById(R.id.adContainer)).getChildCount());

        click(settings, R.id.guide1RowSecond);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // Starting guide 1 with the settings intent (request code 100) puts it in edit mode: the
        // button reads "完成" and the ruler starts from the saved daily count of 20.
        GuideActivity1 guide1 = start(GuideActivity1.class, request.intent);
        assertEquals("完成", text(guide1, R.id.btn_next));
        assertEquals("20", text(guide1, R.id.tv_cysl));
        drag(guide1, R.id.ruler_cysl, 30);
        click(guide1, R.id.btn_next);
        assertTrue(guide1.isFinishing());
        assertEquals(1001, shadowOf(guide1).getResultCode());
        // Settings refreshes its rows only once it receives the 1001 result.
        shadowOf(settings).receiveResult(request.intent, 1001, null);
        assertEquals("30支", text(settings, R.id.tvMrcyl));

        click(settings, R.id.guide2RowThird);
        request = shadowOf(settings).getNextStartedActivityForResult();
        GuideActivity2 guide2 = start(GuideActivity2.class, request.intent);
        // When guide 2 is opened from settings, its back control is hidden.
        assertEquals(View.GONE, guide2.findViewById(R.id.tv_syb).getVisibility());
        drag(guide2, R.id.ruler_cysl, 8);
        click(guide2, R.id.btn_next);
        assertEquals(1001, shadowOf(guide2).getResultCode());
        shadowOf(settings).receiveResult(request.intent, 1001, null);
        assertEquals("8mg", text(settings, R.id.tvJy));
        // After both edits, exactly one stored set-up row carries the daily count 30, so the mg
        // edit on guide 2 kept the count saved from guide 1.
        assertEquals(1, LitePal.where("daynum = ?", "30").find(SmokingjcModel.class).size());

        click(settings, R.id.btnToMain);
        assertNext(MainActivity.class);
    }
}
