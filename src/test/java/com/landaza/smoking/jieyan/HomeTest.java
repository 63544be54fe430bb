/*
 * Drives the home screen. It reads the summary tiles by binding each list1 position by hand, and
 * seeds smoking records with chosen dates and timestamps. It then checks the routes from the top
 * bar, the list2 items and the record button, and the ads shown before navigation. The "firstinto"
 * preference and the "MyLife" birthday decide where several buttons lead, so the tests set them
 * between clicks.
 */
package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landaza.smoking.jieyan.activity.CyActivity;
import com.landaza.smoking.jieyan.activity.GuideActivity1;
import com.landaza.smoking.jieyan.activity.LifeActivity;
import com.landaza.smoking.jieyan.activity.MainActivity;
import com.landaza.smoking.jieyan.activity.MineActivity;
import com.landaza.smoking.jieyan.activity.SetDateActivity;
import com.landaza.smoking.jieyan.activity.SetingActivity;
import com.landaza.smoking.jieyan.activity.TodaySayingActivity;
import com.landaza.smoking.jieyan.ad.AdConfig;
import com.landaza.smoking.jieyan.entity.Smokingmodel;
import com.landaza.smoking.jieyan.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.litepal.LitePal;

public class HomeTest extends AppTest {
    /**
     * Creates and binds a holder for every adapter position instead of reading laid-out children,
     * so every tile is read whether or not the RecyclerView has laid it out.
     */
    private static List<String> tiles(Activity main) {
        RecyclerView list = main.findViewById(R.id.list1);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    /**
     * The date is the day key that the tiles filter on. Xxdate is a "yyyy-MM-dd HH:mm:ss"
     * timestamp minutesAgo before now, which feeds the time-since-last tile.
     */
    private static void record(String date, long minutesAgo) {
        Smokingmodel model = new Smokingmodel();
        model.setDate(date);
        model.setXxdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60000)));
        model.save();
    }

    private static void clickItem(Activity main, int position) {
        RecyclerView list = main.findViewById(R.id.list2);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // needs the item to be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tilesWithoutRecords() {
        // Without a set-up or any records, every tile shows zero.
        assertEquals(Arrays.asList("0支", "0支", "0:00前", "0元", "0mg"), tiles(start(MainActivity.class)));
    }

    @Test
    public void tilesCountTodaysRecords() {
        saveSetup(10, 20, 20, 20, 11);
        record(DateUtils.getToday(), 200);
        record(DateUtils.getToday(), 65);
        record("2000-01-01", 1);
        // Only the two records dated today count, so 2支. Then 10 × 365 × 20 = 73000 plus 2 gives
        // 73002支. The newest record is 65 minutes old, giving 1:05. 2 × 20 / 20 gives 2.0元, and 2
        // × 11 gives 22mg.
        assertEquals(Arrays.asList("2支", "73002支", "1:05前", "2.0元", "22mg"), tiles(start(MainActivity.class)));
    }

    @Test
    public void recordACigarette() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.qib_cyz);
        // Before the guide is done, the record screen finishes at once.
        assertTrue(follow(CyActivity.class).isFinishing());
        // before the set-up guide: the guide opens and nothing is recorded
        assertNext(GuideActivity1.class);
        assertNull(LitePal.findFirst(Smokingmodel.class));

        saveSetup(1, 1, 10, 20, 10);
        // Both the saved set-up and the cleared first-run flag are needed before a press is
        // recorded.
        app.getSharedPreferences("firstinto", 0).edit().putBoolean("firstinto", false).apply();
        click(main, R.id.qib_cyz);
        CyActivity cy = follow(CyActivity.class);
        assertTrue(cy.isFinishing());
        Smokingmodel saved = LitePal.findFirst(Smokingmodel.class);
        assertEquals(DateUtils.getToday(), saved.getDate());
        // 1 × 365 × 1 + 1 = 366 cigarettes; one cigarette at 10 per pack of 20 costs 0.5元; and the
        // record just made gives 0:00.
        assertEquals(Arrays.asList("1支", "366支", "0:00前", "0.5元", "10mg"), tiles(main));
    }

    @Test
    public void routes() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.top_bar_right_image);
        // While the first-run flag is unset, the settings icon opens the guide instead.
        assertNext(GuideActivity1.class);
        app.getSharedPreferences("firstinto", 0).edit().putBoolean("firstinto", false).apply();
        click(main, R.id.top_bar_right_image);
        assertNext(SetingActivity.class);
        click(main, R.id.top_bar_left_image);
        assertNext(MineActivity.class);
        clickItem(main, 0);
        assertNext(TodaySayingActivity.class);
        clickItem(main, 1);
        Intent intent = next();
        assertEquals(SetDateActivity.class.getName(), intent.getComponent().getClassName());
        // Flag 0 asks for the first birthday set-up. Once a birthday is stored under "MyLife", the
        // same item opens the life screen.
        assertEquals(0, intent.getIntExtra("flag", -1));
        app.getSharedPreferences("MyLife", 0).edit().putString("birthday", "1990-3-7").apply();
        clickItem(main, 1);
        assertNext(LifeActivity.class);
    }

    @Test
    public void adsBeforeClicksAndBanner() throws Exception {
        adsOn();
        // A limit of 1 allows one full-screen ad.
        AdConfig.primaryAdLimit = 1;
        MainActivity main = start(MainActivity.class);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        click(main, R.id.qib_cyz);
        // The first press shows a full-screen ad before navigating, so nothing starts until the
        // wait ends.
        assertNull(next());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNext(CyActivity.class);
        // the limit is reached: no more full-screen ads
        click(main, R.id.qib_cyz);
        assertNext(CyActivity.class);
        // The count shows that only the first press showed an ad.
        assertEquals(1, AdConfig.primaryAdCount);
    }
}
