/*
 * Turns a playback request into a ready-to-play URL. execute asks params.vortex for player info,
 * chosen by type. For live fast channels whose URL is marked external, it replaces that result
 * with one whose URL comes from the channel's interactive template; otherwise it only copies in
 * the channel name. Both paths end in buildFinalResponse, which sets the nPVR resume position and
 * may wrap the URL in a DAS query. The cached TCS, the consent flags and the public IP are all
 * read again on every call, so nothing is held between calls apart from the injected
 * collaborators.
 */
package app.playback

import analytics3.AnalyticsTracker
import app.cache.tcs.GetCachedTcsAction
import app.channel.favorite.ChannelByIdUseCase
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.StatefulUseCase
import app.content.ActionItem
import app.content.ViewSource
import app.recordings.ContentDetailUseCase
import app.result2.Result2
import app.session.WasAbiSessionManager
import app.dto.UserProfile as TcsModel
import app.usecase3.CatalogUseCase
import app.api2.ConsentApi
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.rtv.model.InteractiveUrl
import com.orange.es.wasabi.toplevel.Utils
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.toUrlEncode

/**
 * LivePlayerInfoUseCase
 *
 * Responsibilities:
 *  1. Call the WasABI vortex API to retrieve [WAMLivePlayerInfo] for a channel (live / nPVR / catchup / VOD).
 *  2. Build the interactive (ADS) URL from the channel's `interactiveUrl` template.
 *  3. Handle DAS URL re-writing.
 *  4. Resolve the resume position for nPVR content.
 *
 * All data is returned inside a [WasABIResponse] so the caller can inspect the status code.
 */
