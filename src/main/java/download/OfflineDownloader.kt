/*
 * Drives a VODownloader to fetch one content item for offline playback, acquiring a Widevine or
 * PlayReady license before the media transfer begins and reporting every change to a
 * DownloadListener. The expected order is configure, then start: the first start calls
 * asyncPrepare, and onPrepared picks a quality and audio and subtitle tracks, then acquires rights
 * on a background coroutine that starts the transfer on success. Later starts skip preparation and
 * resume the downloader directly. Status lives in one field that setState updates and reports,
 * while onInfo and onError turn numeric downloader codes into listener events.
 */
package download

import android.content.Context
import android.net.Uri
import app.download.DownloadEvent
import app.download.DownloadListener
import app.download.DownloadState
import app.download.DownloadTask
import com.orange.es.wasabi.util.notNull
import com.telvanex.drm.VOPlayreadyAgent
import com.telvanex.drm.VOWidevineAgent
import com.telvanex.exceptions.VOException
import com.telvanex.exceptions.VOStatusCode
import com.telvanex.vodownloader.VODownloader
import com.telvanex.voplayer.VOPlayer
import player.config.PlayerConfigVo
import java.net.URLEncoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * contentId becomes the downloader's media id, which getId later returns.
 */
class OfflineDownloader(contentId: String, val context: Context, private val listener: DownloadListener) : DownloadTask, VODownloader.OnPreparedListener,
    VODownloader.OnInfoListener, VODownloader.OnErrorListener {

    private val mediaDownloader: VODownloader
    /**
     * Assigned directly in init and configure without notifying the listener; every other change
     * goes through setState, which reports UPDATE_STATUS.
     */
    private var state: DownloadState
    /**
     * Set at the top of onPrepared; start uses it to choose between asyncPrepare and resuming the
     * downloader directly.
     */
    private var prepared = false
    /**
     * isRunning reports true only when both this and token are non-empty, and an empty token keeps
     * the token out of license requests.
     */
    private var downloadUrl = ""
    private var token = ""
    /**
     * When non-empty, this overrides the server URL taken from licenseInfo for either DRM type.
     */
    private var licenseUrl: String? = null
    private var drmType: String? = null
    private var licenseInfo: PlayerConfigVo? = null
    /**
     * Time value of the first rights entry's end time, or null when that entry has none.
     */
    var licenseExpiry: Long? = null

    companion object {
        /**
         * Port for the downloader's local server, whose URL is handed to the listener on
         * completion.
         */
        private const val PORT = 8889
    }

    init {
        // Downloads are rooted in a Videos folder under the app's private files directory.
        val path = "${context.filesDir?.absolutePath}/Videos"
        mediaDownloader = VODownloader(context, contentId)
        var downloadState = DownloadState.TO_DOWNLOAD

        try {
            with(mediaDownloader) {
                setDownloadRootPath(path)
                setLocalServerPort(PORT)
                setOnPreparedListener(this@OfflineDownloader)
                setOnInfoListener(this@OfflineDownloader)
                setOnErrorListener(this@OfflineDownloader)
            }
        } catch (e: VOException) {
            // Only a file access failure is reported to the listener; any other setup exception
            // just leaves the state as ERROR.
            if (e.status == VOStatusCode.ERROR_FILE_ACCESS) {
                listener.onDownloadUpdated(DownloadEvent.ERROR_FILE_ACCESS, this)
            }
            downloadState = DownloadState.ERROR
        }

        // Assigned directly rather than through setState, so no UPDATE_STATUS event fires during
        // construction.
        state = downloadState
    }

    private fun acquirePlayreadyLicense(
        agent: VOPlayreadyAgent,
        hasLicenseUrl: Boolean,
        hasToken: Boolean,
        url: String?,
        personalizationUrl: String?
    ) {
        // The configured licenseUrl wins when present; otherwise the licenseInfo server URL passed
        // in is used.
        agent.setLicenseAcquisitionURL(if (hasLicenseUrl) licenseUrl else url)

        // Personalization runs only on a device that is not yet personalized, and it happens
        // before any rights request.
        if (!agent.verifyPersonalization()) {
            agent.setPersonalizationURL(personalizationUrl)
            agent.performPersonalization()
        }

        // For PlayReady the token travels as custom data, not in the URL.
        if (hasToken) {
            agent.setLicenseAcquisitionCustomData(token)
        }

        // Rights are requested only when none are stored yet, so an existing license is reused.
        if (agent.rightsInfo.isNullOrEmpty()) {
            agent.acquireRights()
        }

        // Still empty after acquisition means failure: ERROR is set and ERROR_DRM is reported.
        if (agent.rightsInfo.isNullOrEmpty()) {
            setState(DownloadState.ERROR)
            listener.onDownloadUpdated(DownloadEvent.ERROR_DRM, this)
        } else {
            licenseExpiry = agent.rightsInfo.firstOrNull()?.endTime?.time
            listener.onDownloadFinished(DownloadEvent.UPDATE_LICENCE_DATE, this)
            // The guard avoids restarting a downloader that is already running; setState still
            // reports DOWNLOADING.
            if (state != DownloadState.DOWNLOADING) {
                mediaDownloader.start()
            }
            setState(DownloadState.DOWNLOADING)
        }
    }

    private fun acquireWidevineLicense(
        agent: VOWidevineAgent,
        hasLicenseUrl: Boolean,
        hasToken: Boolean,
        url: String?
    ) {
        val licenseUrl = if (hasLicenseUrl) this.licenseUrl else url
        // The token is URL-encoded into a query parameter, e.g. license URL L and token "a b" give
        // "L?token=a+b".
        agent.setLicenseAcquisitionURL(if (hasToken) {
            "$licenseUrl?token=${URLEncoder.encode(token, "utf-8")}"
        } else {
            licenseUrl
        })

        // Unlike PlayReady, Widevine always requests rights without checking for stored ones
        // first.
        agent.acquireRights()
        if (agent.rightsInfo.isNullOrEmpty()) {
            setState(DownloadState.ERROR)
            listener.onDownloadUpdated(DownloadEvent.ERROR_DRM, this)
        } else {
            licenseExpiry = agent.rightsInfo.firstOrNull()?.endTime?.time
            listener.onDownloadFinished(DownloadEvent.UPDATE_LICENCE_DATE, this)
            if (state != DownloadState.DOWNLOADING) {
                mediaDownloader.start()
            }
            setState(DownloadState.DOWNLOADING)
        }
    }

    /**
     * Fields are stored only after setDataSource succeeds, so on failure the previous values stay
     * in place.
     */
    override fun configure(
        downloadUrl: String,
        token: String,
        licenseUrl: String?,
        drmType: String?,
        licenseInfo: PlayerConfigVo?
    ) {
        if (downloadUrl.isEmpty()) {
            // An empty URL fails before the downloader is touched, and the state is set without an
            // UPDATE_STATUS event.
            state = DownloadState.ERROR
            listener.onDownloadUpdated(DownloadEvent.ERROR_BAD_URL, this)
        } else {
            try {
                mediaDownloader.setDataSource(downloadUrl)
                this.token = token
                this.downloadUrl = downloadUrl
                this.licenseUrl = licenseUrl
                this.drmType = drmType
                this.licenseInfo = licenseInfo
            } catch (e: Exception) {
                state = DownloadState.ERROR
                listener.onDownloadUpdated(DownloadEvent.ERROR_BAD_URL, this)
            }
        }
    }

    override fun getId(): String {
        return mediaDownloader.mediaId
    }

    override fun getState(): DownloadState {
        return state
    }

    /**
     * Reports UPDATE_STATUS on every call, even when the state does not change.
     */
    override fun setState(state: DownloadState) {
        this.state = state
        listener.onDownloadFinished(DownloadEvent.UPDATE_STATUS, this)
    }

    /**
     * Looks only at the values stored by configure, never at the current state.
     */
    override fun isRunning(): Boolean {
        return downloadUrl.isNotEmpty() && token.isNotEmpty()
    }

    /**
     * Integer percentage of downloaded duration, e.g. 30 of 120 gives 3000 / 120 = 25; COMPLETE
     * forces 100, and a zero duration returns 0 instead of dividing by zero.
     */
    fun getProgress(): Int {
        return if (state == DownloadState.COMPLETE) {
            100
        } else if (mediaDownloader.downloadedDuration == 0 || mediaDownloader.duration == 0) {
            0
        } else {
            (mediaDownloader.downloadedDuration * 100) / mediaDownloader.duration
        }
    }

    /**
     * ERROR is set first, so any code not listed below yields only the UPDATE_STATUS event.
     */
    override fun onError(mp: VODownloader, what: Int, extra: Int): Boolean {
        setState(DownloadState.ERROR)

        // Downloader error codes
        when (what) {
            200 ->
                listener.onDownloadUpdated(DownloadEvent.ERROR_UNKNOWN, this)
            205 ->
                listener.onDownloadUpdated(DownloadEvent.ERROR_BAD_URL, this)
            201 ->
                listener.onDownloadUpdated(DownloadEvent.ERROR_NETWORK, this)
            202 ->
                listener.onDownloadUpdated(DownloadEvent.ERROR_NO_SPACE, this)
            206 ->
                listener.onDownloadUpdated(DownloadEvent.ERROR_BAD_CONTENT, this)
        }

        return true
    }

    override fun onInfo(mp: VODownloader, what: Int, extra: Int): Boolean {
        // Downloader info codes: 104 complete, 103 progress, 101 network down
        when (what) {
            // Completion is reported through onDownloadStarted, passing the local server URL.
            104 ->{
                setState(DownloadState.COMPLETE)
                listener.onDownloadStarted(mediaDownloader.getLocalServerUrl(),this)
            }
            103 -> listener.onDownloadFinished(DownloadEvent.PROGRESS_CHANGE, this)
            101 -> listener.onDownloadFinished(DownloadEvent.NETWORK_DOWN, this)
        }

        return true
    }

    override fun onPrepared(mp: VODownloader) {
        // Set before track selection so a later start resumes directly instead of preparing again.
        prepared = true
        // Select the quality with the highest bitrate
        var maxBitrate = 0
        var maxIndex = 0
        for (i in 0 until mediaDownloader.nbQualities) {
            val bitrate = mediaDownloader.getBitrateByIndex(i)
            // The strict comparison keeps the first of equal bitrates; with no qualities, index 0
            // is selected.
            if (bitrate > maxBitrate) {
                maxBitrate = bitrate
                maxIndex = i
            }
        }

        mediaDownloader.selectQualityByIndex(maxIndex)
        notNull(mediaDownloader.audioTracks) {
            // Picks the first track whose language contains "spa"; when none matches,
            // indexOf(null) returns -1, which is passed on.
            mediaDownloader.selectAudioLanguageByIndex(it.indexOf(it.firstOrNull { it.language.contains("spa")}))
        }
        notNull(mediaDownloader.subtitleTracks) {
            mediaDownloader.selectSubtitleLanguageByIndex(it.indexOf(it.firstOrNull { it.language.contains("spa")}))
        }
        // A pause during preparation skips license acquisition; a later start then resumes the
        // downloader directly because prepared is already true.
        if (state == DownloadState.PAUSED) {
            return
        }
        // The player is used only to obtain the DRM agents for the download URL.
        val player = VOPlayer(context)
        player.smartLibManager.setEnabled(false)
        player.setDataSource(context,Uri.parse(downloadUrl))
        // License work runs on a GlobalScope coroutine that is never awaited, so its listener
        // events come from that coroutine.
        GlobalScope.async {
            try {
                // Any drmType other than "widevine" (case-insensitive), including null, takes the
                // PlayReady path.
                val isWidevine = drmType.equals("widevine", ignoreCase = true)
                val hasLicenseUrl = licenseUrl.isNullOrEmpty().not()
                val hasToken = token.isEmpty().not()

                if (isWidevine) {
                    val agent = player.agentWidevine
                    acquireWidevineLicense(
                        agent,
                        hasLicenseUrl,
                        hasToken,
                        licenseInfo?.licenseServerUrlWV
                    )
                } else {
                    val agent = player.agentPlayready
                    acquirePlayreadyLicense(
                        agent,
                        hasLicenseUrl,
                        hasToken,
                        licenseInfo?.licenseServerUrl,
                        licenseInfo?.persoUrl
                    )
                }
            } catch (exception: VOException) {
                setState(DownloadState.ERROR)
                listener.onDownloadUpdated(DownloadEvent.ERROR_DRM, this@OfflineDownloader)
            }
        }
    }

    /**
     * The downloader is stopped only if not already paused, but PAUSED is reported on every call.
     */
    override fun pause() {
        if (state != DownloadState.PAUSED) {
            mediaDownloader.stop()
        }
        setState(DownloadState.PAUSED)
    }

    /**
     * Stops only while downloading, then deletes the data; the state is left unchanged and no
     * event is sent.
     */
    override fun remove() {
        if (state == DownloadState.DOWNLOADING) {
            mediaDownloader.stop()
        }
        mediaDownloader.deleteData()
    }

    override fun start() {
        if (downloadUrl.isEmpty()) {
            setState(DownloadState.ERROR)
            listener.onDownloadUpdated(DownloadEvent.ERROR_BAD_URL, this)
        } else if (!prepared) {
            // PREPARING is reported before preparation begins; onPrepared continues the flow once
            // the downloader is ready.
            setState(DownloadState.PREPARING)
            try {
                mediaDownloader.asyncPrepare()
            } catch (e: Exception) {
                setState(DownloadState.ERROR)
                listener.onDownloadUpdated(DownloadEvent.ERROR_UNKNOWN, this)
            }
        } else {
            if (state != DownloadState.DOWNLOADING) {
                mediaDownloader.start()
            }
            setState(DownloadState.DOWNLOADING)
        }
    }
}
