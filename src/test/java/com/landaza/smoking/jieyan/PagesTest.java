/*
 * Checks that today's saying is taken from the first 49 lines of the asset day.txt. On the mine
 * screen, the policy control opens PrivacyActivity with type 1, the privacy row with type 0, and
 * feedback thanks the user and closes. PrivacyActivity chooses an HTML asset by type and passes
 * the app name into the page once it has loaded.
 */
package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.landaza.smoking.jieyan.activity.FeedbackActivity;
import com.landaza.smoking.jieyan.activity.MineActivity;
import com.landaza.smoking.jieyan.activity.PrivacyActivity;
import com.landaza.smoking.jieyan.activity.TodaySayingActivity;
import com.landaza.smoking.jieyan.utils.AssetUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Today's saying, the mine screen and the pages it opens.
 */
public class PagesTest extends AppTest {
    @Test
    public void todaysSaying() {
        TodaySayingActivity saying = start(TodaySayingActivity.class);
        // Only the first 49 lines of day.txt count as possible sayings.
        assertTrue(AssetUtils.readLines(app, "day.txt").subList(0, 49).contains(text(saying, R.id.title)));
        click(saying, R.id.top_bar_left_image);
        assertTrue(saying.isFinishing());
    }

    @Test
    public void mineOpensFeedbackAgreementAndPolicy() {
        MineActivity mine = start(MineActivity.class);
        click(mine, R.id.policy);
        assertEquals(1, next().getIntExtra("type", -1));
        click(mine, R.id.layoutPrivacy);
        assertEquals(0, next().getIntExtra("type", -1));
        click(mine, R.id.feedback);
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        click(feedback, R.id.iv_submit);
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPageByType() {
        // The index is the type, so types 1 and 3 both load the user agreement.
        String[] pages = {"privacy_policy", "user_agreement", "vip", "user_agreement"};
        for (int type = 0; type < pages.length; type++) {
            PrivacyActivity page = start(PrivacyActivity.class, new Intent(app, PrivacyActivity.class).putExtra("type", type));
            WebView web = page.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + pages[type] + ".html", shadow.getLastLoadedUrl());
            // onPageFinished is called by hand because no real page load happens. The script sent
            // back puts the app name into the page.
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            assertEquals("textModify('" + app.getString(R.string.app_name) + "')", shadow.getLastEvaluatedJavascript());
        }
    }
}
