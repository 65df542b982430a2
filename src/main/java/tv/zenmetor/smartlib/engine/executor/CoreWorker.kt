/*
 * Lets JavaScript start, stop and cancel background jobs through the engine. The init block
 * creates a global CoreWorker object whose async, sync, interrupt and cancel functions call the
 * matching methods below. async runs a TaskThread on its own thread, while sync runs a SyncTask on
 * the caller's thread. Each task waits for its delay, reads its input from
 * JobManager.requestInfo(id), performs a post, get or waitNonce request, and reports back through
 * JobManager.result(id, obj). The tasks array, keyed by the id that JavaScript supplies, lets
 * interrupt and cancel reach a running task; an optional TimeoutThread reports a "timeout" result
 * if the task has not finished in time.
 */
package tv.zenmetor.smartlib.engine.executor

import android.util.SparseArray
import app.concurrency.TaskExecutor
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.motorjs.QuickJSUtils
import tv.zenmetor.smartlib.ad.pal.AdPalSession
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.system.RequestHandler

class CoreWorker(coreEngine: CoreEngine) {

    val jsContext: JSContext = coreEngine.jsContext
    val engine: CoreEngine = coreEngine
    val executor: TaskExecutor = coreEngine.coreExecutor
    /**
     * JavaScript object taken from coreSingleton; its requestInfo and result functions are the
     * only ways a task reads its input and reports its output.
     */
    val jobManager: JSObject

    interface WorkerTask {
        fun cancel()
    }

    interface WorkerResult {
        fun toJSObject(context: JSContext): JSObject
    }

    /**
     * Tasks that are still registered, keyed by the id from JavaScript, so a new task with an
     * existing id replaces the old entry; every method here that reads or writes the array holds
     * its lock.
     */
    val tasks = SparseArray<TaskThread>()

