/*
 * Fetches player info for a video and, when the cached profile enables TCF and names a matching
 * content provider, rewrites the returned URL into a filled ad-tag URL. execute runs
 * VideoPlayerInfoLambda through the loader's session retry, reads the cached profile and resolves
 * a provider name with findProviderValue. It then hands the response URL to buildUrl, which
 * gathers a consent string and an IP and substitutes them with device values into that name. Any
 * error left in the final response goes to the tracker before it is returned.
 */
package app.playback

import analytics3.AnalyticsTracker
import app.cache.tcs.GetCachedTcsAction
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.concurrent.StatefulUseCase
import app.dto.UserProfile
import app.result2.Defaults
import app.result2.Result2
import app.session.WasAbiSessionManager
import app.api2.ConsentApi
import app.usecase3.CatalogUseCase
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.util.WasABIResponse

class AdUrlResolver(
    private val cachedTCSBusinessLogic: GetCachedTcsAction,
    private val getUserConsents: ConsentApi,
    private val getIP: CatalogUseCase
) : StatefulUseCase<AdUrlResolver.Params, WAMPlayerInfo, WAMPlayerInfoStatusCode>() {

    /**
     * Only the channel and VOD provider ids choose the provider; isTablet, adContentId, externalId
     * and videoDuration feed placeholders.
     */
    data class Params(
        val externalVideoId: String?,
        val dcsParams: AppDcsParams,
        val vortex: ChannelListLoader,
        val eventsHandler: AnalyticsTracker,
        val audioLanguage: String? = "",
        val subtitleLanguage: String? = "",
        val hasAdInsertion: Boolean? = false,
        val externalChannelId: String? = "",
        val contentProviders: List<UserProfile.ContentProviderEntry>? = emptyList(),
        val selectedVodContentProvider: String? = "",
        val isTablet: Boolean = false,
        val adContentId: String? = "",
        val externalId: String? = "",
        val videoDuration: Int? = 0,
    )

    /**
     * On success this returns the service's gdprConsent if consents are accepted, else "1" when
     * all purposes are enabled. On failure it falls back to the profile's stored value. Every
     * other path returns "0".
     */
    suspend fun getGdprConsent(serialId: String, profile: UserProfile?): String {
        val houseHoldId = WasABI.wamConfig.houseHoldId
        val result = getUserConsents.getUserConsents(serialId, houseHoldId)
        
        if (result is Result2.Success) {
            val model = result.value
            if (WasABI.wamConfig.consentsAccepted) {
                return model.gdprConsent
            }
            if (model.allPurposesEnabled) {
                return "1"
            }
        } else if (result is Result2.Failure) {
            val appInfo = profile?.appInfo
            if (appInfo != null) {
                val id = appInfo.gdprConsent
                if (id != null) return id
            }
        }
        
        return "0"
    }

    /**
     * Any non-success result yields an empty string, which later makes vip empty.
     */
    suspend fun fetchIp(): String {
        val result = getIP.run(Unit)
        return if (result is Result2.Success) result.value else ""
    }

    suspend fun findProviderValue(channelId: String?, vodId: String?): String {
        // A null, empty or "UNDEFINED_ID" channel id falls back to the VOD provider. For example,
        // channelId "" and vodId "p1" match an entry whose contentProvider is "p1".
        val effectiveId = if (channelId.isNullOrEmpty() || channelId == "UNDEFINED_ID") {
            vodId.toString()
        } else {
            channelId
        }

        // This returns the first matching entry's name, or "" when there is no profile, no
        // vodContext or no match.
        val profile: UserProfile? = cachedTCSBusinessLogic.execute(Unit)
        return profile?.vodContext?.find { entry ->
            entry.contentProvider == effectiveId
        }?.name ?: ""
    }

    /**
     * The provider name is the template. The result is baseUrl, then "?", then the filled
     * template. Consent and IP are fetched again on each call.
     */
    suspend fun buildUrl(baseUrl: String, params: Params, profile: UserProfile?, provider: String): String {
        val serial = params.dcsParams.serialId
        val consent = getGdprConsent(serial, profile)
        val ip = fetchIp()

        // Fill the ad tag template placeholders
        val withContent = provider
            .replace("\${adInsertionPlatform}", "android")
            .replace("\${deviceId}", params.dcsParams.serialId)
            .replace("\${AdContentId}", params.adContentId.toString())
            .replace("\${contentId}", params.externalId.toString())
        val withDevice = withContent
            .replace("\${device_width}", if (params.isTablet) "1920" else "854")
            .replace("\${device_height}", if (params.isTablet) "1080" else "480")
            .replace("\${gdpr_consent}", consent)
        
        // Mask the last octet of the IP (W.X.Y.0)
        val rawParts = ip.split('.')
        val vip = if (rawParts.size == 4) {
            (rawParts.subList(0, 3) + "0").joinToString(".")
        } else ""
                
        // dnt is "0" and did is Defaults.title only when title is set and IFA is enabled.
        // Otherwise dnt is "1" and did is the fixed value.
        val ifaEnabled = Defaults.title != null && WasABI.wamConfig.ifaEnabled
        val dntValue = if (ifaEnabled) "0" else "1"
        val did = if (ifaEnabled) (Defaults.title ?: "00000000-0000-0000-0000-000000000000") else "00000000-0000-0000-0000-000000000000"

        return baseUrl +
            "?" +
            withDevice
                .replace("\${vip}", vip)
                .replace("\${dnt}", dntValue)
                .replace("\${did}", did)
                .replace("\${contentDuration}", params.videoDuration.toString())
    }

    override suspend fun execute(params: Params): WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> {
        val lambda = VideoPlayerInfoLambda(params)

        val resp = params.vortex.withSessionRetry(params.dcsParams) { lambda() }

        val profile: UserProfile? = cachedTCSBusinessLogic.execute(Unit)
        val provider = findProviderValue(params.externalChannelId, params.selectedVodContentProvider)

        // A null profile counts as TCF disabled. When the URL is rewritten, hasAds is forced to
        // true.
        val finalResp = if (profile?.tcfEnabled == true && provider.isNotEmpty()) {
            val model = resp.model

            resp.copy(
                model = model.copy(
                    url = buildUrl(model.url, params, profile, provider),
                    hasAds = true
                )
            )
        } else {
            resp
        }

        // When basicResponse is null, nothing is reported, but the response is still returned.
        if (finalResp.hasError) {
            val err = finalResp.basicResponse
            if (err != null) params.eventsHandler.reportError(err.code, err.message, true)
        }

        return finalResp
    }
}
