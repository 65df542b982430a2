package app.player

import app.model2.ContentType
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.ui.AudioSubtitleAdapter
import start.AppProcess
import start.Session.idleUntil
import start.Session.logIn

/** The VOD player's audio and subtitle lists, against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TrackChoiceTest {
    @get:Rule
    val process = AppProcess()

    /** On a Rakuten movie the lists are the stream's languages; choosing English subtitles reloads the stream with them. */
    @Test
    fun choosingASubtitleReloadsTheStreamInThatLanguage() {
        logIn()
        val player = Players.start<VodPlayerFragment>(InfoToPlayerVO(id = "MOV_001", type = ContentType.VOD, assetId = "5001", isRakuten = true))
        val subtitles = player.saveLayout!!.rightList
        idleUntil { subtitles.adapter?.itemCount == 3 }
        val list = subtitles.adapter as AudioSubtitleAdapter
        val english = list.createViewHolder(subtitles, 0).also { list.bindViewHolder(it, 2) }

        english.itemView.performClick()
        idleUntil { player.playerViewModel().playerInfoLive.value?.subtitles?.url?.endsWith("subtitles_en.vtt") == true }

        assertEquals("en", player.subtitleTrack?.language)
        Players.end()
    }
}
