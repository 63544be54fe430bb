// Stand-in for AndroidPicker's DateEntity: a date (year, month 1-12, day).
package f.a.a.b.h;

import java.util.Calendar;

public class a {
    public int year;
    public int month;
    public int day;

    public a(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Today.
    public static a i() {
        Calendar c = Calendar.getInstance();
        return new a(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public int c() {
        return year;
    }

    public void f(int year) {
        this.year = year;
    }
}
