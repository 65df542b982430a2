/*
 * Runs tasks one at a time on a single-thread executor that start creates. Tasks given to execute
 * or executeFirst before start are kept in pendingTasks, and start then submits them in list
 * order. After start, execute submits each task and blocks the caller until it finishes or 60
 * seconds pass. The pendingTasks lock guards the queue against concurrent callers.
 */
package app.concurrency

import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import core.InitTask
import tv.zenmetor.smartlib.engine.manager.LoggerManager

/**
 * Runs tasks on a single-thread executor; tasks given before start are queued.
 */

class TaskExecutor {

    var executor: ExecutorService? = null
    var executorThread: Thread? = null

    private val pendingTasks: MutableList<Any> = ArrayList()

    fun execute(runnable: Runnable) {
        // The null check is repeated inside the lock, so whether a task is queued or submitted is
        // decided while holding the same lock that start holds while draining the queue.
        if (executor == null) {
            synchronized(pendingTasks) {
                if (executor == null) {
                    (pendingTasks as java.util.ArrayList<Runnable>).add(runnable)
                    return
                }
            }
        }
        // Once the executor is shut down, the task is dropped without running or logging.
        if (!executor!!.isShutdown) {
            // On the executor's own thread the task runs inline, because submitting it and then
            // waiting would block the executor's only thread on itself.
            if (Thread.currentThread() !== executorThread) {
                val future: Future<*>? = executor?.submit(runnable)
                if (future != null) {
                    try {
                        // Failures and timeouts are only printed, and a task that times out may
                        // still be running.
                        future.get(60, TimeUnit.SECONDS)
                    } catch (e: ExecutionException) {
                        e.printStackTrace()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } catch (e: TimeoutException) {
                        e.printStackTrace()
                    }
                }
            } else {
                runnable.run()
            }
        }
    }

    /**
     * Inserting at index 0 puts the task ahead of everything already queued: with [A, B] queued,
     * executeFirst(C) gives [C, A, B].
     */
    fun executeFirst(runnable: InitTask) {
        if (executor == null) {
            synchronized(pendingTasks) { (pendingTasks as java.util.ArrayList<InitTask>).add(0, runnable) }
            return
        }
        // After start, the task is only logged and never run.
        LoggerManager.instance.printErrorLogs("BpkCoreExecutor", "Cannot execute first when the executor is started")
    }

    fun start() {

        val service = Executors.newSingleThreadExecutor()
        executor = service
        if (service != null) {
            try {
                // Run the capture task on the executor and wait until it has run
                val future: Future<*>? = service.submit(ThreadCaptureTask(this))
                if (future != null) {
                    val thread = future.get() as Thread
                }
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        // Queued tasks run in list order, each waited for up to 60 seconds, while the lock blocks
        // new queue additions.
        synchronized(pendingTasks) {
            for (runnable in pendingTasks) {
                try {
                    executor?.let { (it.submit(runnable as Runnable))?.get(60, TimeUnit.SECONDS)}
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Clearing after the drain stops any task from being submitted a second time.
            pendingTasks.clear()
        }
    }

}
