/*
 * Covers the life timer. SetDateActivity checks the birthday first and the forecast age second,
 * showing a toast for each problem, then saves to the "MyLife" preferences and opens LifeActivity.
 * The "flag" extra is 0 for the first set-up and 1 for an edit. LifeUtils turns those preferences
 * into the remaining days, weeks, hours and years, and DateUtils.getTimeDiff formats the gap
 * between two timestamps.
 */
package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.landaza.smoking.jieyan.activity.LifeActivity;
import com.landaza.smoking.jieyan.activity.SetDateActivity;
import com.landaza.smoking.jieyan.entity.MyLifeModel;
import com.landaza.smoking.jieyan.service.MyLifeService;
import com.landaza.smoking.jieyan.util.DateUtils;
import com.landaza.smoking.jieyan.util.LifeUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LifeTest extends AppTest {
    /**
     * A null error marks a save expected to succeed, so the toast and finishing checks are
     * skipped.
     */
    private static void save(SetDateActivity setDate, String age, String error) {
        ((EditText) setDate.findViewById(R.id.etSetDateForecastAge)).setText(age);
        click(setDate, R.id.btnSave);
        if (error != null) {
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertFalse(setDate.isFinishing());
        }
    }

    @Test
    public void firstSetupThenLifeTimerThenEdit() throws Exception {
        Intent first = new Intent(app, SetDateActivity.class).putExtra("flag", 0);
        SetDateActivity setDate = start(SetDateActivity.class, first);
        // The birthday is checked before the age, so a valid age still fails here.
        save(setDate, "80", "请选择你的出生日期！");
        click(setDate, R.id.tvSetDateBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March. The label shows it unpadded as
        // "1990-3-7".
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990-3-7", text(setDate, R.id.tvSetDateBirthday));
        save(setDate, "", "请设置你的预测年龄！");
        save(setDate, "0", "预测年龄必须大于0岁！");
        save(setDate, "80", null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(setDate.isFinishing());
        LifeActivity life = follow(LifeActivity.class);

        // 1990 + 80 gives an end date of 2070-03-07. The whole days left are divided by 365, the
        // same rule lifeLeft checks.
        long years = ChronoUnit.DAYS.between(LocalDateTime.now(), LocalDate.of(2070, 3, 7).atStartOfDay()) / 365;
        Robolectric.buildService(MyLifeService.class).create().startCommand(0, 1);
        assertEquals("1990-3-7", text(life, R.id.now));
        assertEquals(String.valueOf(years), text(life, R.id.year));

        click(life, R.id.top_bar_right_image);
        Intent edit = next();
        assertEquals(1, edit.getIntExtra("flag", -1));
        SetDateActivity again = start(SetDateActivity.class, edit);
        assertEquals("80", text(again, R.id.etSetDateForecastAge));
        save(again, "90", null);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        idle();
        // Raising the age from 80 to 90 moves the end date ten years later.
        assertEquals(String.valueOf(years + 10), text(life, R.id.year));
    }

    @Test
    public void lifeLeft() {
        // Without a saved birthday there is no model.
        assertNull(LifeUtils.getLifeModel(app));
        app.getSharedPreferences("MyLife", 0).edit().putString("birthday", "2000-1-31").putInt("birthday_year", 2000)
                .putInt("birthday_month", 1).putInt("birthday_day", 31).putInt("forecast_age", 80).apply();
        MyLifeModel model = LifeUtils.getLifeModel(app);
        LocalDateTime end = LocalDate.of(2080, 1, 31).atStartOfDay();
        long days = ChronoUnit.DAYS.between(LocalDateTime.now(), end);
        assertEquals(days, model.getLifeDay());
        assertEquals(days / 7, model.getLifeWeek());
        // Hours are measured from now on their own, so they are not simply days × 24.
        assertEquals(ChronoUnit.HOURS.between(LocalDateTime.now(), end), model.getLifeHour());
        assertEquals(days / 365, model.getLifeYear());
    }

    @Test
    public void timeDiff() {
        // 23:00:00 to 00:05:59 is 65 min 59 s across midnight. It shows as 1:05 because the
        // seconds are dropped.
        assertEquals("1:05", DateUtils.getTimeDiff("2024-01-01 23:00:00", "2024-01-02 00:05:59"));
        // Hours do not wrap at 12.
        assertEquals("12:00", DateUtils.getTimeDiff("2024-01-01 00:00:00", "2024-01-01 12:00:00"));
        // An empty start time gives 0:00.
        assertEquals("0:00", DateUtils.getTimeDiff("", "2024-01-01 12:00:00"));
    }
}
