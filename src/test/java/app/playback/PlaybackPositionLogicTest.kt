/*
 * Checks PlaybackPositionLogic's next-episode lookup for four played types; the catalog and
 * subscription dependencies are proxies that throw on any call. The content API proxy records the
 * view source each request passes and answers a failure. Every execute therefore returns null, and
 * the recorded list shows which source each type chose.
 */
package app.playback

import android.app.Application
import app.api2.CatalogApi
import app.api2.ClientDataApi
import app.api2.ContentApi
import app.content.ViewSource
import app.recordings.NextEpisodeUseCase
import app.result2.Result2
import app.subscription.HouseholdSubscriptionsUseCase
import app.usecase.ItemUseCase
import app.usecase.PlaceholderUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VOD player's next episode: the played type picks the list it is looked up in; none found, no video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaybackPositionLogicTest {
    private inline fun <reified T> notCalled(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} not expected") } as T

    @Test
    fun theTypePicksTheNextEpisodeListAndNoneGivesNoVideo() {
        val asked = mutableListOf<Any?>()
        // check throws unless the call is getContentList for next-episode with a list holding only
        // the episode id e1.
        val contents = Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, m, args ->
            check(m.name == "getContentList" && args[0] == "next-episode" && args[7] == listOf("e1"))
            asked += args[5]
            Result2.Failure<Any>()
        } as ContentApi
        val logic = PlaybackPositionLogic(NextEpisodeUseCase(contents), ItemUseCase(notCalled<CatalogApi>()),
            PlaceholderUseCase(notCalled<CatalogApi>()), HouseholdSubscriptionsUseCase(notCalled<ClientDataApi>()))

        for (type in listOf("retroEpg", "catchup", "npvr", "vod")) {
            assertNull(runBlocking { logic.execute(PlaybackPositionLogic.Params("e1", type)) })
        }
        // retroEpg and catchup both map to RETRO_EPG, npvr maps to RECORDINGS and vod maps to VOD,
        // each passed as a one-element list.
        assertEquals(listOf(ViewSource.RETRO_EPG, ViewSource.RETRO_EPG, ViewSource.RECORDINGS, ViewSource.VOD).map { listOf(it) }, asked)
    }
}
