/*
 * Lets the user pick a birth date and enter a predicted age, then stores both in the "MyLife"
 * preferences. setupViews calls initData first, which loads stored values, fills the fields and
 * builds the date picker. The save button runs checkInputs and, only if that passes, saveData. The
 * "flag" extra selects the path: 0 builds the life data on a background thread and opens
 * LifeActivity, while any other value posts a refresh event and closes.
 */
package com.landaza.smoking.jieyan.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.ViewIds;
import com.landaza.smoking.jieyan.base.BaseActivity;
import com.landaza.smoking.jieyan.entity.MessageEvent;
import com.landaza.smoking.jieyan.util.LifeUtils;
import com.landaza.smoking.jieyan.util.SpUtils;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

public final class SetDateActivity extends BaseActivity {
    private HashMap viewCache;
    /**
     * Stays empty until a date is stored or picked, and checkInputs treats empty as no birthday
     * chosen.
     */
    private String birthday = "";
    private int birthdayDay;
    private int birthdayMonth;
    private int birthdayYear;
    private int forecastAge;
    private DatePicker picker;
    private SpUtils spUtils;

    /**
     * Checks the birthday first, then that the age field is non-empty and positive, showing a
     * toast for the first failure and returning false. It also stores the parsed age in
     * forecastAge, which saveData writes. For example, "0" parses, fails the greater-than-zero
     * test and shows that message.
     */
    private final boolean checkInputs() {
        String str;
        if (TextUtils.isEmpty(this.birthday)) {
            str = "请选择你的出生日期！";
        } else {
            EditText editText = (EditText) findViewCached(ViewIds.etSetDateForecastAge);
            String ageText = editText.getText().toString();
            if (TextUtils.isEmpty(ageText)) {
                str = "请设置你的预测年龄！";
            } else {
                this.forecastAge = Integer.parseInt(ageText);
                if (this.forecastAge > 0) {
                    return true;
                }
                str = "预测年龄必须大于0岁！";
            }
        }
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
        return false;
    }

    private final void initData() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        // Calendar months count from 0, so one is added to match the picker's 1-based months.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        this.spUtils = new SpUtils(this, "MyLife");
        // Stored values win. With nothing stored, the year, month and day fall back to today and
        // the birthday text stays empty.
        this.birthday = this.spUtils.getString("birthday", this.birthday);
        this.birthdayYear = this.spUtils.getInt("birthday_year", year);
        this.birthdayMonth = this.spUtils.getInt("birthday_month", month);
        this.birthdayDay = this.spUtils.getInt("birthday_day", day);
        this.forecastAge = this.spUtils.getInt("forecast_age", this.forecastAge);
        TextView textView = (TextView) findViewCached(ViewIds.tvSetDateBirthday);
        textView.setText(this.birthday);
        // A stored age of 0, meaning never saved, leaves the age field blank instead of showing 0.
        if (this.forecastAge > 0) {
            ((EditText) findViewCached(ViewIds.etSetDateForecastAge)).setText(String.valueOf(this.forecastAge));
        }
        this.picker = new DatePicker(this);
        DateEntity startTime = DateEntity.today();
        // The picker allows dates from 120 years ago up to today, with today selected at first.
        startTime.setYear(startTime.getYear() - 120);
        DateEntity endTime = DateEntity.today();
        this.picker.getWheelLayout().setRange(startTime, endTime, endTime);
        this.picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public final void onDatePicked(int pickedYear, int pickedMonth, int pickedDay) {
                // Builds the text without zero padding, so 7 March 1990 becomes "1990-3-7"; the
                // parts are also kept as ints for storage.
                SetDateActivity.this.birthday = pickedYear + "-" + pickedMonth + "-" + pickedDay;
                SetDateActivity.this.birthdayYear = pickedYear;
                SetDateActivity.this.birthdayMonth = pickedMonth;
                SetDateActivity.this.birthdayDay = pickedDay;
                TextView birthdayView = (TextView) SetDateActivity.this.findViewCached(ViewIds.tvSetDateBirthday);
                birthdayView.setText(SetDateActivity.this.birthday);
            }
        });
    }

    /**
     * flag is the "flag" extra. All values are written before branching, so both paths leave the
     * same stored settings.
     */
    private final void saveData(int flag) {
        this.spUtils.putString("birthday", this.birthday);
        this.spUtils.putInt("birthday_year", this.birthdayYear);
        this.spUtils.putInt("birthday_month", this.birthdayMonth);
        this.spUtils.putInt("birthday_day", this.birthdayDay);
        this.spUtils.putInt("forecast_age", this.forecastAge);
        // flag 0 means first-time setup; otherwise the existing settings are being edited
        if (flag == 0) {
            showLoading("初始化中...");
            // The life data is built off the main thread while a loading dialog shows, and the UI
            // work then returns to the main thread through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    LifeUtils.initLifeData();
                    SetDateActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            SetDateActivity.this.hideLoading();
                            Toast.makeText(SetDateActivity.this, "设置成功！", Toast.LENGTH_LONG).show();
                            // Opens the life screen and finishes, so back does not return to this
                            // setup screen.
                            AnkoInternals.internalStartActivity(SetDateActivity.this, LifeActivity.class, new Pair[0]);
                            SetDateActivity.this.finish();
                        }
                    });
                }
            }).start();
            return;
        }
        // Sends the recomputed life model over EventBus so subscribers can redraw, then closes.
        EventBus.getDefault().post(MessageEvent.refreshEvent(LifeUtils.getLifeModel(this)));
        Toast.makeText(this, "修改成功！", Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Looks up each id's view once and keeps it in a lazily created map; findViewById runs only
     * while no non-null view is cached.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_date;
    }

    @Override
    protected void setupViews() {
        // Runs before any listener can fire, because it creates spUtils and picker, which saveData
        // and the birthday click rely on.
        initData();
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).setTitle("年龄设置");
        ((QMUITopBarLayout) findViewCached(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetDateActivity.this.finish();
            }
        });
        ((TextView) findViewCached(ViewIds.tvSetDateBirthday)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetDateActivity.this.picker.show();
            }
        });
        // Read once here; a missing extra means 0, the first-time setup path.
        final int flag = getIntent().getIntExtra("flag", 0);
        ((Button) findViewCached(ViewIds.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (SetDateActivity.this.checkInputs()) {
                    SetDateActivity.this.saveData(flag);
                }
            }
        });
    }
}
