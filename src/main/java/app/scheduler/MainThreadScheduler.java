/*
 * Exposes one RxJava Scheduler that runs work on the Android main looper. The holder class creates
 * it when first accessed, and the static initializer rejects null and rethrows any failure through
 * ExceptionHelper.wrapOrThrow during class initialization.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

public final class MainThreadScheduler {
    public static final Scheduler mainThread;

    static {
        try {
            Scheduler scheduler = MainThreadHolder.instance;
            Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
            mainThread = scheduler;
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    public static final class MainThreadHolder {
        public static final Scheduler instance = AndroidSchedulers.from(Looper.getMainLooper());
    }
}
