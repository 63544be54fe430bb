// Stand-in for RxJava's Observer: f = next, b = complete, onError = failure.
package g.a.a.g;

public interface a<T> {
    void b();

    void f(T t);

    void onError(Throwable t);
}
