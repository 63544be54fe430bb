// Stand-in for AndroidPicker's DatePicker: hands on to android.app.DatePickerDialog.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DatePicker {
    private final Activity activity;
    private DateEntity start;
    private DateEntity end;
    private DateEntity value;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    // The wheel layout in the library; here the picker itself takes the range.
    public DatePicker getWheelLayout() {
        return this;
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        DateEntity d = value != null ? value : DateEntity.today();
        // The library shows scrolling wheels; this shows the platform calendar dialog, whose
        // 0-based month is converted from and back to 1-12.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) {
                listener.onDatePicked(year, month + 1, day);
            }
        }, d.year, d.month - 1, d.day);
        if (start != null) {
            dialog.getDatePicker().setMinDate(millis(start));
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(millis(end));
        }
        dialog.show();
    }

    private static long millis(DateEntity d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(d.year, d.month - 1, d.day);
        return c.getTimeInMillis();
    }
}
