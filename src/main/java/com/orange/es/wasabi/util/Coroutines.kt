/*
 * Builds a two-thread pool of minimum-priority, non-daemon threads and wraps it as a coroutine
 * dispatcher, so work launched on myDispatcher runs on those threads.
 */
package com.orange.es.wasabi.util

import java.text.MessageFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

private const val THREAD_LOWPRIOR_POOL_SIZE = 2

private val namePreffix = "LowPriority"
private val count = AtomicLong()

val myExecutor: ExecutorService = Executors.newFixedThreadPool(THREAD_LOWPRIOR_POOL_SIZE) { target ->
    Thread(target).apply {
        isDaemon = false
        priority = Thread.MIN_PRIORITY
        // A shared counter gives each new thread a distinct suffix, e.g. LowPriority-0 and then
        // LowPriority-1.
        name = MessageFormat.format("{0}-{1}", namePreffix, count.getAndIncrement())
    }
}

val myDispatcher: ExecutorCoroutineDispatcher = myExecutor.asCoroutineDispatcher()
