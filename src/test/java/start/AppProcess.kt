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
            base.evaluate()
        } finally {
            stopKoin()
            backend.stop()
        }
    }
}
