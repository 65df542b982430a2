/*
 * Drives the expanded Cast controller screen. An InfoToPlayerVO from the intent's "player_vo"
 * extra decides which ChromeCastViewModel load starts. The view model's LiveData results come back
 * through the observers registered in onCreate. Those observers either build a MediaInfo and hand
 * it to the PlayerNavigator to load on the receiver, or pass playback and session data on;
 * sendSessionParams turns session data into a JSON command. updateButtons binds seek, start-over
 * or go-live controls to controller slots according to the content type held by the navigator.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.mediarouter.app.MediaRouteButton
import app.cast2.PlayerIconBinder
import app.cast2.PlaybackButtonType
import castdialog.ChromeCastDialogFactory
import chromecast.ChromeCastVO
import app.player.contract.PlayerNavigator
import castviewmodel.ChromeCastViewModel
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.CastSeekBar
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.gson.Gson
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull
import app.model2.ContentTypeMapper
import app.channels.AppDcsParams
import app.result2.Defaults
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChromeCastActivity : ExpandedControllerActivity() {

    /**
     * Resolved from the current Koin scope on first access; synchronized lazy init makes
     * concurrent first reads share one instance.
     */
    val castManager: PlayerNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<PlayerNavigator>()
    }

    val viewModel: ChromeCastViewModel by viewModel()

    /**
     * Set only by applyInfoToPlayer. loadVodContent and the vodPlayback observer read it, so they
     * rely on that call having run first.
     */
    lateinit var infoplayer: InfoToPlayerVO

    fun applyInfoToPlayer(infoToPlayer: InfoToPlayerVO) {
        this.infoplayer = infoToPlayer

        // Chooses the load by the ordinal of the content type. Ordinals 0 and 8 share one path, as
        // do 3 and 4. Any ordinal not listed closes the screen through onBackPressed.
        when (infoplayer.type.ordinal) {
            0, 8 -> viewModel.loadLongEpg(infoplayer.type, infoplayer.id, ContentTypeMapper.toTypeString(infoplayer.type))

            // Unlike ordinal 5 below, this path passes null for both the content id and the type
            // string, so only the channel identifies the playback.
            1 -> viewModel.loadPlayback(infoplayer.type, infoplayer.channelId, null, null, Defaults.title)

            2 -> loadVodContent()

            3, 4 -> {
                viewModel.loadMetaDataForRecording(infoplayer.programId, infoplayer.channelId)
            }

            5 -> viewModel.loadPlayback(infoplayer.type, infoplayer.channelId, infoplayer.id, ContentTypeMapper.toTypeString(infoplayer.type), Defaults.title)

            6 -> {
                viewModel.loadedOnDemandContentLegacyWithToken(infoplayer.channelId, ContentTypeMapper.toTypeString(infoplayer.type), Defaults.title)
            }

            else -> onBackPressed()
        }
        // Runs after every branch, the back-press one included. The buttons follow the navigator's
        // infoToPlayer, not the value just stored here.
        updateButtons()
    }

    /**
     * Only the first audio and the first subtitle track are sent. Each is null when its list is
     * null or empty.
     */
    fun loadVodContent() {
        viewModel.loadVoD(
            infoplayer.contentType,
            infoplayer.id,
            infoplayer.audios?.firstOrNull(),
            infoplayer.subtitles?.firstOrNull()
        )
    }

    fun updateButtons() {
        val castSeekBar = findViewById<CastSeekBar>(R.id.cast_seek_bar)
        // Reads the type from castManager rather than infoplayer. A null payload or an unlisted
        // ordinal falls to else and leaves both buttons and seek bar as they were.
        when (castManager.infoToPlayer?.type?.ordinal) {
            2, 3, 4, 5 -> {
                // Forward takes slot 2 and rewind slot 1. Each binder's click runs the matching
                // navigator seek call.
                val forwardView: ImageView = getButtonImageViewAt(2)
                uiMediaController.bindViewToUIController(
                    forwardView,
                    PlayerIconBinder(forwardView, PlaybackButtonType.FORWARD) { castManager.seekForward() }
                )
                val rewindView: ImageView = getButtonImageViewAt(1)
                uiMediaController.bindViewToUIController(
                    rewindView,
                    PlayerIconBinder(rewindView, PlaybackButtonType.REWIND) { castManager.seekBackward() }
                )
                castSeekBar.visibility = View.VISIBLE
                return
            }
            1 -> {
                // Start-over is bound only when the view model's flag allows it, but the seek bar
                // is hidden in both cases.
                if (viewModel.showStovButton) {
                    val startOverView: ImageView = getButtonImageViewAt(1)
                    uiMediaController.bindViewToUIController(
                        startOverView,
                        PlayerIconBinder(startOverView, PlaybackButtonType.START_OVER) { castManager.startOver() }
                    )
                }
                castSeekBar.visibility = View.GONE
                return
            }
            6 -> {
                // Go-live reuses slot 1, and the seek bar stays visible.
                val liveView: ImageView = getButtonImageViewAt(1)
                uiMediaController.bindViewToUIController(
                    liveView,
                    PlayerIconBinder(liveView, PlaybackButtonType.GO_LIVE) { castManager.goToLive() }
                )
                castSeekBar.visibility = View.VISIBLE
                return
            }
            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Starts the initial load first; sendSessionParams later reads globalConfig from the view
        // model.
        viewModel.loadInitialData()

        viewModel.playbackSource.observe(this) {
            it.notNull {
                viewModel.buildParamsAndTimeStampReq(it)
            }
        }

        viewModel.vodPlayback.observe(this) {
            it.notNull {
                // Repeats loadVodContent's first-track choice, adds the custom token, then
                // refreshes the buttons once the VoD result arrives.
                val audio = infoplayer.audios?.firstOrNull()
                val subtitle = infoplayer.subtitles?.firstOrNull()
                viewModel.loadVodPlaybackWithToken(it.first, it.second, audio, subtitle, infoplayer.customToken)
                updateButtons()
            }
        }

        viewModel.sessionParams.observe(this) {
            it.notNull {
                sendSessionParams(it)
            }
        }

        viewModel.metaData.observe(this) { oppcoloMd ->
            oppcoloMd.notNull { oppcoMetaData ->
                castManager.setMetaData(oppcoMetaData)
                // Duration falls back to 0 when vodRuntime is null. A content type is set only
                // when one is present, mapped through getMimeType.
                val mediaInfo = MediaInfoBuilder
                    .build(oppcoMetaData.contentId)
                    .setDuration(oppcoMetaData.vodRuntime ?: 0L)
                    .setMetaData(ChromeCastControllersProvider.metaDataBuilder(oppcoMetaData))
                    .apply { oppcoMetaData.contentType.notNull { setContentType(getMimeType(it)) } }
                    .build()
                castManager.loadMedia(mediaInfo, true, 0)
            }
        }

        viewModel.recordingMetaData.observe(this) {
            it.notNull {
                // Marks the content as recording catch-up before setting metadata and loading.
                // Unlike the path above, this MediaInfo carries only the recording id and
                // metadata, with no duration or content type.
                castManager.setRecordingCatchUp(true)
                castManager.setMetaData(it)
                castManager.loadMedia(MediaInfoBuilder.build(it.recordingId).setMetaData(ChromeCastControllersProvider.metaDataBuilder(it)).build(), true, 0)
            }
        }

        // The observers above are registered before this payload starts any load.
        if (intent.hasExtra("player_vo")) {
            intent.getParcelableExtra<InfoToPlayerVO>("player_vo")?.notNull {
                applyInfoToPlayer(it)
            }
        }

        // The navigator receives the remote media client only when the controller has one.
        uiMediaController.remoteMediaClient.notNull {
            castManager.setRemoteMediaClient(it)
        }

        // Safe calls skip either background view if the layout lacks it.
        findViewById<ImageView>(R.id.background_image_view)?.scaleType = ImageView.ScaleType.FIT_CENTER
        findViewById<ImageView>(R.id.blurred_background_image_view)?.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.cast_discovery, menu)

        // Binds the cast route item in the inflated menu. Its action view is cast to
        // MediaRouteButton so the default route dialog can be replaced by ChromeCastDialogFactory.
        val menuItem: MenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.cast_media_route_menu_item)

        val mediaRouteButton = menuItem
            .actionView as MediaRouteButton
        mediaRouteButton.dialogFactory = ChromeCastDialogFactory()

        // Returning true keeps the menu shown.
        return true
    }

    /**
     * Flattens household data, global player and fingerprint config, and the given session VO into
     * one string map. It wraps the map as a "sessionParams" command and hands the Gson JSON text
     * to castManager.showError.
     */
    fun sendSessionParams(oppcoloVO: ChromeCastVO) {
        val houseHoldId = WasABI.wamConfig.houseHoldId
        // Missing config values become empty strings, or 0 for fingerprint period and duration, so
        // these keys are present even without config.
        val audioId = viewModel.globalConfig?.playerConfig?.audioDefaultLanguage ?: ""
        val subtitleLanguage = viewModel.globalConfig?.playerConfig?.subtitleDefaultLanguage ?: ""
        val periodFingerPrint = viewModel.globalConfig?.fingerprint?.period ?: 0
        val durationFingerPrint = viewModel.globalConfig?.fingerprint?.duration ?: 0
        var positionsFingerPrint = ""
        viewModel.globalConfig?.fingerprint?.position?.forEach {
            // Each position's horizontal value, then "|;", then its vertical value, is appended,
            // with "|;" between positions too. Two positions (1,2) and (3,4) give "1|;2|;3|;4".
            positionsFingerPrint = "$positionsFingerPrint${if (positionsFingerPrint.isEmpty()) "" else "|;"}${it.horizontal}|;${it.vertical}"
        }
        val colorForegroundFingerPrint = viewModel.globalConfig?.fingerprint?.foregroundColor ?: ""
        val colorBackGroundFingerPrint = viewModel.globalConfig?.fingerprint?.backgroundColor ?: ""
        val colorBorderFingerPrint = viewModel.globalConfig?.fingerprint?.borderColor ?: ""

        val map = mutableMapOf<String, String?>().apply {
            put("householdId", "$houseHoldId")
            put("householdExternalId", WasABI.wamConfig.houseHoldExternalId)
            // The cast serial id is uppercased with the device's default locale.
            put("terminalId", AppDcsParams.castSerialId.uppercase(Locale.getDefault()))
            put("defaultAudio", audioId)
            put("defaultSubtitles", subtitleLanguage)
            put("periodFingerprint", "$periodFingerPrint")
            put("durationFingerprint", "$durationFingerPrint")
            put("foregroundColorFingerprint", colorForegroundFingerPrint)
            put("backgroundColorFingerprint", colorBackGroundFingerPrint)
            put("borderColorFingerprint", colorBorderFingerPrint)
            // The key is written only when the flag is true, so its value is always "true".
            if (oppcoloVO.hasFingerprint) {
                put("channelFingerprint", "${oppcoloVO.hasFingerprint}")
            }
            put("contentId", oppcoloVO.contentId)
            put("contentType", oppcoloVO.contentType)
            put("sessionManagerId", oppcoloVO.sessionManagerId)
            put("customData", oppcoloVO.customData)
            put("playingUrl", oppcoloVO.playingUrl)
            put("channelId", oppcoloVO.channelId)
            put("programId", oppcoloVO.programId)
            put("recordingId", oppcoloVO.recordingId)
            put("sessionManagerInterval", "${oppcoloVO.sessionManagerInterval}")
            put("markPositionInterval", "${oppcoloVO.markPositionInterval}")
            put("contentImage", oppcoloVO.contentImage)
            put("contentTitle", oppcoloVO.contentTitle)
            put("positionsFingerprint", positionsFingerPrint)
            put("bouquet", WasABI.wamConfig.bouquet_Eid ?: "")
            put("appVersion", "6.23.1")
        }
        // The result has the shape
        // {"command":"sessionParams","params":{"householdId":...,"contentId":...}}, with every map
        // entry nested under params.
        val mapToJsonObject = mapOf("command" to "sessionParams", "params" to map)
        val json = Gson().toJsonTree(mapToJsonObject).toString()
        castManager.showError(json)
    }
}
