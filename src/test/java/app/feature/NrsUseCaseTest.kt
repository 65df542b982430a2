/*
 * Runs NrsUseCase and EligibilityStatusUseCase against the Koin graph that AppProcess starts, each
 * test after a Session login. Each test takes a real API from the global Koin context and wraps it
 * by interface delegation. One method is overridden, either to record the argument it receives or
 * to answer a fixed failure. The use case is then built by hand around that wrapper.
 */
package app.feature

import app.actions2.ActionHandler
import app.actions2.TcsActionHandler
import app.api2.ClientDataApi
import app.api2.TcsApi
import app.channels.WamUserConfigHolder
import app.dto.TcsContext
import app.household.HouseholdSubscriptions
import app.result2.Result2
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppProcess
import start.Session

/** An NRS request with a profile chosen names the profile's type and creator and keeps the device's OS version;
 * a service's status is asked from the household's subscriptions. */
@RunWith(RobolectricTestRunner::class)
class NrsUseCaseTest {
    @get:Rule(order = 0)
    val process = AppProcess()

    @Test
    fun theRequestCarriesTheProfileBesideTheOsVersion() {
        Session.logInWithProfile("11")
        val koin = GlobalContext.get()
        val tcs = koin.get<TcsApi>()
        var sent: TcsContext? = null
        val seen = object : TcsApi by tcs {
            // Records the context the use case built, then forwards the call unchanged, so the
            // request still reaches the real API.
            override suspend fun getNRS(profileIndex: String, context: TcsContext) = tcs.getNRS(profileIndex, context.also { sent = it })
        }
        val context = WamUserConfigHolder.createUserDetails()
        runBlocking(Dispatchers.IO) { NrsUseCase(TcsActionHandler(seen), koin.get(), koin.get()).perform(NrsUseCase.Params("SVOD_CINE", context)) }
        // The expected OS version comes from the same createUserDetails result passed in; the
        // profile type and creator are fixed values the chosen profile must yield.
        assertEquals(listOf(context.osVersion, "general", "system"), sent!!.let { listOf(it.osVersion, it.profileType, it.createdBy) })
    }

    /** A service's status asked while the household's subscriptions fail to load (no network) answers that failure. */
    @Test
    fun aServiceStatusWithoutTheSubscriptionsIsAFailure() {
        Session.logIn()
        val data = GlobalContext.get().get<ClientDataApi>()
        val offline = object : ClientDataApi by data {
            // Answers a failure without calling the wrapped API, whatever shouldRequestFromRemote
            // is.
            override suspend fun getHouseHoldSubscriptions(shouldRequestFromRemote: Boolean) =
                Result2.Failure<HouseholdSubscriptions>(IOException("no network"))
        }
        val params = EligibilityStatusUseCase.EligibilityStatusParams.ServiceEligibilityParams("SVOD_CINE")
        assertTrue(runBlocking(Dispatchers.IO) { EligibilityStatusUseCase(ActionHandler(offline)).perform(params) } is Result2.Failure)
    }
}