    init {
        jobManager = coreEngine.coreSingleton.getObject("JobManager")
        val evaluateScript =
            "CoreWorker = {};"
        jsContext.evaluate(evaluateScript, "coreworker.js")

        val globalObject = jsContext.globalObject
        val coreWorker = globalObject.getProperty("CoreWorker") as JSObject
        try {
            // Each JavaMethod must match a public method of this class by name and parameter
            // types, with Int given as Integer.TYPE. A mismatch throws NoSuchMethodException,
            // which is only printed, and every property after the failing one is left unset.
            coreWorker.setProperty(
                "async",
                jsContext.createJSFunction(
                    this,
                    JavaMethod.create(
                        Void::class.java, CoreWorker::class.java.getMethod("async",
                            Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE)
                    )
                )
            )
            coreWorker.setProperty(
                "sync",
                jsContext.createJSFunction(
                    this,
                    JavaMethod.create(
                        Void::class.java, CoreWorker::class.java.getMethod("sync",
                            Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE)
                    )
                )
            )
            coreWorker.setProperty(
                "interrupt",
                jsContext.createJSFunction(
                    this,
                    JavaMethod.create(
                        Void::class.java, CoreWorker::class.java.getMethod("interrupt", Integer.TYPE)
                    )
                )
            )
            coreWorker.setProperty(
                "cancel",
                jsContext.createJSFunction(
                    this,
                    JavaMethod.create(
                        Void::class.java, CoreWorker::class.java.getMethod("cancel", Integer.TYPE)
                    )
                )
            )
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels only the request that performRequest stored in task, which is null before a post or
     * get has begun; the thread, its running flag and its tasks entry are left unchanged.
     */
    fun interrupt(id: Int) {
        synchronized(tasks) {
            val taskThread = tasks[id]
            if (taskThread != null) {
                taskThread.task?.cancel()
            }
        }
    }

    fun cancel(id: Int) {
        synchronized(tasks) {
            val taskThread = tasks[id]
            if (taskThread != null) {
                // Clearing running makes execute skip every step it has not reached yet, and the
                // interrupt breaks it out of its delay sleep.
                taskThread.running.set(false)
                taskThread.interrupt()
                val timeoutThread = taskThread.timeoutThread
                if (timeoutThread != null) {
                    taskThread.running.set(false)
                    // Disarming the timeout thread stops it from delivering a "timeout" result
                    // after the task is cancelled.
                    timeoutThread.active = false
                    timeoutThread.interrupt()
                }
                tasks.remove(id)
            }
        }
    }

    /**
     * Callers must hold the tasks lock. An entry is dropped when its task has stopped, its thread
     * is not alive, or it is older than delay + timeout + 60000 ms; for example, delay 500 and
     * timeout 10000 expire 70500 ms after startTime. The loop walks backwards, so removeAt does
     * not shift entries it has not yet visited.
     */
    fun cleanFinishedTasks() {
        for (i in tasks.size() - 1 downTo 0) {
            val taskThread = tasks[tasks.keyAt(i)]

            if (!taskThread.running.get() || !taskThread.isAlive
                || System.currentTimeMillis() - taskThread.startTime > taskThread.delay + taskThread.timeout + 60000
            ) {
                tasks.removeAt(i)
            }
        }
    }

    fun async(id: Int, command: String, delay: Int, timeout: Int) {
        val taskThread = TaskThread(id, command, delay.toLong(), timeout.toLong())
        // The thread starts before it is registered, so a quick task can try to remove its entry
        // before put runs; that entry is then dropped by a later cleanup, because the thread is no
        // longer alive.
        taskThread.start()
        synchronized(tasks) {
            cleanFinishedTasks()
            tasks.put(id, taskThread)
        }
    }

    fun sync(id: Int, command: String, delay: Int, timeout: Int) {
        val syncTask = SyncTask(id, command, delay.toLong(), timeout.toLong())
        // This call blocks until the task has finished, so the task is registered only after it
        // ends. A SyncTask is never started as a Thread, so isAlive is false and the next cleanup
        // drops its entry.
        syncTask.execute()
        synchronized(tasks) {
            cleanFinishedTasks()
            tasks.put(id, syncTask)
        }
    }

    open inner class TaskThread(val id: Int, val command: String, val delay: Long, val timeout: Long) : Thread() {
        var timeoutThread: TimeoutThread? = null
        var task: WorkerTask? = null
        /**
         * Shared by this task, its TimeoutThread and cancel; once it is false, the remaining steps
         * of execute do nothing.
         */
        val running = AtomicBoolean(true)
        val startTime = System.currentTimeMillis()

        /**
         * If adPalSession is null, the adPalSession property is set to undefined. If createSession
         * throws, the error is printed and the object is returned without that property.
         */
        inner class AdPalSessionResult(val adPalSession: AdPalSession?) : WorkerResult {
            override fun toJSObject(context: JSContext): JSObject {
                val jsObject = jsContext.createJSObject()
                try {
                    if (adPalSession != null)
                        jsObject.setProperty("adPalSession", adPalSession.createSession(jsContext))
                    else
                        jsObject.setProperty("adPalSession", jsContext.createJSUndefined())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return jsObject
            }
        }

        /**
         * Set by performRequest; if that call throws, result stays null and nothing is delivered.
         */
        var result: WorkerResult? = null

        // Stops the task once its timeout has elapsed without completion
        inner class TimeoutThread : Thread() {
            var active = true
            override fun run() {
                try {
                    sleep(timeout)
                } catch (e: InterruptedException) {
                    return
                }
                // When the sleep ends undisturbed while the timer is still armed, the task is
                // marked as stopped and a RequestResult with code -1 and the message "timeout" is
                // delivered through the executor instead of a real result.
                if (active) {
                    running.set(false)
                    active = false
                } else {
                    return
                }
                try {
                    executor.execute { deliverResult(RequestHandler.RequestResult(null, null, -1, "timeout", "")) }
                } catch (ignored: InterruptedException) {
                }
            }
        }

        open fun execute() {
            // A negative timeout means no timer at all; a timeout of zero arms a timer that fires
            // at once.
            if (timeout >= 0) {
                timeoutThread = TimeoutThread()
                timeoutThread!!.start()
            }
            try {
                if (delay > 0)
                    sleep(delay)

                // Only post and get need request info. Reading it is handed to the executor, so
                // the JavaScript call is made there and not on this thread.
                if (running.get() && (command == "post" || command == "get"))
                    executor.execute { readRequestInfo() }
                if (running.get()) {
                    try {
                        // The pal flag is true here and false in SyncTask; only waitNonce uses it.
                        result = performRequest(command, requestInfo, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (running.get() && result != null)
                    executor.execute { deliverResult(result!!) }
            } catch (ignored: InterruptedException) {
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The task removes its own entry once it is done, whether it succeeded, failed or was
            // interrupted.
            synchronized(tasks) {
                if (tasks[id] != null)
                    tasks.remove(id)
            }
            // Disarms the timer so it cannot deliver a timeout after this point, and marks the
            // task as stopped for cleanFinishedTasks.
            timeoutThread?.let {
                running.set(false)
                it.active = false
            }
        }


        override fun run() {
            execute()
        }

        /**
         * Empty until readRequestInfo replaces it with the map built from JavaScript.
         */
        var requestInfo: Map<String, Any> = LinkedHashMap()

        fun readRequestInfo() {
            val jsRequestInfo = jobManager.getProperty("requestInfo").cast(JSFunction::class.java)
                .invoke(jobManager, arrayOf<JSValue>(jsContext.createJSNumber(id))).cast(JSObject::class.java)
            // Runs any JavaScript jobs that are still pending before the returned object is
            // converted into a Kotlin map.
            QuickJSUtils.executePendingJobs(jsContext)
            requestInfo = QuickJSUtils.toMap(jsContext, jsRequestInfo)
        }

        /**
         * Converts the result to a JavaScript object, calls JobManager.result(id, obj), then runs
         * the pending JavaScript jobs.
         */
        fun deliverResult(result: WorkerResult) {
            jobManager.getProperty("result").cast(JSFunction::class.java)
                .invoke(jobManager, arrayOf<JSValue>(jsContext.createJSNumber(id), result.toJSObject(jsContext)))
            QuickJSUtils.executePendingJobs(jsContext)
        }

        /**
         * The post and get commands cast url and body to String, headers to a map and timeout to
         * Long. A missing or differently typed entry makes its cast throw, and the caller prints
         * the error and leaves result null. An unknown command returns a RequestResult with code
         * -1.
         */
        fun performRequest(command: String?, requestInfoMap: Map<String, Any>, pal: Boolean): WorkerResult {
            when (command) {
                "post" -> {
                    val postRequest = this@CoreWorker.engine.requestHandler.createPostRequest(
                        requestInfoMap["url"] as String,
                        requestInfoMap["headers"] as MutableMap<String, String>,
                        requestInfoMap["body"] as String,
                        (requestInfoMap["timeout"] as Long).toInt()
                    )
                    // Stored so that interrupt can cancel the request while execute is waiting for
                    // it.
                    this.task = postRequest
                    return postRequest.execute()

                }
                "get" -> {
                    val getRequest = this@CoreWorker.engine.requestHandler.createGetRequest(
                        requestInfoMap["url"] as String,
                        requestInfoMap["headers"] as MutableMap<String, String>,
                        (requestInfoMap["timeout"] as Long).toInt()
                    )
                    this.task = getRequest
                    return getRequest.execute()
                }
                "waitNonce" -> {
                    val nonce = this@CoreWorker.engine.internalAdManager.generateAdPalSession(pal)
                    return AdPalSessionResult(nonce)
                }
                else ->
                    return RequestHandler.RequestResult(
                        null, null,
                        -1, "", ""
                    )
            }
        }
    }

    // Runs on the calling thread instead of starting a new one
    inner class SyncTask(id: Int, command: String, delay: Long, timeout: Long) :
        TaskThread(id, command, delay, timeout) {
        /**
         * Left empty because start runs execute directly, so no separate thread ever runs.
         */
        override fun run() {
        }

        override fun start() {
            execute()
        }

        override fun execute() {
            if (timeout >= 0) {
                timeoutThread = TimeoutThread()
                timeoutThread!!.start()
            }
            try {
                if (delay > 0)
                    sleep(delay)

                // Unlike TaskThread, this reads request info on the calling thread and does so for
                // every command, not just post and get.
                if (running.get()) {
                    val requestInfoFunction =
                        jobManager.getProperty("requestInfo") as JSFunction
                    val requestInfoParams = arrayOf<JSValue>(jsContext.createJSNumber(id))
                    val jsRequestInfo = requestInfoFunction.invoke(jobManager, requestInfoParams) as JSObject
                    QuickJSUtils.executePendingJobs(jsContext)
                    requestInfo = QuickJSUtils.toMap(jsContext, jsRequestInfo)
                }

                if (running.get()) {
                    try {
                        result = performRequest(command, requestInfo, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The result is delivered directly on the calling thread and not through the
                // executor.
                if (running.get() && result != null) {
                    val jsResult = result!!.toJSObject(jsContext)
                    val resultFunction = jobManager.getProperty("result").cast(JSFunction::class.java)
                    val resultParams = arrayOf<JSValue>(
                        jsContext.createJSNumber(id),
                        jsResult
                    )
                    resultFunction.invoke(jobManager, resultParams)
                    QuickJSUtils.executePendingJobs(jsContext)
                }
            } catch (ignored: InterruptedException) {
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(tasks) {
                if (tasks[id] != null)
                    tasks.remove(id)
            }
            timeoutThread?.let {
                running.set(false)
                it.active = false
            }
        }
    }
}
