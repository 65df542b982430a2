/*
 * Checks that the retry count given to executeDefault caps how often a failing use case runs.
 * FlakyUseCase fails its first two calls. With four retries, the third call succeeds and returns
 * "rows". With two retries, it stops after two calls and passes on the Failure.
 */
package app.async

import android.app.Application
import app.result2.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCaseRetryTest {
    /** Answers Failure until its third call. */
    private class FlakyUseCase : UseCase<Unit, String>() {
        var calls = 0
        override suspend fun perform(params: Unit): Result2<String> =
            if (++calls < 3) Result2.Failure(IllegalStateException("down")) else Result2.Success("rows")
    }

    private fun runWithRetries(useCase: FlakyUseCase, retries: Int): Result2<String> {
        var result: Result2<String>? = null
        // The use case runs in a fresh scope, and its answer arrives only through the callback.
        executeDefault(useCase, CoroutineScope(SupervisorJob()), Unit, { result = it }, retries)
        val deadline = System.currentTimeMillis() + 5000
        // Idling the main looper lets a result posted to the main thread arrive. After 5 s, result
        // is still null and result!! throws.
        while (result == null && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        return result!!
    }

    @Test
    fun aFailingLoadIsRetriedOnlyUpToTheRetryCount() {
        val enough = FlakyUseCase()
        assertEquals("rows", (runWithRetries(enough, 4) as Result2.Success).value)
        assertEquals(3, enough.calls)

        val tooFew = FlakyUseCase()
        assertTrue(runWithRetries(tooFew, 2) is Result2.Failure)
        assertEquals(2, tooFew.calls)
    }
}
