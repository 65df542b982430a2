/*
 * Resolves sets of deep-link parameters with DeepLinkResolver and checks which parameter wins when
 * several are given. Its household and TCS dependencies are proxies that throw on any call, so
 * each case must resolve from the parameters alone.
 */
package app.playback

import android.app.Application
import app.action.ActionType
import app.api2.ClientDataApi
import app.api2.TcsApi
import app.cache.tcs.GetCachedTcsAction
import app.deeplink.WamDeepLink
import app.result2.Result2
import app.subscription.HouseholdDataUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening a deep link: the parameters resolve in their fixed priority order, before any lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkResolverTest {
    /**
     * Builds a dynamic proxy for interface T whose every method throws with that method's name,
     * failing the test on any call.
     */
    private inline fun <reified T> notCalled(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    private val resolver = DeepLinkResolver(HouseholdDataUseCase(notCalled<ClientDataApi>()), GetCachedTcsAction(notCalled<TcsApi>()))

    /**
     * Params takes jwt before brw and stt; any result other than Success fails the cast.
     */
    private fun resolve(programId: String? = null, channelId: String? = null, brw: String? = null, stt: String? = null, jwt: String? = null) =
        (runBlocking { resolver.execute(DeepLinkResolver.Params("vps1", null, null, programId, channelId, jwt, brw, stt)) } as Result2.Success).value

    @Test
    fun parametersResolveInPriorityOrder() {
        assertEquals(WamDeepLink("p1", ActionType.PRESENTATION_SCREEN, WamDeepLink.ContentType.ProgramType), resolve(programId = "p1", channelId = "c1", brw = "b"))
        // brw outranks both stt and jwt here, and in the next line stt outranks jwt.
        assertEquals(WamDeepLink("b", ActionType.HOME_SCREEN, WamDeepLink.ContentType.UndefinedType), resolve(brw = "b", stt = "can", jwt = "t"))
        assertEquals(ActionType.MORE_CONTENT_ACCESS_SETTINGS, resolve(stt = "can", jwt = "t").action)
        assertEquals(ActionType.SETTINGS, resolve(stt = "other").action)
        assertEquals(WamDeepLink("t", ActionType.LOGIN_QR, WamDeepLink.ContentType.LoginQrType), resolve(jwt = "t"))
    }
}
