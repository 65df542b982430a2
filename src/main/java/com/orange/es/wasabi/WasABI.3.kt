package com.orange.es.wasabi

import analytics.StringUtils
import analytics3.AnalyticsTracker
import app.lineup.ApiUrls
import com.orange.es.wasabi.accessManager.model.CustomerInfo
import com.orange.es.wasabi.compass.model.CMProfileChannelList
import com.orange.es.wasabi.compass.model.CMProfileChannelStatusCode
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.mapper.toWamCustomerInfo
import com.orange.es.wasabi.model.WAMCustomerInfo
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.model.WAMPrLevel
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgram2
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgramStatusCode
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.rtv.model.RMHouseholdStatusCode
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object WasABI : KoinComponent {

    private var isInitialized = false
    private var localSystems = false

    val eventsHandler: AnalyticsTracker by inject()

    lateinit var rtvInstance: RightTV
    lateinit var dcsInstance: DCS

    suspend fun getCustomerInfo(user: String?): WAMCustomerInfo {

        return when (val response = getAccessManagerApi().getCustomerInfo(user)) {
            is Result.Success -> CustomerInfo(
                response.data.customer,
                response.data.error
            )
            is Result.Error ->
                CustomerInfo(
                    null,
                    null
                )
        }.toWamCustomerInfo()
    }

    suspend fun getExtendedProgram(
        programId: String?,
        filterDeleted: Boolean = false,
        channelId: String? = ""
    ): WasABIResponse<RMGetExtendedProgram2, RMGetExtendedProgramStatusCode> =
        when (val response = getRightTvApi().getExtendedProgram(programId, filterDeleted, channelId)) {
            is Result.Success -> WasABIResponse.onSuccess(
                response.data,
                RMGetExtendedProgramStatusCode.STATUS_SUCCESS,
                WasABIBasicResponse(false)
            )
            is Result.Error -> WasABIResponse.onError(
                RMGetExtendedProgram2(),
                RMGetExtendedProgramStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )
        }

    /**
     * Starts from an error response and overwrites it only on success, so a failed call always
     * returns an empty household with hasError set.
     */
    suspend fun getHousehold() =
        WasABIResponse.onError(
            RMGetHousehold(),
            RMHouseholdStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(true)
        ).let {
            when (val response = getRightTvApi().getHousehold()) {
                is Result.Success -> {
                    it.model = response.data
                    it.requestStatus = RMHouseholdStatusCode.STATUS_SUCCESS
                    it.hasError = false
                }
                is Result.Error -> {
                    // Takes the code and message out of the failed result. The code is read as the
                    // enum constant name; a null or unknown code ends up as STATUS_UNDEFINED.
                    val errorStatus = androidx.collection.d.b(response)
                    it.requestStatus = try {
                        RMHouseholdStatusCode.valueOf(errorStatus.code!!)
                    } catch (e: Exception) {
                        RMHouseholdStatusCode.STATUS_UNDEFINED
                    }
                    // The error is reported even when its code does not match any status, with
                    // empty strings in place of a null code or message.
                    eventsHandler.reportError(
                        errorStatus.code ?: "",
                        errorStatus.message ?: "",
                        false
                    )
                }
            }
            it
        }


    fun getImageRules(): WAMDCS.FrogImageConfig =
        dcsInstance.getImageRules()


    fun getLivePlayerInfo(
        channelID: String,
        programId: String,
        shiftingService: String,
        dcsParams: DCSParams
    ): WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode> {
        // Guarded by isInitialized, while getParentalLevel and getPlatformImageScaledURL are
        // guarded by localSystems instead.
        if (isInitialized) {
            val basicResponse = WasABIBasicResponse(true)
            val response =
                WasABIResponse.onError(
                    WAMLivePlayerInfo(  ),
                    WAMLivePlayerStatusCode.STATUS_UNDEFINED,
                    basicResponse
                )

            // While casting, the cast device's serial is used so the playing info is requested for
            // the device that will play it.
            val serialID = if (dcsParams.isCastConnected) {
                    dcsParams.castSerialId
                } else {
                    dcsParams.serialId
                }

            val playerInfo = rtvInstance.getPlayingInfo(
                serialID,
                channelID,
                programId,
                shiftingService,
                "true"
            )


            // The status is copied even before branching, so an error from getPlayingInfo leaves
            // the response marked as failed and the model as the empty placeholder.
            response.hasError = playerInfo.hasError

            if (!playerInfo.hasError) {
                val livePlayerInfo = playerInfo.model
                val customMap =   WAMLivePlayerInfo(
                    livePlayerInfo.casToken,
                    livePlayerInfo.channelId,
                    livePlayerInfo.duration,
                    livePlayerInfo.parentalRatings,
                    livePlayerInfo.playingUrl,
                    livePlayerInfo.responseElementType,
                    livePlayerInfo.resumePosition,
                    livePlayerInfo.urlExpiration,
                    sourceType = livePlayerInfo.sourceType,
                    thumbnailsUrl = livePlayerInfo.thumbnailsUrl
                )
                response.requestStatus = WAMLivePlayerStatusCode.STATUS_SUCCESS
                response.basicResponse = playerInfo.basicResponse
                response.exception = playerInfo.exception
                response.model = customMap
                response.hasError = false
            } else {
                // Maps the underlying status onto the live player status codes; only basicResponse
                // is carried over on failure, not the exception.
                response.requestStatus = WAMLivePlayerStatusCode.getStatusCode(playerInfo.requestStatus)
                response.basicResponse = playerInfo.basicResponse
            }

            return response

        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    fun getParentalLevel(prLevel: Int?): WAMPrLevel {
        return if (!localSystems) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            // A null level or one that DCS cannot resolve falls back to "NR" with a fixed grey
            // colour.
            return prLevel?.let { dcsInstance.getPrLevelDataFrom(
                it)?.let { level -> WAMPrLevel.fromDMPrLevel(level) } } ?: WAMPrLevel(0xFF888888.toInt(), "NR")
        }
    }

    fun getPlatformImageScaledURL(
        width: Int,
        height: Int,
        url: String?
    ): String {
        return if (!localSystems) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            "$url?width=${dcsInstance.getDCSScaledSize(width)}&height=${dcsInstance.getDCSScaledSize(height)}"
        }
    }

    // Collapses duplicate slashes, leaving the "://" of the scheme intact.
    fun getPlatformImageUrl(image: String): String =
        if (image.startsWith("https")) {
            image.replace("(?<!:)//".toRegex(), "/")
        } else
            if (image.isNotEmpty()) {
                StringUtils.joinUrl(ApiUrls.baseUrl, image)
                    .replace("(?<!:)//".toRegex(), "/")
            } else ""

    /**
     * Same pattern as getHousehold: a failure keeps the empty channel list and records the failure
     * details in basicResponse.
     */
    suspend fun getProfileChannelList() =
        WasABIResponse.onError(CMProfileChannelList(emptyList()), CMProfileChannelStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(true)).let {
            when (val response = getCompassApi().getProfileChannelList()) {
                is Result.Success -> {
                    it.model = response.data
                    it.requestStatus = CMProfileChannelStatusCode.STATUS_SUCCESS
                    it.hasError = false
                }
                is Result.Error -> {
                    it.basicResponse = WasABIBasicResponse(androidx.collection.d.b(response))
                    it.requestStatus = CMProfileChannelStatusCode.STATUS_FAILURE
                }
            }
            it
        }


    fun getSafeWordingString(key: String, defValue: String?): String {
        try {
            // The provider name is lowercased so the comparisons below ignore case; every literal
            // is lowercased as well.
            val providerName = dcsInstance.getProviderName().lowercase(Locale.ROOT)
            // The second argument is a provider-specific key variant. Unlisted providers fall back
            // to the orange suffix, and the "nns" and "simyo" providers use suffixes that differ
            // from their names.
            dcsInstance.getWordingString(
                key,
                if (providerName == "jazztel".lowercase(Locale.ROOT)) {
                                        "$key.${"jazztel".lowercase(Locale.ROOT)}"
                }                 else if (providerName.equals("yoigo".lowercase(Locale.ROOT))) {
                    "$key.${"yoigo".lowercase(Locale.ROOT)}"
                } else if (providerName.equals("masmovil".lowercase(Locale.ROOT))) {
                    "$key.${"masmovil".lowercase(Locale.ROOT)}"
                }  else if (providerName.equals("pepephone".lowercase(Locale.ROOT))) {
                    "$key.${"pepephone".lowercase(Locale.ROOT)}"
                } else if (providerName.equals("nns".lowercase(Locale.ROOT))) {
                    "$key.${"Vuela TV".lowercase(Locale.ROOT)}"
                } else if (providerName.equals("simyo".lowercase(Locale.ROOT))) {
                    "$key.${"simyoTV".lowercase(Locale.ROOT)}"
                } else  {
                    "$key.${"orange".lowercase(Locale.ROOT)}"
                }

            )?.let {
                return it
            } ?: run {
                return if (defValue == null) {
                    key
                } else {
                    defValue
                }
            }
        } catch (e: Exception) {
            // Any exception, including an uninitialised dcsInstance, yields an empty string
            // instead of the key or the default.
            return ""

        }
    }

}
