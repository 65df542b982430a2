// Stand-in for a part of the SmartLib SDK that is not in this tree and can't be had: the task
// TaskExecutor.start runs first on its single thread to learn which thread that is.
package app.concurrency;

import java.util.concurrent.Callable;

public class ThreadCaptureTask implements Callable<Thread> {
    private final TaskExecutor taskExecutor;

    public ThreadCaptureTask(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }

    @Override
    public Thread call() {
        taskExecutor.setExecutorThread(Thread.currentThread());
        return Thread.currentThread();
    }
}
