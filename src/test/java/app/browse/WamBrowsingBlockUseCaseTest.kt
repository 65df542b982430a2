/*
 * Takes WamBrowsingBlockUseCase's collaborators from the app's Koin graph, but gives it a
 * BrowsingApi that records the request. It then runs one "Home" block and checks that the
 * request's sp is "SP_FIBRA_TV".
 */
package app.browse

import app.api2.BrowsingApi
import app.browsing.BrowsingContent
import app.catalog.usecase.BrowsingUseCase
import app.result2.Result2
import com.orange.es.wasabi.refactor.microservice.model.BrowsingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import start.Session

/** A browsing block asked for a logged-in household, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WamBrowsingBlockUseCaseTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    /** The request's service plan slot names the household's service plan, not its channel packages. */
    @Test
    fun theRequestCarriesTheHouseholdsServicePlan() {
        // Logging in before reading Koin gives the use case the household whose service plan is
        // checked.
        Session.logInWithProfile("11")
        val koin = GlobalContext.get()
        val api = koin.get<BrowsingApi>()
        var sent: BrowsingRequest? = null
        // Delegation forwards every other BrowsingApi call unchanged. Only browsing is overridden:
        // it stores the request, then passes it on, so the real answer still comes back.
        val seen = object : BrowsingApi by api {
            override suspend fun browsing(request: BrowsingRequest): Result2<BrowsingContent> =
                api.browsing(request.also { sent = it })
        }
        val useCase = WamBrowsingBlockUseCase(BrowsingUseCase(seen, koin.get()), koin.get(), koin.get(), koin.get(), koin.get())
        // runBlocking waits for perform to finish, so sent is set before the assertion reads it.
        runBlocking(Dispatchers.IO) { useCase.perform(WamBrowsingBlockUseCase.Params("Home", null, null, 0, 4, null, null)) }
        assertEquals("SP_FIBRA_TV", sent!!.sp)
    }
}
