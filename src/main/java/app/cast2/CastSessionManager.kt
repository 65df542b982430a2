/*
 * Connects the player screen to a Cast receiver. A session listener tracks the Cast session, JSON
 * commands go to the receiver over a custom message namespace, media load requests are built and
 * sent, and seeks go through the remote media client. attachMainActivity must run first: it sets
 * the namespace and gets the shared CastContext, which attachActivity and onPlayerClosed use to
 * add and remove the listener. The current item is kept in playerInfo, which setInfoToPlayer,
 * setMetaData and incoming session params fill in; startPlayback and loadMedia read it to choose
 * metadata and stream type.
 */
package app.cast2

import android.net.Uri
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import chromecast.CastMetaDataVO
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.google.gson.Gson
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.util.notNull
import app.api.GlobalConfig
import app.drm.DrmConfigUtils
import app.drm2.DrmLicenseUrls
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.playback2.PlaybackInfoMapper
import app.connection.ConnectionState
import app.player.contract.PlayerNavigator
import player.config.PlayerConfigVo
import org.json.JSONException
import org.json.JSONObject

class CastSessionManager : PlayerNavigator {
    /**
     * Set when a session starts or resumes, and cleared only when the session that ended is this
     * same one.
     */
    private var session: CastSession? = null
    /**
     * Stays null until attachMainActivity gets the shared context; every call made through it is
     * skipped while it is null.
     */
    private var sessionManager: CastContext? = null
    private var playerInfo: InfoToPlayerVO? = null
    private var activity: BaseActivity<*>? = null
    /**
     * Read from resources in attachMainActivity. Sends and callback registration use whatever
     * value it holds at that moment, so before attachment they use the empty default.
     */
    private var namespace = ""
    /**
     * Reported by getSceneState. It becomes CONNECT when a session starts or resumes and
     * DISCONNECT when one ends.
     */
    private var connectionState = ConnectionState.DISCONNECT
    /**
     * When set, it is used instead of the session's own client for loads and seeks (see client()).
     */
    private var remoteMediaClient: RemoteMediaClient? = null
    /**
     * When true, loadMedia keeps the stream type it was given, even for live or start-over items.
     */
    private var recordingCatchUp = false

    private val sessionParamsListener = SessionParamsReceiver(this)

    /**
     * Receives session lifecycle events from the Cast framework. It is registered in
     * attachActivity and removed in onPlayerClosed; handlers with empty bodies ignore their
     * events.
     */
    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionResumed(
            session: CastSession,
            resumed: Boolean
        ) {
            this@CastSessionManager.session = session
            connectionState = ConnectionState.CONNECT
            this@CastSessionManager.session?.let {
                // Messages arriving on the namespace go to SessionParamsReceiver, which passes
                // session params on to applySessionParams.
                it.setMessageReceivedCallbacks(namespace, sessionParamsListener)
            }
            // Ask the receiver for the current session params
            showError(
                Gson().toJson(
                    mapOf(
                        "command" to "requestSessionParams"
                    )
                ).toString()
            )
            activity?.onBackPressed2()
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            session.let { castSession ->
                val deviceName = castSession.castDevice?.friendlyName
                this@CastSessionManager.session = castSession
                connectionState = ConnectionState.CONNECT
                // Load operator instance
                showError(
                    Gson().toJson(
                        mapOf(
                            "command" to "operator",
                            "params" to "orange".lowercase()
                        )
                    ).toString()
                )
                // Load API configuration
                showError(
                    Gson().toJson(
                        mapOf(
                            "command" to "api",
                            "params" to mapOf(
                                "sessionManagerUrl" to WasABI.wamConfig.sessionManagerUrl,
                                "compassUrl" to "https://api.streaming.example/mob/api/reco/v1",
                                "rightTvUrl" to "https://api.streaming.example/mob/api/rtv/v1"
                            )
                        )
                    ).toString()
                )
                // The title shows the device's friendly name. A device with no name gives an empty
                // title and connected = false.
                activity?.updateTitle(
                    deviceName ?: "",
                    connected = !deviceName.isNullOrEmpty()
                )
            }
        }

        override fun onSessionStartFailed(
            session: CastSession,
            i: Int
        ) {
        }

        override fun onSessionStarting(session: CastSession) {
            session.notNull {
            }
        }

        override fun onSessionEnding(session: CastSession) {

        }

        override fun onSessionResumeFailed(
            session: CastSession,
            i: Int
        ) {
        }

        override fun onSessionResuming(session: CastSession, reason: String) {

        }

