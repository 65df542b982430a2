package app.cast2

import android.net.Uri
import android.os.Looper
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.k
import com.google.android.gms.internal.cast.f0_2
import com.google.android.gms.internal.cast.g0_2
import com.google.android.gms.internal.cast.h0_2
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
import app.player.contract.ConnectionState
import app.player.contract.PlayerNavigator
import player.config.PlayerConfigVo
import h3.b_2
import h3.c_2
import h3.o
import org.json.JSONException
import org.json.JSONObject
import q3.p

class CastSessionManager : PlayerNavigator {
    private var session: c_2? = null
    private var sessionManager: b_2? = null
    private var playerInfo: InfoToPlayerVO? = null
    private var activity: BaseActivity? = null
    private var namespace = ""
    private var connectionState = ConnectionState.DISCONNECT

    /**
     * Registered on the cast channel when a session resumes, so receiver replies reach
     * applySessionParams.
     */
    private val sessionParamsListener = SessionParamsReceiver(this)

    private val sessionListener = object : o<c_2> {
        override fun n(
            session: c_2,
            resumed: Boolean
        ) {
            this@CastSessionManager.session = session
            connectionState = ConnectionState.CONNECT
            this@CastSessionManager.session?.let {
                k.d("Must be called from the main thread.")
                val castClient = it.i
                // The listener is attached only when a cast client exists and its check passes;
                // otherwise no session params will arrive.
                if (castClient != null && castClient.g()) {
                    castClient.f(namespace, sessionParamsListener)
                }
            }
            // Ask the receiver for the current session params
            showError(
                Gson().k(
                    mapOf(
                        "command" to "requestSessionParams"
                    )
                ).toString()
            )
            activity?.onBackPressed2()
        }

        override fun k(session: c_2, sessionId: String) {
            session.let { castSession ->
                val deviceName = castSession.i()?.M()
                this@CastSessionManager.session = castSession
                connectionState = ConnectionState.CONNECT
                // Load operator instance
                showError(
                    Gson().k(
                        mapOf(
                            "command" to "operator",
                            "params" to "orange".lowercase()
                        )
                    ).toString()
                )
                // Load API configuration
                showError(
                    Gson().k(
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
                // An empty or missing device name clears the title and turns casting off.
                activity?.updateTitle(
                    deviceName ?: "",
                    isCasting = !deviceName.isNullOrEmpty()
                )
            }
        }

        override fun o(
            session: c_2,
            i: Int
        ) {
        }

        override fun l(session: c_2) {
            session.notNull {
            }
        }

        override fun a(session: c_2) {

        }

        override fun b(
            session: c_2,
            i: Int
        ) {
        }

        override fun h(session: c_2, reason: String) {

        }

        override fun i(
            session: c_2,
            suspended: Int
        ) {
            // Only clears the stored session if it is the one that ended, so a newer session is
            // not dropped.
            if (this@CastSessionManager.session == session) {
                this@CastSessionManager.session = null
            }
            // Handling session ended
            connectionState = ConnectionState.DISCONNECT
            activity?.showLoading()
            playerInfo = null
        }

        override fun g(session: c_2, i: Int) {

        }
    }

    override fun attachMainActivity(context: MainActivity) {
        namespace = context.getString(R.string.namespace)
        // The session manager is created once; a failure is logged and leaves it null, which makes
        // later calls no-ops.
        sessionManager?:run {
            try {
                sessionManager = b_2.d(context)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun attachActivity(activity: BaseActivity) {
        this.activity = activity
        // Listener registration depends on attachMainActivity having created the session manager
        // first.
        sessionManager?.c()?.a(sessionListener)
    }

    override fun onPlayerClosed() {
        this.activity = null
        sessionManager?.c()?.e(sessionListener)
    }

    override fun getSceneState(): ConnectionState {
        return connectionState
    }

    override fun refresh() {
        playerInfo = null
    }

    override fun setInfoToPlayer(mInfo: InfoToPlayerVO) {
        playerInfo = mInfo
    }

    override fun getInfoToPlayer(): InfoToPlayerVO? {
        return playerInfo
    }

    override fun startPlayback(
        mPlayerVO: PlayerVO,
        globalConfigAux: GlobalConfig?
    ) {
        val customData = JSONObject()

        try {
            val playerConfigList: PlayerConfigVo? = globalConfigAux?.playerConfig

            // A non-empty license on the player object wins; otherwise the URL comes from the
            // player config by DRM kind, with a fixed default when config is absent.
            var drmLicenseURL: String = mPlayerVO.license.let {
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
            DrmConfigUtils.fillCustomData(
                customData,
                drmLicenseURL,
                containDrmQuestionMark,
                DrmLicenseUrls.isWidevine(mPlayerVO),
                mPlayerVO.drm
            )
        } catch (e: JSONException) {
        }

        val contentType = when {
            mPlayerVO.isDash -> "application/dash+xml"
            else -> "videos/mp4"
        }
        val mediaMetadata = playerInfo?.let { infoToPlayerVO ->
            var mediaMetadata1 = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
            // Branches follow the declaration order of the content types
            when (infoToPlayerVO.type.ordinal) {
                // These branches depend on the ordinal of the content type, so reordering that
                // enum changes which metadata is built.
                0, 2, 3, 4, 5 -> {
                    val seriesImage = infoToPlayerVO.seriesInfo.image
                    // A series image switches the metadata type to TV show, but the image attached
                    // is still the item's own image.
                    if (!seriesImage.isNullOrEmpty()) {
                        mediaMetadata1 =
                            MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
                    }
                    MediaMetadata.N(1, MediaMetadata.KEY_TITLE)
                    mediaMetadata1.b.putString(
                        MediaMetadata.KEY_TITLE,
                        infoToPlayerVO.title
                    )
                    val url = Uri.parse(infoToPlayerVO.image)
                    mediaMetadata1.a.add(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                }
                1 -> {
                    val channelImage =
                        PlaybackInfoMapper.appendLogoSize((infoToPlayerVO.image))
                    mediaMetadata1 =
                        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    val url = Uri.parse(channelImage)
                    mediaMetadata1.a.add(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                    val channelTitle = infoToPlayerVO.channelName
                    MediaMetadata.N(1, MediaMetadata.KEY_TITLE)
                    mediaMetadata1.b.putString(
                        MediaMetadata.KEY_TITLE,
                        channelTitle
                    )
                }
                6 -> {
                    mediaMetadata1 =
                        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    MediaMetadata.N(1, MediaMetadata.KEY_TITLE)
                    mediaMetadata1.b.putString(
                        MediaMetadata.KEY_TITLE,
                        infoToPlayerVO.channelName
                    )
                    val url = Uri.parse(PlaybackInfoMapper.appendLogoSize(infoToPlayerVO.image))
                    mediaMetadata1.a.add(
                        WebImage(
                            url,
                            0,
                            0
                        )
                    )
                    // Duration is the event's end minus its start, in whatever unit those dates
                    // use. Example: 3600000 and 7200000 give 3600000.
                    val timeEvent: Long =
                        infoToPlayerVO.endDate - infoToPlayerVO.startDate
                    MediaMetadata.N(5, MediaMetadata.KEY_SECTION_DURATION)
                    mediaMetadata1.b.putLong(
                        MediaMetadata.KEY_SECTION_DURATION,
                        timeEvent
                    )
                }
                else -> {
                    mediaMetadata1 = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                    MediaMetadata.N(1, MediaMetadata.KEY_TITLE)
                    mediaMetadata1.b.putString(
                        MediaMetadata.KEY_TITLE,
                        infoToPlayerVO.title
                    )
                    val url = Uri.parse(infoToPlayerVO.image)
                    mediaMetadata1.a.add(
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
        // Without player info no media is built, and the load request carries null media.
        val media: MediaInfo.a_2? = if (mediaMetadata == null) null else  MediaInfo.a_2()
        media?.let {
            it.b = MediaInfo.STREAM_TYPE_INVALID
            it.a = mPlayerVO.id
            it.c = contentType
            it.f = mPlayerVO.url
            it.e = customData.toString()
            it.d = mediaMetadata
        }

        playerInfo?.let {
            when (it.type) {
                // Live and STOV content is sent as a live stream; everything else buffered.
                // Without player info the type stays invalid.
                ContentType.LIVE, ContentType.STOV -> {
                    media?.b = MediaInfo.STREAM_TYPE_LIVE
                }
                else -> {
                    media?.b = MediaInfo.STREAM_TYPE_BUFFERED
                }
            }
        }

        session?.let {
            it.j()?.let { remoteMediaClient ->
                val mediaInfoAux = media?.let { builder ->
                    MediaInfo(
                        builder.a, builder.b, builder.c, builder.d, -1L, null, null, builder.e,
                        null, null, null, null, -1L, null, builder.f, null, null
                    )
                }
                val loadRequest = MediaLoadRequestData(
                    mediaInfoAux, null, true, -1L, 1.0, null, null, null, null, null, null, 0L
                )
                k.d("Must be called from the main thread.")
                // The load goes ahead only when the remote client check passes; otherwise the
                // failure path is taken.
                if (!remoteMediaClient.G()) {
                    i3.d.x()
                } else {
                    i3.d.H(i3.o(remoteMediaClient, loadRequest))
                }
            }
        }
    }

    override fun clearSelection() {
        sessionManager?.c()?.b(true)
    }

    /**
     * Despite its name this sends any message over the custom namespace; without a cast client it
     * reports status 17 on the main looper instead.
     */
    override fun showError(message: String) {
        session?.let {
            k.d("Must be called from the main thread.")
            val castClient = it.i
            if (castClient == null) {
                val status = Status(17, null, null, null)
                p(Looper.getMainLooper()).f(status)
                return
            }
            val task = castClient.e(namespace, message)
            val completionHandler = h0_2(0)
            task.addOnSuccessListener(f0_2(completionHandler))
                .addOnFailureListener(g0_2(completionHandler))
        }
    }

    fun applySessionParams(sessionParams: Map<String, String>?) {
        sessionParams?.let {
            // Stop current media player in case username/profile has been changed
            if (Persistence.getString("galifrey", "colorConfig", null) != it["username"]) {
                clearSelection()
                return
            }
            // The profile id is compared as text, so the stored id is converted to a string first.
            if ("${WasABI.wamConfig.lastProfileId}" == it["profileId"]) {
                val contentType = it["type"]?.let { type -> ContentTypeMapper.fromTypeString(type) }
                // Unknown type strings map to null and leave playerInfo unchanged.
                if (contentType != null) {
                    val id = when (contentType) {
                        // Recordings prefer recordingId and fall back to id, then to empty.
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
                // On a profile mismatch the remote playback is stopped and the title refreshed
                // from the current device name.
                sessionManager?.c()?.c()?.j()?.v()
                activity?.let {
                    it.updateTitle(
                        session?.i()?.M() ?: "",
                        isCasting = !session?.i()?.M().isNullOrEmpty()
                    )
                }
            }
        }
    }
}
