/*
 * Runs tasks on an Android Handler's thread, either directly or through workers that can cancel
 * everything they queued at once. Each task is wrapped in ScheduledRunnable, which reports
 * exceptions to ErrorHandler and can remove itself from the queue.
 */
package app.scheduling;

import android.os.Handler;
import android.os.Message;

import app.disposables.Disposable;
import app.rx.DisposedSentinel;
import app.plugins.ErrorHandler;
import app.reactive.Scheduler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    /**
     * Disposal is final for a worker: after dispose, schedule only returns
     * DisposedSentinel.INSTANCE.
     */
    public static final class HandlerWorker extends Scheduler.Worker {
        public volatile boolean disposed;
        public final Handler handler;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override // app.reactive.Scheduler.Worker
        public final Disposable schedule(Runnable run, TimeUnit unit) {
            // Tasks always run without delay, whatever unit is passed.
            TimeUnit delayUnit = TimeUnit.NANOSECONDS;
            if (delayUnit == null) {
                throw new NullPointerException("unit == null");
            }
            Disposable obj;
            if (this.disposed) {
                return DisposedSentinel.INSTANCE;
            }
            Handler handlerRef = this.handler;
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handlerRef, run);
            Message obtain = Message.obtain(handlerRef, scheduledRunnable);
            // Tagging the message with the worker lets dispose remove all of this worker's pending
            // messages by token.
            obtain.obj = this;
            this.handler.sendMessageDelayed(obtain, delayUnit.toMillis(0L));
            // Disposed is read again because dispose may run on another thread after the first
            // check; in that case the message just sent is withdrawn.
            if (!this.disposed) {
                obj = scheduledRunnable;
            } else {
                this.handler.removeCallbacks(scheduledRunnable);
                obj = DisposedSentinel.INSTANCE;
            }
            return obj;
        }

        @Override // app.disposables.Disposable
        public final void dispose() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable action;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.action = runnable;
        }

        @Override // app.disposables.Disposable
        public final void dispose() {
            // Only removes a post still waiting in the queue; a task already running or finished
            // is unaffected.
            this.handler.removeCallbacks(this);
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                this.action.run();
            } catch (Throwable th) {
                ErrorHandler.handleError(th);
            }
        }
    }

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override // app.reactive.Scheduler
    public final Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override // app.reactive.Scheduler
    public final Disposable scheduleDirect(Runnable run) {
        // Tasks always run without delay.
        TimeUnit unit = TimeUnit.NANOSECONDS;
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        Handler handlerRef = this.handler;
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handlerRef, run);
        // Posted without the worker token, so disposing a worker never cancels direct tasks; only
        // the returned object can.
        handlerRef.postDelayed(scheduledRunnable, unit.toMillis(0L));
        return scheduledRunnable;
    }
}
