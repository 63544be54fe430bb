// Stand-in for RxLife's lifecycle-bound observable: runs the call off the main thread, answers on it.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;

public final class f_2<T> {
    private final Callable<T> call;
    private Lifecycle lifecycle;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    // Binds delivery to the owner's lifecycle: nothing is delivered once it is destroyed.
    public f_2<T> g(h_2 scope) {
        lifecycle = scope.lifecycle;
        return this;
    }

    public void a(g.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.f(result);
                        observer.b();
                    }
                });
            } catch (Throwable t) {
                main.post(() -> {
                    if (alive()) {
                        observer.onError(t);
                    }
                });
            }
        }).start();
    }

    private boolean alive() {
        return lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
