/*
 * Executor that runs each submitted Runnable by posting it to the service context's scheduler
 * rather than on a thread of its own.
 */
package app.playback2;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
  public final ServiceContext host;

  public ExecutorAdapter(ServiceContext context) {
    host = context;
  }

  /**
   * @noinspection all
   */
  @Override
  public final void execute(Runnable r) {
    host.getScheduler().post(r);
  }
}
