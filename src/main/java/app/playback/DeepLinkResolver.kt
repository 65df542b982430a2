/*
 * Turns optional deep-link parameters into one WamDeepLink result, trying them in a fixed order:
 * programId, channelId, brw, stt, a non-empty jwtValue, then id. The first parameter present
 * decides the outcome, and later ones are ignored. The id path fetches the page from WasABI and
 * branches on its template. Series folders can go on to season and episode lookups. VOD, SVOD and
 * series templates must pass checkEligibility, which builds a list of allowed services and hands
 * it to isServiceAllowed. Backend errors reported through hasError become Result2.Failure values.
 */
package app.playback

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.getPage
import com.orange.es.wasabi.getVPSInfo
import com.orange.es.wasabi.getVideoTvShowEpisodeList
import com.orange.es.wasabi.getVideoTvShowSeasonList
import com.orange.es.wasabi.model.WAMVPS
import com.orange.es.wasabi.toplevel.Utils
import app.deeplink.WamDeepLink
import app.model3.WamEligibilityHouseholdInfo
import errors.NotAllowedError
import app.subscription.HouseholdDataUseCase
import java.util.regex.Pattern
import javax.inject.Inject
import app.action.ActionType
import app.result2.Result2
import app.cache.tcs.GetCachedTcsAction
import app.concurrent.AsyncUseCase

/**
 * Allows callers to translate deep link parameters into an item to open or play
 *
 * @param getClientDataHouseholdInfoBusinessLogic A dependency to access the client data household info
 */
