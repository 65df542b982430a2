/*
 * Checks that launchAsyncResult sends a thrown exception only to the error callback. The use case
 * throws with its params as the message, so the failure must carry "no content" and result must
 * stay null.
 */
package app.concurrent

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsyncUseCaseTest {
    private val failing = object : AsyncUseCase<String, String>() {
        override suspend fun execute(params: String): String = throw IllegalStateException(params)
    }

    @Test
    fun aFailureReachesTheErrorCallbackAndNotTheSuccessOne() {
        var failure: Throwable? = null
        var result: String? = null
        val job = AsyncUseCase.launchAsyncResult(
            failing, CoroutineScope(SupervisorJob()), { failure = it }, "no content", { result = it }
        )
        // Each pass runs what is queued on the main looper; the loop ends once the launched job
        // completes.
        while (!job.isCompleted) ShadowLooper.idleMainLooper()
        assertEquals("no content", failure?.message)
        assertNull(result)
    }
}
