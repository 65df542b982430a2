package app.cast

import android.content.Context
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import app.api.GlobalConfig
import app.channels.AppDcsParams
import app.connection.ConnectionState
import app.model2.ContentType
import app.player.VodPlayerFragment
import chromecast.ChromeCastVO
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.ReceiverDevice
import com.google.android.gms.common.GoogleApiAvailability
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.AppProcess
import start.Session.idleUntil
import start.Session.logInWithProfile

/** Casting a playing content to the cast stand-in's receiver device, and back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [CastTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class CastTest {
    @get:Rule
    val process = AppProcess()

    /** A device with Play services (whose cast module is the stand-in), where the player offers casting. */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minVersion: Int): Int = 0
    }

    /**
     * The player's cast button lists the device; picked, the movie goes to the cast screen, which loads it on
     * the device and shows it; its play/pause and forward buttons pause and seek on the device, and the cast
     * button's stop ends the session: the device stops and the phone plays for itself again.
     */
    @Test
    fun aPlayingMovieIsCastToTheDeviceAndBack() {
        val (main, cast) = castTheMovie()
        val device = ReceiverDevice.INSTANCE
        assertEquals(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID, device.applicationId)
        assertEquals("MOV_001", device.media.contentId)
        assertTrue(device.messages.single { "sessionParams" in it }.contains("\"playingUrl\":\"http://127.0.0.1"))
        assertEquals(ReceiverDevice.PLAYER_STATE_PLAYING, device.playerState)
        assertEquals("El último tren", device.media.metadata.getString(MediaMetadata.KEY_TITLE))
        assertEquals("El último tren", cast.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("TV del comedor", cast.findViewById<TextView>(R.id.subtitle_view).text.toString())

        cast.findViewById<ImageView>(R.id.button_play_pause_toggle).performClick()
        assertEquals(ReceiverDevice.PLAYER_STATE_PAUSED, device.playerState)
        val paused = device.position
        cast.getButtonImageViewAt(2).performClick()
        assertEquals(paused + 30_000L, device.position)

        stopCasting(cast)
        assertEquals(null, device.applicationId)
        assertEquals(null, device.media)
        assertEquals(false, AppDcsParams.INSTANCE.isCastConnected)
        assertEquals(ConnectionState.DISCONNECT, main.router.sceneState)
    }

    /** The session params give the receiver the fingerprint positions' values with "|;" between each, so each pair stays apart. */
    @Test
    fun theSessionParamsKeepTheFingerprintPositionsApart() {
        val cast = castTheMovie().second
        val positions = arrayListOf(GlobalConfig.TcsFingerprint.Position(10, 20), GlobalConfig.TcsFingerprint.Position(30, 40))
        cast.viewModel.globalConfig = cast.viewModel.globalConfig!!.copy(fingerprint = GlobalConfig.TcsFingerprint(null, null, null, null, null, null, positions))
        cast.sendSessionParams(ChromeCastVO("MOV_001", "VOD", "", "", "", "", "", "", 0, 0, "", "", false))
        assertTrue(ReceiverDevice.INSTANCE.messages.last().contains("\"positionsFingerprint\":\"10|;20|;30|;40\""))
        stopCasting(cast)
    }

    /** The movie playing, cast with the player's cast button to the device: the cast screen, once the device plays it and has the session params. */
    private fun castTheMovie(): Pair<MainActivity, ChromeCastActivity> {
        logInWithProfile("11")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.startPlayback(InfoToPlayerVO(id = "MOV_001", type = ContentType.VOD, title = "El último tren", assetId = "5001", isRakuten = true))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val vod = player.supportFragmentManager.findFragmentById(R.id.player_frame_layout) as VodPlayerFragment
        val castButton = vod.commonLayout.toolbar.controlBarCastButton

        castButton.performClick()
        val chooser = idleUntilFound<MediaRouteChooserDialogFragment>(player, "android.support.v7.mediarouter:MediaRouteChooserDialogFragment")
        val devices = chooser.dialog!!.findViewById<ListView>(androidx.mediarouter.R.id.mr_chooser_list)
        idleUntil { devices.adapter?.count == 1 }
        devices.performItemClick(devices.adapter.getView(0, null, devices), 0, 0)

        val device = ReceiverDevice.INSTANCE
        idleUntil { player.isFinishing && shadowOf(player).peekNextStartedActivity() != null }
        val cast = Robolectric.buildActivity(ChromeCastActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()
        idleUntil { device.media != null && device.messages.any { "sessionParams" in it } }
        return main to cast
    }

    /** The cast screen's cast button, then its stop: the session ends. */
    private fun stopCasting(cast: ChromeCastActivity) {
        val menuButton = cast.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.cast_media_route_menu_item).actionView as MediaRouteButton
        menuButton.performClick()
        val controller = idleUntilFound<MediaRouteControllerDialogFragment>(cast, "android.support.v7.mediarouter:MediaRouteControllerDialogFragment")
        controller.dialog!!.findViewById<android.view.View>(android.R.id.button1).performClick()
        idleUntil { cast.isFinishing }
    }

    private fun <T> idleUntilFound(activity: androidx.fragment.app.FragmentActivity, tag: String): T {
        idleUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.let { (it as androidx.fragment.app.DialogFragment).dialog?.isShowing } == true }
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }
}