        override fun onSessionEnded(
            session: CastSession,
            suspended: Int
        ) {
            // Comparing first means an end event for some other session does not drop the current
            // one.
            if (this@CastSessionManager.session == session) {
                this@CastSessionManager.session = null
            }
            // Handling session ended
            connectionState = ConnectionState.DISCONNECT
            activity?.showLoading()
            // With the current item gone, a later startPlayback builds no metadata and no
            // MediaInfo until playerInfo is set again.
            playerInfo = null
        }

        override fun onSessionSuspended(session: CastSession, i: Int) {

        }
    }

    /**
     * Must run before attachActivity. If getSharedInstance throws, the exception is printed and
     * sessionManager stays null, so listener registration and clearSelection do nothing.
     */
    override fun attachMainActivity(context: MainActivity) {
        namespace = context.getString(R.string.namespace)
        sessionManager?:run {
            try {
                sessionManager = CastContext.getSharedInstance(context)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun attachActivity(activity: BaseActivity<*>) {
        this.activity = activity
        // Registration works only if attachMainActivity has already set sessionManager; otherwise
        // no session events reach this class.
        sessionManager?.sessionManager?.addSessionManagerListener(sessionListener, CastSession::class.java)
    }

    override fun onPlayerClosed() {
        this.activity = null
        // Drops the activity and stops listening to session events; the Cast session itself keeps
        // running.
        sessionManager?.sessionManager?.removeSessionManagerListener(sessionListener, CastSession::class.java)
    }

    override fun getSceneState(): ConnectionState {
        return connectionState
    }

    override fun refresh() {
        // Forgets only the current item; the session and connection state stay as they are.
        playerInfo = null
    }

    override fun setInfoToPlayer(mInfo: InfoToPlayerVO) {
        playerInfo = mInfo
    }

    override fun getInfoToPlayer(): InfoToPlayerVO? {
        return playerInfo
    }

    /**
     * Builds a load request from mPlayerVO and playerInfo and sends it to the session's remote
     * media client. Nothing is sent when there is no session or the session has no client.
     */
    override fun startPlayback(
        mPlayerVO: PlayerVO,
        globalConfigAux: GlobalConfig?
    ) {
        val customData = JSONObject()

        try {
            val playerConfigList: PlayerConfigVo? = globalConfigAux?.playerConfig

            // Uses the player's own licenseUrl when it is non-empty. Otherwise it takes the
            // Widevine or the other license server from the player config, with a built-in
            // fallback when the config or its value is null.
            var drmLicenseURL: String = mPlayerVO.licenseUrl.let {
                if (!it.isNullOrEmpty()) return@let it
                return@let if (DrmLicenseUrls.isWidevine(mPlayerVO)) {
                    playerConfigList?.licenseServerUrlWVCC
                        ?: "https://api.streaming.example/mob/api/rtv/v1/widevinedrm"
                } else {
                    playerConfigList?.licenseServerUrlCC
                        ?: "https://api.streaming.example/mob/api/rtv/v1/drm"
                }
            }

            val containDrmQuestionMark: String = DrmLicenseUrls.getEncodedLicenseUrl(mPlayerVO)
            // Writes the DRM license data into customData. A JSONException is swallowed, so the
            // request goes out with whatever customData holds at that point.
            DrmConfigUtils.fillCustomData(
                customData,
                drmLicenseURL,
                containDrmQuestionMark,
                DrmLicenseUrls.isWidevine(mPlayerVO),
                mPlayerVO.drm.orEmpty()
            )
        } catch (e: JSONException) {
        }

        // DASH items get the DASH MIME type; every other item is sent as MP4.
        val contentType = when {
            mPlayerVO.isDash -> "application/dash+xml"
            else -> "video/mp4"
        }
        // Metadata is built only when playerInfo is set; without it, mediaMetadata is null and no
        // MediaInfo builder is created below.
        val mediaMetadata = playerInfo?.let { infoToPlayerVO ->
            var mediaMetadata1 = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            // Branches follow the declaration order of the content types
            when (infoToPlayerVO.type.ordinal) {
                // Ordinals 0 and 2 to 5 use the item's title and image. They are tagged as a TV
                // show only when seriesInfo has a non-empty image; otherwise they stay a movie.
                0, 2, 3, 4, 5 -> {
                    val seriesImage = infoToPlayerVO.seriesInfo.image
                    if (!seriesImage.isNullOrEmpty()) {
                        mediaMetadata1 =
                            MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
                    }
                    mediaMetadata1.putString(
                        MediaMetadata.KEY_TITLE,
                        infoToPlayerVO.title
                    )
                    val url = Uri.parse(infoToPlayerVO.image)
                    // Width and height are passed as 0, so the image size is left unspecified.
                    mediaMetadata1.addImage(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                }
                // Ordinal 1 shows the channel: the image goes through appendLogoSize, and the
                // title is the channel name, or empty when that is null.
                1 -> {
                    val channelImage =
                        PlaybackInfoMapper.appendLogoSize((infoToPlayerVO.image))
                    mediaMetadata1 =
                        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    val url = Uri.parse(channelImage)
                    mediaMetadata1.addImage(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                    val channelTitle = infoToPlayerVO.channelName
                    mediaMetadata1.putString(
                        MediaMetadata.KEY_TITLE,
                        channelTitle.orEmpty()
                    )
                }
                // Ordinal 6 also shows the channel logo and name, plus a section duration of
                // endDate minus startDate; for example, start 1_000 and end 61_000 store 60_000.
                6 -> {
                    mediaMetadata1 =
                        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    mediaMetadata1.putString(
                        MediaMetadata.KEY_TITLE,
                        infoToPlayerVO.channelName.orEmpty()
                    )
                    val url = Uri.parse(PlaybackInfoMapper.appendLogoSize(infoToPlayerVO.image))
                    mediaMetadata1.addImage(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                    val timeEvent: Long =
                        infoToPlayerVO.endDate - infoToPlayerVO.startDate
                    mediaMetadata1.putTimeMillis(
                        MediaMetadata.KEY_SECTION_DURATION,
                        timeEvent
                    )
                }
                else -> {
                    // Any other ordinal falls back to a movie with the item's title and image.
                    mediaMetadata1 = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    mediaMetadata1.putString(
                        MediaMetadata.KEY_TITLE,
                        infoToPlayerVO.title
                    )
                    val url = Uri.parse(infoToPlayerVO.image)
                    mediaMetadata1.addImage(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                }
            }
            mediaMetadata1
        }
        // The builder exists only when metadata does, so every setter below is skipped when
        // playerInfo is null.
        val media: MediaInfo.Builder? = if (mediaMetadata == null) null else  MediaInfo.Builder(mPlayerVO.id)
        media?.let {
            // A placeholder: whenever the builder exists, playerInfo is non-null, so the block
            // below always replaces it with LIVE or BUFFERED.
            it.setStreamType(MediaInfo.STREAM_TYPE_INVALID)
            it.setContentType(contentType)
            it.setContentUrl(mPlayerVO.url)
            it.setCustomData(customData)
            it.setMetadata(mediaMetadata)
        }

        playerInfo?.let {
            when (it.type) {
                // LIVE and STOV are sent as live streams and everything else as buffered. Unlike
                // loadMedia, this does not look at recordingCatchUp.
                ContentType.LIVE, ContentType.STOV -> {
                    media?.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                }
                else -> {
                    media?.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                }
            }
        }

        session?.let {
            it.remoteMediaClient?.let { remoteMediaClient ->
                val mediaInfoAux = media?.build()
                // Autoplay is always on and no start position is given, so the receiver picks
                // where to begin.
                val loadRequest = MediaLoadRequestData.Builder().setMediaInfo(mediaInfoAux).setAutoplay(true).build()
                remoteMediaClient.load(loadRequest)
            }
        }
    }

    override fun clearSelection() {
        // Ends the current Cast session; passing true also stops casting on the receiver.
        sessionManager?.sessionManager?.endCurrentSession(true)
    }

    /**
     * Despite its name this sends any message over the custom namespace.
     */
    override fun showError(message: String) {
        session?.let {
            // Does nothing while there is no session; otherwise the message string is sent on the
            // namespace exactly as given.
            it.sendMessage(namespace, message)
        }
    }

    override fun setRemoteMediaClient(client: RemoteMediaClient) {
        // Takes precedence over the session's client in loadMedia, the seek methods and goToLive.
        remoteMediaClient = client
    }

    /** The cast screen's content becomes the current item (what its buttons follow). */
    override fun setMetaData(metaData: CastMetaDataVO) {
        playerInfo = InfoToPlayerVO(
            id = metaData.contentId,
            channelId = metaData.channelId,
            title = metaData.title,
            type = metaData.type,
            image = metaData.image
        )
    }

    override fun setRecordingCatchUp(recordingCatchUp: Boolean) {
        this.recordingCatchUp = recordingCatchUp
    }

    /**
     * Loads the media on the receiver: live and start-over content as a live stream unless a
     * recorded catch-up is being cast, everything else buffered (as startPlayback does).
     */
    override fun loadMedia(mediaInfo: MediaInfo, autoplay: Boolean, position: Long) {
        // Example: a LIVE item with recordingCatchUp false gives live = true; the same item with
        // recordingCatchUp true is loaded unchanged.
        val live = !recordingCatchUp && (playerInfo?.type == ContentType.LIVE || playerInfo?.type == ContentType.STOV)
        val media = if (live) mediaInfo.let {
            // The copy carries only the content id, content type, URL, metadata and custom data;
            // other MediaInfo fields are not set on it.
            MediaInfo.Builder(it.contentId).setStreamType(MediaInfo.STREAM_TYPE_LIVE).setContentType(it.contentType)
                .setContentUrl(it.contentUrl)
                .setMetadata(it.metadata).setCustomData(it.customData).build()
        } else mediaInfo
        // position becomes the load's start time; nothing happens when no client is available.
        client()?.load(MediaLoadRequestData.Builder().setMediaInfo(media).setAutoplay(autoplay).setCurrentTime(position).build())
    }

    override fun seekForward() = seekBy(SEEK_STEP)

    override fun seekBackward() = seekBy(-SEEK_STEP)

    /** Back to the start of what the receiver can seek (the programme's start on a live channel). */
    override fun startOver() {
        // A negative range start is raised to 0 before seeking.
        client()?.let { it.seek(MediaSeekOptions.Builder().setPosition(it.approximateLiveSeekableRangeStart.coerceAtLeast(0L)).build()) }
    }

    override fun goToLive() {
        // Seeking to infinity makes the receiver jump to the live edge.
        client()?.seek(MediaSeekOptions.Builder().setIsSeekToInfinite(true).build())
    }

    /**
     * Uses the client given through setRemoteMediaClient first, then the session's own. When
     * neither exists it returns null, and every caller then does nothing.
     */
    private fun client(): RemoteMediaClient? = remoteMediaClient ?: session?.remoteMediaClient

    private fun seekBy(step: Long) {
        // Example: at 10_000 ms a backward step gives -20_000, which is clamped to 0; a forward
        // step from 10_000 gives 40_000.
        client()?.let { it.seek(MediaSeekOptions.Builder().setPosition((it.approximateStreamPosition + step).coerceAtLeast(0L)).build()) }
    }

    /**
     * Applies params sent by the receiver; null does nothing. A username that differs from the
     * stored value ends the whole session. A matching username with the current profile id
     * rebuilds playerInfo, and any other profile clears the item, stops remote playback and
     * refreshes the title.
     */
    fun applySessionParams(sessionParams: Map<String, String>?) {
        sessionParams?.let {
            // Stop current media player in case username/profile has been changed
            if (Persistence.getString("galifrey", "colorConfig", null) != it["username"]) {
                clearSelection()
                return
            }
            // The template always gives a non-null string, so params without a profileId never
            // match and take the else branch.
            if ("${WasABI.wamConfig.lastProfileId}" == it["profileId"]) {
                val contentType = it["type"]?.let { type -> ContentTypeMapper.fromTypeString(type) }
                // When the type is missing or maps to null, playerInfo is left as it was.
                if (contentType != null) {
                    val id = when (contentType) {
                        // Recordings use recordingId first, then id; any missing key becomes an
                        // empty string.
                        ContentType.NPVR -> it["recordingId"] ?: it["id"] ?: ""
                        else -> it["id"] ?: ""
                    }
                    playerInfo = InfoToPlayerVO(
                        id = id,
                        channelId = it["channelId"] ?: "",
                        title = it["contentTitle"] ?: "",
                        type = contentType,
                        programExternalId = it["programId"] ?: "",
                        image = it["contentImage"] ?: ""
                    )
                }
            } else {
                // Stop current media player in case username/profile has been changed
                playerInfo = null
                // Stops playback through the framework's current session, not through the client
                // fields that the seek methods use.
                sessionManager?.sessionManager?.currentCastSession?.remoteMediaClient?.stop()
                activity?.let {
                    // Refreshes the title from the device name, as onSessionStarted does.
                    it.updateTitle(
                        session?.castDevice?.friendlyName ?: "",
                        connected = !session?.castDevice?.friendlyName.isNullOrEmpty()
                    )
                }
            }
        }
    }

    companion object {
        /** The forward and rewind buttons' step: 30 seconds. */
        const val SEEK_STEP = 30_000L
    }
}
