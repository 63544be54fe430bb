// Stand-in for AndroidPicker's OnDatePickedListener (month 1-12).
package f.a.a.b.g;

public interface c {
    void a(int year, int month, int day);
}
