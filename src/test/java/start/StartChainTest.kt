package start

import app.channels.WamUserConfigHolder
import app.player.contract.PlayerNavigator
import app.result2.Result2
import app.startup.SplashViewModel
import backend.BackendStandIn
import com.orange.es.orangetv.MobileApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tcs.usecases.GetTcsUseCase

/** The start chain as far as it runs: the manifest's Application and the splash's TCS call. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** MobileApplication starts Koin with every module; the splash's first call (TCS app settings,
     * anonymous user) goes through the app's own use case to the stand-in, whose APIs point back at it. */
    @Test
    fun applicationStartsItsGraphAndTheSplashTcsCallReachesTheStandIn() = runBlocking {
        assertEquals(MobileApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        val result = GlobalContext.get().get<GetTcsUseCase>().perform(GetTcsUseCase.Params(WamUserConfigHolder.createAnonymousUser()))

        val apis = (result as Result2.Success).value.apis!!
        assertTrue(apis.compass!!.url!!.startsWith(backend.baseUrl))
        assertTrue(apis.dcsData!!.url!!.startsWith(backend.baseUrl))
    }

    /** The splash view model and BaseActivity's router resolve, with all they take, from the modules
     * MobileApplication loads: a definition missing on the start path throws here. */
    @Test
    fun startPathDefinitionsResolveFromTheAppsModules() {
        val koin = GlobalContext.get()
        koin.get<SplashViewModel>()
        koin.get<PlayerNavigator>()
    }
}
