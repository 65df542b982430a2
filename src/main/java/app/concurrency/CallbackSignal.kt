package app.concurrency

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/*
 * Class used to let one thread wait until another signals a callback.
 */

abstract class CallbackSignal {
    private val lock: ReentrantLock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    /**
     * Stays true once set, so a later waitCallback returns immediately; nothing here resets it.
     */
    var notified = false

    /**
     * Notify the waiting thread.
     */
    fun notifyCallback() {
        lock.withLock {
            notified = true
            condition.signal()
        }
    }

    /**
     * Block the calling thread until notified or the timeout passes.
     */
    fun waitCallback() {
        lock.withLock {
            // Checking the flag under the lock covers a signal that arrived before the wait began.
            if (!notified) {
                try {
                    // Use a timeout here to avoid locking the thread indefinitely
                    condition.await(60000, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
