package app.concurrent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class AsyncUseCaseTest {
    private val failing = object : AsyncUseCase<String, String>() {
        override suspend fun execute(params: String): String = throw IllegalStateException(params)
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aFailureReachesTheErrorCallbackAndNotTheSuccessOne() {
        var failure: Throwable? = null
        var result: String? = null
        val job = AsyncUseCase.launchAsyncResult(
            failing, CoroutineScope(SupervisorJob()), { failure = it }, "no content", { result = it }
        )
        runBlocking { job.join() }
        assertEquals("no content", failure?.message)
        assertNull(result)
    }
}
