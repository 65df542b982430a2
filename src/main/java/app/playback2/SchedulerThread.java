/*
 * Worker thread for TaskScheduler. It first takes one of the scheduler's permits, then drains its
 * queue of ScopeTasks, running each at its starting priority or at background priority. When the
 * queue stays empty through a 30-second wait, the thread stops: it releases the permit, notifies
 * the scheduler's monitor and clears its worker or network slot.
 */
package app.playback2;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.k;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

import analytics.StringUtils;

public final class SchedulerThread extends Thread {
  public final TaskScheduler owner;
  public final AbstractQueue queue;

  @GuardedBy("threadLifeCycleLock")
  public boolean finished = false;

  public final Object lock;

  public SchedulerThread(TaskScheduler scheduler, String name, BlockingQueue workQueue) {
    k.i(workQueue);
    owner = scheduler;
    lock = new Object();
    queue = (AbstractQueue) workQueue;
    setName(name);
  }

  public final void handleInterrupt(InterruptedException e) {
    owner.getLogger().warnings.log(e, StringUtils.concat(getName(), " was interrupted"));
  }

  /**
   * Both the idle exit and the finally call this method. Under the owner's monitor, the finished
   * flag makes the permit release, the notify and the slot clearing happen once.
   */
  public final void stopThread() {
    synchronized (owner.monitor) {
      if (!finished) {
        owner.permits.release();
        owner.monitor.notifyAll();
        if (this == owner.workerThread) {
          owner.workerThread = null;
        } else if (this == owner.networkThread) {
          owner.networkThread = null;
        } else {
          owner.getLogger().errors.log("Current scheduler thread is neither worker nor network");
        }
        finished = true;
      }
    }
  }

  @Override
  public final void run() {
    // Interrupts while acquiring are logged and the acquire is retried, so no task runs without a
    // permit.
    boolean isAvailable = false;
    while (!isAvailable) {
      try {
        owner.permits.acquire();
        isAvailable = true;
      } catch (InterruptedException e) {
        handleInterrupt(e);
      }
    }

    try {
      // Priority tasks run at this starting priority, while all others drop to background
      // priority.
      var mainPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());

      while (true) {
        var task = (ScopeTask) queue.poll();

        if (task != null) {
          android.os.Process.setThreadPriority(
              task.priority ? mainPriority : android.os.Process.THREAD_PRIORITY_BACKGROUND);
          task.run();
          continue;
        }

        synchronized (lock) {
          if (queue.peek() == null) {
            owner.getClass();
            try {
              // A notify on lock ends this 30000 ms wait early.
              lock.wait(30000);
            } catch (InterruptedException e) {
              handleInterrupt(e);
            }
          }
        }

        synchronized (owner.monitor) {
          if (queue.peek() == null) {
            stopThread();
            return;
          }
        }
      }
    } finally {
      stopThread();
    }
  }
}
