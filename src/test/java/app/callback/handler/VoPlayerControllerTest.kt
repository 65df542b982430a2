package app.callback.handler

import android.app.Application
import app.model2.AudioSubtitleInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoPlayerControllerTest {
    /**
     * The audio and subtitle lists the player offers put English, original version and Spanish
     * first (each found key moved to the front in turn); other languages keep their order.
     */
    @Test
    fun trackListsLeadWithSpanishOriginalAndEnglish() {
        val tracks = arrayListOf("fra", "spa", "deu", "eng", "qaa").map { AudioSubtitleInfo(it, it, it) }
        val list = ArrayList(tracks)
        VoPlayerController.moveLeadingLanguagesFirst(list)
        assertEquals(listOf("spa", "qaa", "eng", "fra", "deu"), list.map { it.language })
    }
}
