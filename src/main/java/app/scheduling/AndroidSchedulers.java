/*
 * Exposes one shared scheduler that posts work to the main thread's Looper.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Looper;

import app.errors.ExceptionHelper;

public final class AndroidSchedulers {
    public static final HandlerScheduler MAIN_THREAD;

    public static final class MainHolder {
        public static final HandlerScheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        HandlerScheduler scheduler;
        try {
            // Reading MainHolder here creates its Handler; any failure, including the null check,
            // goes through ExceptionHelper.propagate and fails class initialization.
            scheduler = MainHolder.DEFAULT;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th) {
            throw ExceptionHelper.propagate(th);
        }
        MAIN_THREAD = scheduler;
    }
}
