// The app process a feature test runs in: the backend stand-in, the host's start (Host.prepare)
// before the test and, after it, Koin stopped and the stand-in closed. It is the outer rule (order 0) of a
// test that has a compose rule too, so Koin is stopped even when the compose rule fails (the next test's app
// then starts Koin again instead of failing with KoinApplicationAlreadyStarted).
package start

import backend.BackendStandIn
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

class AppProcess : TestRule {
    val backend = BackendStandIn.start()

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() = try {
            Host.prepare(RuntimeEnvironment.getApplication())
            dropEarlierAppsFailures()
            base.evaluate()
        } finally {
            stopKoin()
            backend.stop()
        }
    }

    /** Work an earlier test's app left running can fail after that test, once its Koin is stopped; in a new
     *  process it would be gone. kotlinx-coroutines-test queues such failures (printed when they happened)
     *  for the next runTest, a compose rule's, which then fails with UncaughtExceptionsBeforeTest: dropped. */
    private fun dropEarlierAppsFailures() {
        val collector = Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector")
        val field = { name: String -> collector.getDeclaredField(name).apply { isAccessible = true }.get(null) }
        synchronized(field("lock")) { (field("unprocessedExceptions") as MutableList<*>).clear() }
    }
}
