package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import app.rx.util.ExceptionHelper;

import app.rx.Scheduler;

import java.util.Objects;

public final class MainThreadScheduler {
    public static final Scheduler mainThread;

    static {
        try {
            Scheduler scheduler = MainThreadHolder.instance;
            Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
            mainThread = scheduler;
        } catch (Throwable th) {
            throw ExceptionHelper.wrap(th);
        }
    }

    public static final class MainThreadHolder {
        public static final Scheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
