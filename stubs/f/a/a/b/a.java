// Stand-in for AndroidPicker's DatePicker: hands on to android.app.DatePickerDialog.
package f.a.a.b;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

public class a {
    private final Activity activity;
    private f.a.a.b.h.a start;
    private f.a.a.b.h.a end;
    private f.a.a.b.h.a value;
    private f.a.a.b.g.c listener;

    public a(Activity activity) {
        this.activity = activity;
    }

    // The wheel layout in the library; here the picker itself takes the range.
    public a A() {
        return this;
    }

    public void v(f.a.a.b.h.a start, f.a.a.b.h.a end, f.a.a.b.h.a value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public void B(f.a.a.b.g.c listener) {
        this.listener = listener;
    }

    public void show() {
        f.a.a.b.h.a d = value != null ? value : f.a.a.b.h.a.i();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) {
                listener.a(year, month + 1, day);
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

    private static long millis(f.a.a.b.h.a d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(d.year, d.month - 1, d.day);
        return c.getTimeInMillis();
    }
}