class LivePlayerInfoUseCase(
    private val repository: ChannelRepository,
    private val getUserConsents: ConsentApi,
    private val cachedTCSBusinessLogic: GetCachedTcsAction,
    private val getChannelDataBusinessLogic: ChannelByIdUseCase,
    private val watchingContentLogic: ContentDetailUseCase,
    private val getIP: CatalogUseCase,
) : StatefulUseCase<LivePlayerInfoUseCase.PlayerParams, WAMLivePlayerInfo, WAMLivePlayerStatusCode>() {

    /**
     * Per-call input. type picks the vortex endpoint and the DAS branch, and it is compared
     * case-insensitively in some places and exactly in others. eventsHandler is nullable, but
     * every call in getApiCall forces it to be non-null.
     */
    data class PlayerParams(
        val channelId: String?,
        val programId: String?,
        val shiftingService: String?,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val eventsHandler: AnalyticsTracker?,
        val type: String,
        val advertisingId: String?,
        val didomiTCFString: String?,
        val isTablet: Boolean
    )

    override suspend fun execute(params: PlayerParams): WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode> {
        /**
         * Read once here for the interactive URL; buildDasUrl reads the cached TCS again on its
         * own.
         */
        val cachedTcs = cachedTCSBusinessLogic.execute(Unit)
        val resp = sendVortexRequest(params)

        val channelId = params.channelId
        /**
         * All three checks must hold to try the interactive rewrite. If the inner channel check
         * then fails, the code drops to the final return without entering the else branch, so
         * channelName keeps the value vortex gave it.
         */
        if (resp.model.playingUrl.contains("externalURL") && !channelId.isNullOrEmpty() && params.type.equals("live", ignoreCase = true)) {

            val chan = repository.getChannelData(channelId)

            // The channel must have a non-empty interactive template, encoding EXTERNAL in any
            // case, and the global fastChannelsEnable flag on.
            if (chan != null && !chan.interactiveUrl.isNullOrEmpty() && chan.encoding.equals("EXTERNAL", ignoreCase = true) && WasABI.wamConfig.fastChannelsEnable) {

                val interUrl = chan.interactiveUrl
                val modelExtId = params.dcsParams.modelExternalId
                val serialId = params.dcsParams.serialId

                val builtUrl = buildInteractiveUrl(
                    interactiveUrlJson = interUrl ?: "",
                    channelId = chan.id,
                    modelExternalId = modelExtId,
                    serialId = serialId,
                    advertisingId = params.advertisingId,
                    didomiTcfString = params.didomiTCFString,
                    cachedTcs = cachedTcs
                )

                // Only these four fields are set on the new model; any other data on the vortex
                // model, such as a resume position, is not carried over.
                val modified = WAMLivePlayerInfo(
                    channelName = chan.name,
                    sourceType = resp.model.sourceType,
                    thumbnailsUrl = resp.model.thumbnailsUrl,
                    playingUrl = builtUrl
                )
                // Reports STATUS_SUCCESS whatever status vortex returned.
                val resultResp = WasABIResponse(
                    modified,
                    false,
                    WAMLivePlayerStatusCode.STATUS_SUCCESS,
                    null,
                    null
                )
                // The rebuilt response replaces the vortex one from here on
                return buildFinalResponse(
                    params = params,
                    resp = resp,
                    override = resultResp,
                    channelId = channelId
                )
            }
        } else {
            // Non-rewrite path: the vortex model is changed in place to carry the repository's
            // channel name, if the channel is found.
            if (!channelId.isNullOrEmpty()) {
                repository.getChannelData(channelId)?.let { c ->
                    resp.model.channelName = c.name
                }
            }
        }

        return buildFinalResponse(params, resp, null, channelId)
    }

    private suspend fun buildFinalResponse(
        params: PlayerParams,
        resp: WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode>,
        override: WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode>?,
        channelId: String?
    ): WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode> {

        if (params.type.equals("npvr", ignoreCase = true)) {
            // Only for nPVR, matched case-insensitively. The resume position is stored as text; a
            // content order of 1200 becomes "1200".
            resp.model.resumePosition = params.programId?.let { fetchResumePosition(it) }.toString()
        }

        // An absent channelId is looked up as an empty id. On Failure the playing URL is left as
        // it is.
        when (val channelResult = getChannelDataBusinessLogic.getChannelDataById(channelId ?: "", true)) {
            is Result2.Success -> {
                // The rebuilt interactive URL takes priority over the vortex one, and the DAS
                // result is written back into the same response it was read from.
                val playingUrl = override?.model?.playingUrl ?: resp.model.playingUrl
                val newUrl = buildDasUrl(playingUrl, channelResult.value, params)
                if (override != null) {
                    override.model?.playingUrl = newUrl
                } else {
                    resp.model.playingUrl = newUrl
                }
            }
            is Result2.Failure -> {}
        }

        // Returns the replacement response when there is one; otherwise it returns the vortex
        // response, changed in place above.
        return override ?: resp
    }

    private suspend fun buildDasUrl(playingUrl: String, wamChannel: WAMChannel?, params: PlayerParams): String {
        val cachedTcs = cachedTCSBusinessLogic.execute(Unit)

        // A null cached TCS and a disabled DAS flag both return the URL unchanged; past this line
        // cachedTcs is non-null.
        if (cachedTcs?.dasEnabled != true) return playingUrl
        if (cachedTcs.dasConfigs.isNullOrEmpty() || wamChannel == null || !wamChannel.channelDAS) return playingUrl

        val dasParams = wamChannel.channelDASContextParameters
        if (dasParams?.provider.isNullOrBlank()) return playingUrl

        // Only the first DAS config is used.
        val das = cachedTcs.dasConfigs?.firstOrNull() ?: return playingUrl
        val renderResource = dasParams ?: return playingUrl

        // Exact, case-sensitive match; any other value, including "STOV", falls to the live
        // service id. The check below still treats those types case-insensitively as time-shifted
        // and returns early.
        val bpkioServiceId: String? = when (params.type) {
            "stov" -> renderResource.bpkio_serviceid.stov
            "npvr" -> cachedTcs.bpkioServiceId?.npvr
            "catchup" -> cachedTcs.bpkioServiceId?.catchup
            else -> renderResource.bpkio_serviceid.live
        }

        // DAS is skipped for time-shifted types and whenever no service id is available
        val noService = (params.type.equals("stov", ignoreCase = true) || params.type.equals("npvr", ignoreCase = true) || params.type.equals("catchup", ignoreCase = true))
                || (bpkioServiceId == null || bpkioServiceId.isBlank() || bpkioServiceId.equals("NA", ignoreCase = true))

        if (noService) return playingUrl

        // An empty string when the IP lookup fails, which leaves ${vip} empty further down.
        val publicIp = fetchPublicIp()

        // Each ${...} placeholder is replaced literally with its URL-encoded value, with null
        // values sent as empty. ${tcfcs} always becomes empty. Size is 1920x1080 on tablets and
        // 854x480 otherwise.
        var dasUrl = das.urlTemplate.orEmpty()
            .replace("\${bpkio_serviceid}", bpkioServiceId.toUrlEncode(), false)
            .replace("\${deviceId}", params.dcsParams.serialId.toUrlEncode(), false)
            .replace("\${cid}", renderResource.providerParams.channel_id.toUrlEncode(), false)
            .replace("\${serviceType}", params.type.toUrlEncode(), false)
            .replace("\${genre}", renderResource.providerParams.genre.toUrlEncode(), false)
            .replace("\${ic}", renderResource.providerParams.ic.toUrlEncode(), false)
            .replace("\${tcfcs}", "", false)
            .replace("\${app_bundle}", cachedTcs.appInfo?.bundle.toUrlEncode(), false)
            .replace("\${app_name}", cachedTcs.appInfo?.appName.toUrlEncode(), false)
            .replace("\${app_store_url}", cachedTcs.appInfo?.appStoreUrl.toUrlEncode(), false)
            .replace("\${url}", playingUrl.toUrlEncode(), false)
            .replace("\${dnt}", resolveConsentFlag(params.dcsParams.serialId, cachedTcs).toUrlEncode(), false)
            .replace("\${w}", (if (params.isTablet) "1920" else "854").toUrlEncode(), false)
            .replace("\${h}", (if (params.isTablet) "1080" else "480").toUrlEncode(), false)
            .replace("\${cna}", renderResource.providerParams.channel_name.toUrlEncode(), false)

        val octets = publicIp.split('.')
        val vip = if (octets.size != 4) {
            ""
        } else {
            octets.subList(0, 3).toMutableList().apply { add("0") }.joinToString(".")
        }
        dasUrl = dasUrl.replace("\${vip}", vip, false)

        return if (params.type != "stov" && params.type != "npvr" && params.type != "catchup") {
            playingUrl.removeSuffix("/") + "/dash_low.mpd?" + dasUrl
        } else {
            "$playingUrl&$dasUrl"
        }
    }

    private suspend fun sendVortexRequest(params: PlayerParams): WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode> {
        // The endpoint call runs inside params.vortex.withSessionRetry, with the request's
        // dcsParams.
        val resp = params.vortex.withSessionRetry(params.dcsParams) {
            getApiCall(params)
        }
        // An error is reported to analytics only when a basic response is present. The response is
        // returned unchanged either way.
        if (resp.hasError) {
            val basicResponse = resp.basicResponse
            if (basicResponse != null) {
                params.eventsHandler?.reportError(
                    basicResponse.code, basicResponse.message, true
                )
            }
        }
        return resp
    }

    private fun getApiCall(params: PlayerParams): WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode> {
        // Uses contains, not equals, and checks in this order, so a type holding several keywords
        // takes the first match. Anything without a keyword is treated as live.
        return when {
            params.type.contains("npvr") -> params.vortex.getNpvrPlayerInfo(
                params.programId, params.eventsHandler!!, params.dcsParams
            )
            params.type.contains("stov") -> params.vortex.getStovPlayerInfo(
                params.channelId, params.programId, params.eventsHandler!!, params.dcsParams
            )
            params.type.contains("catchup") -> params.vortex.getCatchupPlayerInfo(
                params.channelId, params.programId, params.eventsHandler!!, params.dcsParams
            )
            params.type.contains("vod") -> params.vortex.getVodPlayerInfo(
                params.programId, params.eventsHandler!!, params.dcsParams
            )
            else -> {
                // Without a channel id, the live lookup is asked by the programId instead.
                params.vortex.getLivePlayerInfo(
                    params.channelId.takeUnless { it.isNullOrEmpty() } ?: params.programId, params.eventsHandler!!, params.dcsParams
                )
            }
        }
    }

    private suspend fun buildInteractiveUrl(
        interactiveUrlJson: String,
        channelId: String,
        modelExternalId: String,
        serialId: String,
        advertisingId: String?,
        didomiTcfString: String?,
        cachedTcs: TcsModel?
    ): String {
        // A template that cannot be parsed gives an empty playing URL.
        val urlPojo = Utils.toObject(interactiveUrlJson, InteractiveUrl::class.java) ?: return ""

        // A TCF string from the caller wins; otherwise the consent flag is fetched from the
        // consent API.
        val didomiFlag = if (!didomiTcfString.isNullOrEmpty()) didomiTcfString else resolveConsentFlag(serialId, cachedTcs)
        // Both values depend on the same test: an advertising id with IFA enabled gives that id
        // and trackLimit "0". Otherwise a fixed constant id is sent with trackLimit "1".
        val ifaId   = if (advertisingId != null && WasABI.wamConfig.ifaEnabled) advertisingId else "00000000-0000-0000-0000-000000000000"
        val trackLimit  = if (advertisingId != null && WasABI.wamConfig.ifaEnabled) "0" else "1"

        // A null result from the template also becomes an empty URL.
        return urlPojo.getInteractiveUrl(
            channelId,
            modelExternalId,
            didomiFlag,
            ifaId,
            trackLimit,
            cachedTcs?.appInfo?.bundle,
            cachedTcs?.appInfo?.appName,
            cachedTcs?.appInfo?.appStoreUrl
        ) ?: ""
    }

    /**
     * Gives the flag used both for ${dnt} in DAS and for the interactive URL's consent value.
     */
    private suspend fun resolveConsentFlag(serialId: String, cachedTcs: TcsModel?): String {
        val houseHoldId = WasABI.wamConfig.houseHoldId
        return when (val r = getUserConsents.getUserConsents(serialId, houseHoldId)) {
            is Result2.Success -> {
                val consent = r.value
                val isSubAccount = cachedTcs?.isSubAccount ?: false
                // Sub-accounts pass gdprConsent through as it is. Other accounts get "1" only when
                // every purpose is enabled, else "0". On failure the cached dnt is used, falling
                // back to "0".
                if (isSubAccount) consent.gdprConsent
                else if (consent.allPurposesEnabled) "1" else "0"
            }
            is Result2.Failure -> cachedTcs?.appInfo?.dnt ?: "0"
        }
    }

    private suspend fun fetchResumePosition(programId: String): Long {
        // Uses the recordings content's order as the position; a failed lookup or a missing order
        // gives 0.
        return fetchContent(programId)?.order?.toLong() ?: 0L
    }

    private suspend fun fetchContent(programId: String): ActionItem? =
        when (val r = watchingContentLogic.run(ContentDetailUseCase.Params(programId, ViewSource.RECORDINGS))) {
            is Result2.Success -> r.value
            is Result2.Failure -> null
        }

    /**
     * A lookup failure becomes an empty string rather than an error.
     */
    private suspend fun fetchPublicIp(): String =
        when (val r = getIP.run(Unit)) {
            is Result2.Success -> r.value
            is Result2.Failure -> ""
        }

    /**
     * Null becomes an empty string before UTF-8 encoding, so no placeholder is ever filled with
     * the text "null".
     */
    private fun String?.toUrlEncode() = (this ?: "").toUrlEncode("UTF-8")
}