class DeepLinkResolver @Inject constructor(
    private val getClientDataHouseholdInfoBusinessLogic: HouseholdDataUseCase,
    private val getCachedTCSBusinessLogic: GetCachedTcsAction
): AsyncUseCase<DeepLinkResolver.Params, Result2<WamDeepLink>>() {

    /**
     * All fields are nullable. seasonNumber and episodeNumber are only read when id points to a
     * page whose template is "SeriesFolder".
     */
    data class Params(
        val id: String?,
        val episodeNumber: Int?,
        val seasonNumber: Int?,
        val programId: String?,
        val channelId: String?,
        val jwtValue: String?,
        val brw:String?,
        val stt:String?
    )

    override suspend fun execute(args: Params): Result2<WamDeepLink> = resolveLink(args!!)

    private suspend fun resolveLink(params: Params): Result2<WamDeepLink> {
        /**
         * programId beats every other field. For example, programId "p1" with channelId "c1"
         * yields a PRESENTATION_SCREEN link for "p1" without any network call.
         */
        params.programId?.let { programId ->
            val deeplink =
                WamDeepLink(programId, ActionType.PRESENTATION_SCREEN, WamDeepLink.ContentType.ProgramType)
            return Result2.Success(deeplink)
        }

        params.channelId?.let { channelId ->
            val clientChannels =
                WasABI.getBouquetChannels(null).model.channels
            // A channel is playable only if some bouquet channel's externalID equals channelId
            // exactly. Otherwise the result is NotAllowedError, and brw, stt, jwtValue and id are
            // never examined.
            val canReproduce = clientChannels.any { it.externalID == channelId }
            if (canReproduce) {
                val deeplink =
                        WamDeepLink(channelId, ActionType.PLAY_CHANNEL, WamDeepLink.ContentType.ProgramType)

                return Result2.Success(deeplink)
            } else {
                return Result2.Failure(NotAllowedError())
            }
        }

        params.brw?.let { brw ->
            val deeplink =
                WamDeepLink(brw, ActionType.HOME_SCREEN, WamDeepLink.ContentType.UndefinedType)

            return Result2.Success(deeplink)
        }
        params.stt?.let { stt ->
            val action = if(stt =="can")  ActionType.MORE_CONTENT_ACCESS_SETTINGS else ActionType.SETTINGS
            val deeplink =
                WamDeepLink(stt, action, WamDeepLink.ContentType.UndefinedType)

            return Result2.Success(deeplink)
        }

        params.jwtValue?.let { jwtValue ->
            if(jwtValue.isNotEmpty()){
                return Result2.Success(WamDeepLink(jwtValue, ActionType.LOGIN_QR, WamDeepLink.ContentType.LoginQrType))
            }

        }
        /**
         * When id is null, the result is a Failure with no error argument.
         */
        var itemResult: Result2<WamDeepLink> = params.id?.let { itemId ->

            val itemExtId = itemId

            val result = WasABI.getPage(itemExtId)
            if (result.hasError) {
                Result2.Failure()
            } else {
                // A null template skips the when block and produces an UNDEFINED link for the id.
                val template = result.model.page.template

                template?.let {
                    when (template) {
                        "SeriesFolder" -> {
                            val securityGroups: List<String> = Utils.getSecurityGroups(result.model.page.securityGroups)
                            if(this.checkEligibility(template,securityGroups)) {
                                val seasonNumber = params.seasonNumber
                                if (seasonNumber != null) {
                                    // This return leaves resolveLink directly, so the season and
                                    // episode result bypasses itemResult.
                                    return loadSeason(itemExtId, seasonNumber, params.episodeNumber)
                                } else {
                                    Result2.Success(WamDeepLink(itemExtId,
                                        ActionType.PRESENTATION_SCREEN,
                                        WamDeepLink.ContentType.SeriesType))
                                }
                            } else {
                                Result2.Failure(NotAllowedError())
                            }
                        }
                        "VOD_SERVICE",
                        "SVOD_SERVICE" ->{
                            // The error flag of this call is checked before its model is read.
                            val result = WasABI.getVPSInfo(null, itemExtId,false)
                            if (result.hasError) {
                                return Result2.Failure()
                            }
                            val wamVpsModel: WAMVPS = result.model
                            val securityGroups: List<String>? =  wamVpsModel.securityGroups
                            if(this.checkEligibility(template, securityGroups)) {
                                Result2.Success(WamDeepLink(itemExtId,
                                    ActionType.PRESENTATION_SCREEN,
                                    WamDeepLink.ContentType.MovieType))
                            }else {
                                Result2.Failure(NotAllowedError())
                            }
                        }

                        else -> {
                            // Any unrecognised template still succeeds, with UNDEFINED action and
                            // type, and no eligibility check is made.
                            val deeplink =
                                WamDeepLink(itemId, ActionType.UNDEFINED, WamDeepLink.ContentType.UndefinedType)

                            return Result2.Success(deeplink)
                        }
                    }
                } ?: Result2.Success(WamDeepLink(itemExtId, ActionType.UNDEFINED, WamDeepLink.ContentType.UndefinedType))
            }
        } ?: Result2.Failure()

        return itemResult
    }

    private suspend fun checkEligibility(template: String?, securityGroups: List<String>?) : Boolean {
        // The configured OTT list may be null. It is replaced by the household's
        // allAvailableServices only in the household success branch below.
        var allowedService = WasABI.wamConfig.eligibilityConfig.availableOtts
        val tcsData = getCachedTCSBusinessLogic.execute(Unit)
        // Household data is requested only when the cached TCS value reports ottEligibility true.
        // A null tcsData, or false, goes straight to the configured list.
        return if (tcsData?.ottEligibility == true) {

            val householdResult = getClientDataHouseholdInfoBusinessLogic.run(HouseholdDataUseCase.Params())

            when (householdResult) {
                is Result2.Success -> {
                    val householdInfo = householdResult.value
                    if (allowedService == null) {
                        allowedService = (householdInfo as? WamEligibilityHouseholdInfo)?.allAvailableServices ?: ""
                    }
                    // The household's availableOtts text, a comma and allowedService are joined
                    // and then split on commas. For example, if availableOtts renders as "A" and
                    // allowedService is "B,C", the list becomes [A, B, C].
                    val availableServices = (householdInfo)?.availableOtts.toString()+","
                    isServiceAllowed(template, securityGroups, Pattern.compile(",").split(availableServices.plus(allowedService)).toList())
                }
                is Result2.Failure -> {
                    // Without household data the services are checked against the configured OTTs only
                    isServiceAllowed(template, securityGroups, Pattern.compile(",").split(allowedService ?: "").toList())//available services
                }
            }

        } else {
            // If allowedService is null, splitting "" gives a list holding one empty string, so a
            // VOD check fails. An SVOD or series check still passes when it has no security
            // groups.
            isServiceAllowed(template, securityGroups, Pattern.compile(",").split(allowedService ?: "").toList())//available services
        }
    }

    private suspend fun loadSeason(id: String, seasonNumber:Int, episodeNumber: Int?): Result2<WamDeepLink> {
        // With no episode number, the series opens on the requested season without any network
        // call.
        if (episodeNumber == null) {
            return Result2.Success(WamDeepLink(id,
                    ActionType.PRESENTATION_SCREEN,
                    WamDeepLink.ContentType.IdentifiedType(seasonNumber)))
        }

        val resultSeasons = WasABI.getVideoTvShowSeasonList(id)
        if (resultSeasons.hasError) {
            return Result2.Failure()
        }
        val seasonItem =
                resultSeasons.model.seasons.firstOrNull { it.seasonNumber == seasonNumber }
        // If no season matches, an empty id is passed to the episode lookup rather than failing
        // here.
        return loadEpisode(seasonItem?.externalId?:"", episodeNumber)
    }

    private suspend fun loadEpisode(id: String, episodeNumber: Int): Result2<WamDeepLink> {
        val resultEpisodes = WasABI.getVideoTvShowEpisodeList(id)
        if (resultEpisodes.hasError) {
            return Result2.Failure()
        }
        // Episodes are matched on tvShowReference.episodeNumber. The first match wins.
        val episodeItem = resultEpisodes.model.episodes.firstOrNull { it.tvShowReference?.episodeNumber == episodeNumber }

        // A missing episode or video still yields Success, but with an empty id.
        val videoExtId= episodeItem?.uniqueVideos?.firstOrNull()?.externalId ?: ""
        return Result2.Success(WamDeepLink(videoExtId,
                ActionType.PRESENTATION_SCREEN,
                WamDeepLink.ContentType.EpisodeType))
    }

    companion object {
        /**
         * A VOD_SERVICE template passes only if "2424VIDEO" is in allowedServices. SVOD_SERVICE
         * and SeriesFolder templates pass when listCodes is null or empty, or when any allowed
         * service appears in listCodes. For example, listCodes [X, Y] with allowed [Y] gives true.
         * Every other template, including null, gives false.
         */
        fun isServiceAllowed(template:String?, listCodes:List<String>?, allowedServices: List<String>): Boolean {
            return when (template) {
                "VOD_SERVICE" -> {
                    allowedServices.contains("2424VIDEO")
                }
                "SVOD_SERVICE", "SeriesFolder" -> {
                    if (listCodes.isNullOrEmpty()) {
                        true
                    } else {
                        allowedServices.any {
                            listCodes.contains(it)
                        }
                    }
                }
                else -> {
                    false
                }
            }
        }
    }
}
