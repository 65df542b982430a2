/*
 * Exposes one process-wide facade over the app's backend services: the device configuration
 * service (`DCS`), the `RightTV` playback, terminal, household and recording calls, the `Compass`
 * profile and wishlist calls, and the session and access managers. Every result is reshaped into a
 * `WasABIResponse` that carries a model, a status enum and an error flag, or into a plain model.
 * The calls must run in order: `initLocalSystems` creates a first `dcsInstance` and sets
 * `localSystems`, then `initialize` loads `wamConfig` and, when asked, runs `initDCS`, which
 * creates `rtvInstance` and `compassInstance`; it then sets `isInitialized`. After that, `login`
 * and `getUserConfig` fill the shared `wamConfig` and `userConfig`, and most later methods read
 * them. Suspend methods go through the Koin-injected API objects, which return a `Result`; the
 * blocking methods call the `lateinit` instances, which already return a `WasABIResponse`.
 */
package com.orange.es.wasabi

import analytics.StringUtils
import analytics3.AnalyticsTracker
import analytics3.EventType
import app.lineup.ApiUrls
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orange.es.wasabi.accessManager.AccessManager
import com.orange.es.wasabi.accessManager.model.CustomerInfo
import com.orange.es.wasabi.accessManager.model.RestoreInfo
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.compass.CompassBis
import com.orange.es.wasabi.compass.model.CMBasicResult
import com.orange.es.wasabi.compass.model.CMBasicResultStatusCode
import com.orange.es.wasabi.compass.model.CMGetProfile
import com.orange.es.wasabi.compass.model.CMGetProfileStatusCode
import com.orange.es.wasabi.compass.model.CMProfileChannelList
import com.orange.es.wasabi.compass.model.CMProfileChannelStatusCode
import com.orange.es.wasabi.compass.model.CMRegisterEvent
import com.orange.es.wasabi.compass.model.CMResult
import com.orange.es.wasabi.compass.model.Profile
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.mapper.toWamCustomerInfo
import com.orange.es.wasabi.mapper.toWamRestoreInfo
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMConfigStatusCode
import com.orange.es.wasabi.model.WAMCustomerInfo
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.model.WAMDCSStatusCode
import com.orange.es.wasabi.model.WAMGetContentList
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.model.WAMLogin
import com.orange.es.wasabi.model.WAMLoginStatusCode
import com.orange.es.wasabi.model.WAMMarkPosition
import com.orange.es.wasabi.model.WAMMarkPositionStatusCode
import com.orange.es.wasabi.model.WAMMedia
import com.orange.es.wasabi.model.WAMPlayerInfo
import com.orange.es.wasabi.model.WAMPlayerInfoStatusCode
import com.orange.es.wasabi.model.WAMPrLevel
import com.orange.es.wasabi.model.WAMRestoreInfo
import com.orange.es.wasabi.model.WAMStatusCodeTimeServer
import com.orange.es.wasabi.model.WAMSubtitles
import com.orange.es.wasabi.model.WAMTerminal
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.model.WAMTerminalRegister
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.model.WAMTerminalUnregister
import com.orange.es.wasabi.model.WAMTimeServer
import com.orange.es.wasabi.model.WAMUserInfo
import com.orange.es.wasabi.model.WAMUserInfoStatusCode
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.model.common.ServiceErrorStatus
import com.orange.es.wasabi.model.map
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.rtv.RequestInterval
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.RightTVBis
import com.orange.es.wasabi.rtv.calculateDates
import com.orange.es.wasabi.rtv.model.RMBasicResult
import com.orange.es.wasabi.rtv.model.RMBasicResultStatusCode
import com.orange.es.wasabi.rtv.model.RMChannelStatusCode
import com.orange.es.wasabi.rtv.model.RMGetChannelList
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgramOnChannel
import com.orange.es.wasabi.rtv.model.RMGetExtendedProgramStatusCode
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.rtv.model.RMGetHouseholdSubscribedChannelList
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketList
import com.orange.es.wasabi.rtv.model.RMGetRecordingTicketListStatusCode
import com.orange.es.wasabi.rtv.model.RMGetTerminals
import com.orange.es.wasabi.rtv.model.RMHouseholdStatusCode
import com.orange.es.wasabi.rtv.model.RMLogin
import com.orange.es.wasabi.rtv.model.RMLoginStatusCode
import com.orange.es.wasabi.rtv.model.RMOrderRecording
import com.orange.es.wasabi.rtv.model.RMOrderRecordingStatusCode
import com.orange.es.wasabi.rtv.model.RMResult
import com.orange.es.wasabi.rtv.model.RMTerminalStatusCode
import com.orange.es.wasabi.rtv.model.RMTimeServer
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPosition
import com.orange.es.wasabi.rtv.model.playerinfo.RMMarkPositionStatusCode
import com.orange.es.wasabi.sessionManager.SessionManager
import com.orange.es.wasabi.sessionManager.model.OpenSessionManager
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import com.orange.es.wasabi.toplevel.isCode
import com.orange.es.wasabi.util.CustomCookieJar
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.WasABIResponse.Companion.onError
import com.orange.es.wasabi.util.WasABIResponse.Companion.onSuccess
import com.orange.es.wasabi.util.notNull
import java.util.Locale
import kotlin.UninitializedPropertyAccessException
import kotlin.collections.emptyList
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * A single Kotlin object, so every caller in the process shares the flags, instances and
 * configuration below; as a `KoinComponent` it can call `inject` and `get` on the app's Koin
 * container.
 */
object WasABI: KoinComponent {

    /**
     * Public provider identifiers. `brand` and `brandTV` lowercase each of them before comparing
     * it with the lowercased `dcsInstance.providerName`, so the case of these values does not
     * affect matching.
     */
    const val ORANGE = "orange"
    const val JAZZTEL = "jazztel"
    const val YOIGO = "Yoigo"
    const val MAS_MOVIL = "Masmovil"
    const val PEPE_PHONE = "Pepephone"
    const val VUELA_TV = "Nns"
    const val SIMYO = "Simyo"
    /**
     * Display names that `replaceBrands` puts in place of the `$brand` and `$brandTV` placeholders
     * inside wording text.
     */
    private const val BRAND_ORANGE = "Orange"
    private const val BRAND_TV_ORANGE = "Orange TV"
    private const val BRAND_JAZZTEL = "Jazztel"
    private const val BRAND_TV_JAZZTEL = "Jazztel TV"
    private const val BRAND_YOIGO = "Yoigo"
    private const val BRAND_TV_YOIGO = "Yoigo TV"
    private const val BRAND_MAS_MOVIL = "MASMOVIL"
    private const val BRAND_TV_MAS_MOVIL = "MASMOVIL TV"
    private const val BRAND_PEPE_PHONE = "Pepephone"
    private const val BRAND_TV_PEPE_PHONE = "PepeTV"
    private const val BRAND_VUELA = "Vuela"
    private const val BRAND_TV_VUELA = "Vuela TV"
    private const val BRAND_SIMYO = "simyo"
    private const val BRAND_TV_SIMYO = "simyoTV"
    const val NOT_INITIALIZED_EXCEPTION = "WasABI wasn't initialized!!!!"
    private const val NOT_LOCALSYSTEM_EXCEPTION = "WasABI Local Systems wasn't initialized!!!!"
    private const val NOT_AUTHENTICATED = "SM_1000"
    private const val SESSION_LIMIT_CODE = "SM_1001"
    /**
     * `sendCodeErrorYoubora` compares incoming codes with this value and reports a match under
     * `YOUBORA_TIMEOUT_ERROR_CODE` instead; for example "408" becomes "SM_408".
     */
    private const val TIMEOUT_ERROR_CODE = "408"
    private const val YOUBORA_TIMEOUT_ERROR_CODE = "SM_$TIMEOUT_ERROR_CODE"

    /**
     * `isInitialized` becomes true only in `initialize`, and `localSystems` only in
     * `initLocalSystems`; nothing here resets either one. Most network methods check
     * `isInitialized`, while the wording, parental-level, image-scaling, `initDCS` and
     * `initialize` methods check `localSystems`.
     */
    private var isInitialized = false
    private var localSystems = false
    /**
     * These three are `lateinit`, so reading one before it is assigned throws
     * `UninitializedPropertyAccessException`. `initLocalSystems` and `initDCS` assign
     * `dcsInstance`, and only `initDCS` assigns `rtvInstance` and `compassInstance`. If
     * `initialize` runs with `initDCSSystem` false and `initDCS` has never run, `isInitialized` is
     * true but the `RightTV` and `Compass` instances are still unset.
     */
    lateinit var dcsInstance: DCS
    lateinit var compassInstance: Compass
    lateinit var rtvInstance: RightTV
    /**
     * Koin resolves these lazily on first access. Their suspend methods return a `Result` that is
     * either `Success` or `Error`, which the wrappers below turn into `WasABIResponse` values.
     */
    private val rightTvApi: RightTVBis by inject()
    private val compassApi: CompassBis by inject()
    private val sessionManagerApi: SessionManager by inject()
    private val accessManagerApi: AccessManager by inject()
    private val channelRepository: ChannelRepository by inject()
    /**
     * Holds the user name ("ANONYMOUS" while logged out) and the current and previous bouquet ids.
     * `login`, `logout` and `getUserConfig` keep these in step with `wamConfig`.
     */
    private val userConfig: WamUserConfig by inject()
    val eventsHandler: AnalyticsTracker by inject()
    /**
     * `initialize` replaces this with a configuration from Koin. `initDCS`'s processors, `login`,
     * `logout`, `getUserConfig` and the profile opt-in and opt-out calls then change it in place.
     * The private setter means only this object can swap the reference.
     */
    var wamConfig = WAMConfig()
        private set

    // The getter forms some callers use.
    @JvmName("wamConfigValue")
    fun getWamConfig() = wamConfig
    /**
     * A Kotlin property getter already compiles to `getWamConfig`, `getDcsInstance` or
     * `getEventsHandler`. Each explicit function therefore gets its own JVM name, so Java sees it
     * as `wamConfigValue()`, `dcsInstanceValue()` or `eventsHandlerValue()`, and the two
     * declarations do not clash on the platform.
     */
    @JvmName("dcsInstanceValue")
    fun getDcsInstance() = dcsInstance
    @JvmName("eventsHandlerValue")
    fun getEventsHandler() = eventsHandler

    /**
     * Removes the 4K definition from the configuration when 4K is not enabled.
     */
    private fun setUserDefinitions() {

        // Runs after every `getUserConfig` path. With `flag4k` false, a definitions list of ["HD",
        // "4K"] becomes ["HD"]; only the first "4K" entry is removed, and the list is left as it
        // was when none is present or `flag4k` is true.
        if (!wamConfig.flag4k) {
            val index = wamConfig.definitions.indexOf("4K")
            if (index != -1) {
                wamConfig.definitions.removeAt(index)
            }
        }
    }

    /**
     * Lowercases `providerName` and picks the matching display brand. Any value that matches none
     * of the six provider constants, including an empty one, gets the default brand; for example
     * "NNS" lowercases to "nns" and matches `VUELA_TV`. Reading this before `dcsInstance` is set
     * throws.
     */
    private val brand: String
        get() {
            val providerName = dcsInstance.providerName.lowercase()
            return when{
                providerName == JAZZTEL.lowercase() -> BRAND_JAZZTEL
                providerName == YOIGO.lowercase() -> BRAND_YOIGO
                providerName == MAS_MOVIL.lowercase() -> BRAND_MAS_MOVIL
                providerName == PEPE_PHONE.lowercase() -> BRAND_PEPE_PHONE
                providerName == VUELA_TV.lowercase() -> BRAND_VUELA
                providerName == SIMYO.lowercase() -> BRAND_SIMYO
                else -> BRAND_ORANGE
            }
        }

    /**
     * Same matching as `brand`, but it returns the TV display names, so both placeholders always
     * name the same provider.
     */
    private val brandTV: String
        get() {
            val providerName = dcsInstance.providerName.lowercase()
            return when{
                providerName == JAZZTEL.lowercase() -> BRAND_TV_JAZZTEL
                providerName == YOIGO.lowercase() -> BRAND_TV_YOIGO
                providerName == MAS_MOVIL.lowercase() -> BRAND_TV_MAS_MOVIL
                providerName == PEPE_PHONE.lowercase() -> BRAND_TV_PEPE_PHONE
                providerName == VUELA_TV.lowercase() -> BRAND_TV_VUELA
                providerName == SIMYO.lowercase() -> BRAND_TV_SIMYO
                else -> BRAND_TV_ORANGE
            }
        }

    private fun putYureikunParam(dcsParams: DCSParams, yureikun: String) {
        dcsParams.extraDCSParams["yureikun"] = yureikun
    }

    // "$brandTV" is replaced first so that "$brand" does not match its prefix
    private fun replaceBrands(input: String): String {
        // Both getters read `dcsInstance`, so this throws when it is unset; `getWordingString`
        // catches that and keeps the text unreplaced.
        return input
            .replace("\$brandTV", brandTV)
            .replace("\$brand", brand)
    }

    /**
     * Builds the Koin parameters for the `DCS` factory: the device parameters and the current user
     * name. When `forceAnonymous` is true, null is passed instead of the name, so the new `DCS` is
     * built with no user even while one is logged in.
     */
    private fun initDcsParameters(dcsParams: DCSParams, forceAnonymous: Boolean): ParametersHolder {
        return parametersOf(dcsParams, if (forceAnonymous) null else userConfig.userName)
    }

    /**
     * Chosen at build time; `login` uses it to pick the cookie domain for the session cookie.
     */
    private const val PROD_SERVER = BuildConfig.PRODUCTION_ENVIRONMENT
    private const val ingressHost = "https://tv.provider.example/"
    // The session cookie RightTV sets at login, copied to the ingress domain.
    private const val galifreyCookie = "identity"
    /**
     * Gets the `OkHttpClient` from Koin on every access and casts its cookie jar. This throws
     * `ClassCastException` if the client was built with any other jar type.
     */
    private val cookiesHolder get() = get<OkHttpClient>().cookieJar as CustomCookieJar

    /**
     * An exact, case-sensitive membership test, so an empty `notSupportedBouquets` list accepts
     * every bouquet.
     */
    private fun isBouquetCompatible(bouquetName: String, notSupportedBouquets: List<String>): Boolean {
        return bouquetName !in notSupportedBouquets
    }


    suspend fun addToWishList(
        externalId: String,
        blend: String?
    ): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        // A transport success still counts as a failure unless the body's status is exactly
        // "SUCCESS"; in that case the server's model is returned with `STATUS_FAILURE`. On a
        // transport error a model is built from the error message, and `error!!` throws if the
        // `Result.Error` carries no error.
        return when (val res = compassApi.addToWishList(externalId, blend)) {
            is Result.Success -> if (res.data.result.status == "SUCCESS") {
                WasABIResponse.onSuccess(
                    model = res.data,
                    requestStatus = CMBasicResultStatusCode.STATUS_SUCCESS,
                    basicResponse = WasABIBasicResponse(hasError = false)
                )
            } else {
                WasABIResponse.onError(
                    model = res.data,
                    requestStatus = CMBasicResultStatusCode.STATUS_FAILURE,
                    basicResponse = WasABIBasicResponse(hasError = true)
                )
            }
            is Result.Error -> WasABIResponse.onError(
                model = CMBasicResult(CMResult(res.error!!.errorInfo.message ?: "", status = "FAILURE")),
                requestStatus = CMBasicResultStatusCode.STATUS_FAILURE,
                basicResponse = WasABIBasicResponse(hasError = true)
            )
        }
    }

    suspend fun closeSessionManager(
        type: String,
        deviceId: String,
        contentId: String,
        accountId: String
    ): WasABIResponse<OpenSessionManager, WAMOpenSessionManagerStatusCode> {

        // Starts as an error response, and only the success branch flips it, so any path that is
        // not matched returns `STATUS_UNDEFINED` with `hasError` true.
        val returnValues = WasABIResponse.onError<OpenSessionManager, WAMOpenSessionManagerStatusCode>(
            model = OpenSessionManager(),
            requestStatus = WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED,
            basicResponse = WasABIBasicResponse(hasError = true)
        )

        return when (val result = sessionManagerApi.closeSession(type, deviceId, contentId, accountId)) {
            is Result.Success -> {
                returnValues.model = result.data
                returnValues.requestStatus = WAMOpenSessionManagerStatusCode.STATUS_SUCCESS
                returnValues.hasError = false
                returnValues
            }
            is Result.Error -> {
                // Turns the service's error code into an enum by its name. A null code becomes "",
                // and `valueOf` throws for that or for any name with no matching constant, so the
                // fallback is used; for example code "408" gives `STATUS_UNDEFINED`, and the
                // reporter then receives "SM_408".
                result.error!!.errorInfo.run {
                    try {
                        WAMOpenSessionManagerStatusCode.valueOf(this.code ?: "")
                    } catch (e: Exception) {
                        WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED
                    }
                }.run {
                    returnValues.requestStatus = this
                }
                sendCodeErrorYoubora(result.error!!.errorInfo.code ?: "", result.error!!.errorInfo.message ?: "")
                returnValues
            }
        }
    }

    fun compassLogout(dcsParams: DCSParams) {
        // `dcsParams` is not read. The event fires before the logout call, and `compassInstance`
        // must have been created by `initDCS`.
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            eventsHandler.fireEvent(EventType.WASABI_COMPASS_LOGOUT, "Compass Logout")
            compassInstance.logout()
        }
    }

    /**
     * Has the same outcome mapping as `addToWishList`: the body status must equal "SUCCESS" for
     * success, and a transport error becomes a `RMBasicResult` carrying the error message with
     * status "FAILURE".
     */
    suspend fun deleteRecording(
        recordingId: String,
        future: Boolean,
        past: Boolean
    ): WasABIResponse<RMBasicResult, RMBasicResultStatusCode> = when (
        val res = rightTvApi.deleteRecording(
            recordingId,
            future,
            past
        )
    ) {
        is Result.Success -> if (res.data.result.status == "SUCCESS") {
            WasABIResponse.onSuccess(
                res.data,
                RMBasicResultStatusCode.STATUS_SUCCESS,
                WasABIBasicResponse(hasError = false)
            )
        } else {
            WasABIResponse.onError(
                res.data,
                RMBasicResultStatusCode.STATUS_FAILURE,
                WasABIBasicResponse(hasError = true)
            )
        }
        is Result.Error -> WasABIResponse.onError(
            model = RMBasicResult(RMResult(res.error!!.errorInfo.message ?: "", status = "FAILURE")),
            requestStatus = RMBasicResultStatusCode.STATUS_FAILURE,
            basicResponse = WasABIBasicResponse(hasError = true)
        )
    }

    suspend fun getAllRecordingTicketList(
    ): WasABIResponse<RMGetRecordingTicketList, RMGetRecordingTicketListStatusCode> =
        when (val result = rightTvApi.getAllRecordingTicketList()) {
            is Result.Success -> WasABIResponse.onSuccess(result.data, RMGetRecordingTicketListStatusCode.STATUS_SUCCESS, WasABIBasicResponse(hasError = false))
            is Result.Error -> WasABIResponse.onError(RMGetRecordingTicketList(), RMGetRecordingTicketListStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(hasError = true))
        }

    fun getAttachmentPlayerInfo(
        externalId: String, attachmentName: String, dcsParams: DCSParams?
    ): WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> {
        // A blocking call to `rtvInstance`. On failure the caller gets the default model with
        // `STATUS_UNDEFINED`; the result's own status, `basicResponse` and exception are not
        // copied on that path.
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            val returnValues = WasABIResponse.onError<WAMPlayerInfo, WAMPlayerInfoStatusCode>(
                WAMPlayerInfo(licenseUrl = null, drm = null),
                WAMPlayerInfoStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(hasError = true)
            )
            // The model id and serial always come from the same source: the cast device's values
            // when `dcsParams` exists and reports a connected cast, otherwise the configured
            // device model id and the device serial.
            val result =
                rtvInstance.getAttachmentInfo(
                    externalId,
                    if(dcsParams == null || !dcsParams.isCastConnected) {
                        dcsInstance.modelExternalId
                    } else {
                        dcsParams.castModelExternalId
                    },
                    attachmentName,
                    if(dcsParams == null || !dcsParams.isCastConnected) {
                        // Without a connected cast, the serial comes from dcsParams, or an empty
                        // string when dcsParams is null. With a cast connected, the cast serial
                        // id is sent in the serial position.
                        dcsParams?.serialId ?: ""
                    } else {
                        dcsParams.castSerialId
                    }
                )

            if (!result.hasError) {
                // Copies the attachment fields into a new `WAMPlayerInfo`; no media or subtitle
                // data is copied for attachments, and `thumbnailsUrl` is passed by name.
                result.model.run {
                    WAMPlayerInfo(
                        this.adsUrl,
                        this.filename,
                        this.id,
                        this.identifier,
                        this.ip,
                        this.port,
                        this.position,
                        this.protocol,
                        this.responseElementType,
                        this.token,
                        this.url,
                        null,
                        null,
                        thumbnailsUrl = this.thumbnailsUrl
                    )
                }.run {
                    // The success path also forwards the source's `basicResponse` and exception,
                    // so callers see any extra detail the `RightTV` call recorded.
                    returnValues.requestStatus = WAMPlayerInfoStatusCode.STATUS_SUCCESS
                    returnValues.hasError = false
                    returnValues.basicResponse = result.basicResponse
                    returnValues.exception = result.exception
                    returnValues.model = this
                }
            }
            return returnValues
        }
    }

    fun getBouquetChannels(maxPrLevel: Int?): WasABIResponse<RMGetChannelList, RMChannelStatusCode> {
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            // When no bouquet has been stored in `wamConfig`, the fixed id "1_PRO" is requested.
            // Logo attachment settings and the model id come from the configuration and `DCS`.
            return rtvInstance.getChannelList(wamConfig.bouquet_Eid ?: "1_PRO", dcsInstance.modelExternalId, wamConfig.channelLogoAttch, maxPrLevel)
        }
    }

    suspend fun getContentList(
        contentIdList: List<String>
    ): WasABIResponse<WAMGetContentList, CMBasicResultStatusCode> {

        // The default is `STATUS_FAILURE`, not an undefined status, so an error whose code matches
        // no constant name still reports failure.
        val returnValues = WasABIResponse.onError<WAMGetContentList, CMBasicResultStatusCode>(
            WAMGetContentList(),
            CMBasicResultStatusCode.STATUS_FAILURE,
            WasABIBasicResponse(hasError = true)
        )

        return when (val result = compassApi.getContentList(contentIdList)) {
            is Result.Success -> {
                // `map()` converts the `Compass` content payload into the app-facing
                // `WAMGetContentList`.
                returnValues.model = result.data.run {
                    this.map()
                }
                returnValues.requestStatus = CMBasicResultStatusCode.STATUS_SUCCESS
                returnValues.hasError = false
                returnValues
            }
            is Result.Error -> {
                // Looks up the error code by enum name, as the other wrappers do; a null or
                // unknown code falls back to `STATUS_FAILURE`, and nothing is reported.
                result.error!!.errorInfo.run {
                    try {
                        CMBasicResultStatusCode.valueOf(this.code ?: "")
                    } catch (e: Exception) {
                        CMBasicResultStatusCode.STATUS_FAILURE
                    }
                }.run {
                    returnValues.requestStatus = this
                }
                returnValues
            }
        }
    }

    suspend fun getCustomerInfo(user: String?): WAMCustomerInfo {

        // Both branches end as a `CustomerInfo` mapped through `toWamCustomerInfo`, so a transport
        // error produces a model with a null customer and a null error rather than an exception.
        return when (val response = accessManagerApi.getCustomerInfo(user)) {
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
    ): WasABIResponse<RMGetExtendedProgramOnChannel, RMGetExtendedProgramStatusCode> =
        when (val response = rightTvApi.getExtendedProgram(programId, filterDeleted, channelId)) {
            is Result.Success -> WasABIResponse.onSuccess(
                response.data,
                RMGetExtendedProgramStatusCode.STATUS_SUCCESS,
                WasABIBasicResponse(false)
            )
            is Result.Error -> WasABIResponse.onError(
                RMGetExtendedProgramOnChannel(),
                RMGetExtendedProgramStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )
        }

    /**
     * Builds the error default first, then changes it in place inside `let` and returns that same
     * object. There is no initialization check, because this uses the injected API rather than
     * `rtvInstance`.
     */
    suspend fun getHousehold() =
        WasABIResponse.onError(
            RMGetHousehold(),
            RMHouseholdStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(true)
        ).let {
            when (val response = rightTvApi.getHousehold()) {
                is Result.Success -> {
                    it.model = response.data
                    it.requestStatus = RMHouseholdStatusCode.STATUS_SUCCESS
                    it.hasError = false
                }
                is Result.Error -> {
                    val errorStatus = response.toBasicResponse()
                    // A null code makes `!!` throw inside the `try`, so both a missing code and an
                    // unknown name map to `STATUS_UNDEFINED`. The error is still reported with the
                    // flag false, unlike `sendCodeErrorYoubora`, which passes true.
                    it.requestStatus = try {
                        RMHouseholdStatusCode.valueOf(errorStatus.code!!)
                    } catch (e: Exception) {
                        RMHouseholdStatusCode.STATUS_UNDEFINED
                    }
                    eventsHandler.reportError(
                        errorStatus.code ?: "",
                        errorStatus.message ?: "",
                        false
                    )
                }
            }
            it
        }


    /**
     * Read from `dcsInstance` on each access, so it reflects the most recent `initDCS` and throws
     * before any `DCS` exists.
     */
    val imageRules: WAMDCS.FrogImageConfig
        get() = dcsInstance.imageRules


    fun getLivePlayerInfo(
        channelID: String,
        programId: String,
        shiftingService: String,
        dcsParams: DCSParams
    ): WasABIResponse<WAMLivePlayerInfo, WAMLivePlayerStatusCode> {
        if (isInitialized) {
            val basicResponse = WasABIBasicResponse(true)
            val response =
                WasABIResponse.onError(
                    WAMLivePlayerInfo(  ),
                    WAMLivePlayerStatusCode.STATUS_UNDEFINED,
                    basicResponse
                )

            // While casting, the cast device's serial is sent so that the playback URL is issued
            // for that device.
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


            // Copied first so that the error branch, which leaves `hasError` alone, still returns
            // true.
            response.hasError = playerInfo.hasError

            if (!playerInfo.hasError) {
                val livePlayerInfo = playerInfo.model
                // Only these fields are moved across; `sourceType` and `thumbnailsUrl` are passed
                // by name.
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
                // `getStatusCode` converts the `RightTV` status into the matching live-player
                // status, so callers can tell error kinds apart rather than seeing only
                // `STATUS_UNDEFINED`.
                response.requestStatus = WAMLivePlayerStatusCode.getStatusCode(playerInfo.requestStatus)
                response.basicResponse = playerInfo.basicResponse
            }

            return response

        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    fun getParentalLevel(prLevel: Int?): WAMPrLevel {
        // Checks `localSystems` rather than `isInitialized`, because only `dcsInstance` is needed.
        // A null `prLevel`, or a level for which `DCS` has no data, returns the fixed fallback
        // level labelled "NR".
        return if (!localSystems) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        } else {
            return prLevel?.let { dcsInstance.getPrLevelDataFrom(
                it)?.let { level -> WAMPrLevel.fromDMPrLevel(level) } } ?: WAMPrLevel(0xFF888888.toInt(), "NR")
        }
    }

    fun getPlatformImageScaledURL(
        width: Int,
        height: Int,
        url: String?
    ): String {
        // Both dimensions pass through `getDCSScaledSize` before they are appended as query
        // parameters to the given URL as it stands.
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

    suspend fun getProfileChannelList() =
        WasABIResponse.onError(CMProfileChannelList(emptyList()), CMProfileChannelStatusCode.STATUS_UNDEFINED, WasABIBasicResponse(true)).let {
            when (val response = compassApi.getProfileChannelList()) {
                is Result.Success -> {
                    it.model = response.data
                    it.requestStatus = CMProfileChannelStatusCode.STATUS_SUCCESS
                    it.hasError = false
                }
                is Result.Error -> {
                    it.basicResponse = WasABIBasicResponse(response.toBasicResponse())
                    it.requestStatus = CMProfileChannelStatusCode.STATUS_FAILURE
                }
            }
            it
        }


    /**
     * Looks up wording without the `localSystems` check and without brand replacement. Any
     * exception, for example from an unset `dcsInstance`, returns an empty string instead of
     * throwing.
     */
    fun getSafeWordingString(key: String, defValue: String?): String {
        try {
            val providerName = dcsInstance.providerName.lowercase(Locale.ROOT)
            // The second argument is the key plus a provider suffix. For most providers the suffix
            // is the provider name lowercased; for two providers it is a different lowercased
            // display name, and an unmatched provider gets the default suffix.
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
                // A non-null lookup result returns at once; otherwise the `run` block returns
                // `defValue`, or the key itself when `defValue` is null.
                return it
            } ?: run {
                return if (defValue == null) {
                    key
                } else {
                    defValue
                }
            }
        } catch (e: Exception) {
            return ""

        }
    }

    fun getServiceColors(): Map<String, String> {
        // A missing color map is returned as an empty map, so callers never handle null.
        return dcsInstance.serviceColors ?: emptyMap()
    }

    /**
     * Method for: getting server time
     *
     * Execution: SUSPENDED
     *
     * @return the server current time stamp
     * @see WAMTimeServer
     **/
    suspend fun getSeverTime()
            : WasABIResponse<WAMTimeServer, WAMStatusCodeTimeServer>  {

        // Only the timestamp is carried into `WAMTimeServer`. An error returns a default time
        // model with `STATUS_UNDEFINED` and no error details.
        val rtvAPI: RightTVBis = rightTvApi
        return when (val returnedValue = rtvAPI.getServerTime()) {
            is Result.Success -> {
                WasABIResponse.onSuccess(
                    WAMTimeServer(returnedValue.data.timeServer.timestamp),
                    WAMStatusCodeTimeServer.STATUS_SUCCESS,
                    WasABIBasicResponse(hasError = false)
                )
            }
            is Result.Error -> {
                WasABIResponse.onError(
                    WAMTimeServer(),
                    WAMStatusCodeTimeServer.STATUS_UNDEFINED,
                    WasABIBasicResponse(hasError = true)
                )
            }
        }
    }

    /**
     * Method for: getting the household's subscribed channels
     *
     * Execution: SUSPENDED
     *
     * @return the subscribed channel list
     * @see RMGetHouseholdSubscribedChannelList
     **/
    suspend fun getSubscribedChannels()
            : WasABIResponse<RMGetHouseholdSubscribedChannelList, RMHouseholdStatusCode> {

        if (!isInitialized) throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")

        val wasABIResponse = WasABIResponse.onError(
            RMGetHouseholdSubscribedChannelList() ,
            RMHouseholdStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(hasError = true)
        )

        val rtvAPI: RightTVBis = rightTvApi
        val result = rtvAPI.getHouseholdSubscribedChannelList()
        when (result) {
            is Result.Success -> {
                // An empty channel list counts as a failure: the method returns at once with
                // `EMPTY_LIST`, `hasError` still true and the default empty model.
                result.data.let { pair ->
                    if (pair.channels.isEmpty()) {
                        wasABIResponse.requestStatus = RMHouseholdStatusCode.EMPTY_LIST
                        return wasABIResponse
                    }
                    wasABIResponse.model = pair
                    wasABIResponse.requestStatus = RMHouseholdStatusCode.STATUS_SUCCESS
                    wasABIResponse.hasError = false
                }
            }
            is Result.Error -> {
                result.toBasicResponse().let {
                    // `isCode` tests the error code against each named case in order; any other
                    // code, or a missing one, leaves `STATUS_UNDEFINED`.
                    when {
                        it.code.isCode("NOT_AUTHENTICATED") -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.NOT_AUTHENTICATED
                        }
                        it.code.isCode("HOUSEHOLD_PENDING_INACTIVATION") -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.HOUSEHOLD_PENDING_INACTIVATION
                        }
                        it.code.isCode("INACTIVE_HOUSEHOLD") -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.INACTIVE_HOUSEHOLD
                        }
                        else -> {
                            wasABIResponse.requestStatus = RMHouseholdStatusCode.STATUS_UNDEFINED
                        }
                    }
                }
            }
        }
        return wasABIResponse
    }

    /**
     * get the current terminal Id
     *
     * @return     terminalId
     */
    fun getTerminalId(dcsParams: DCSParams): Long {
        // Always uses the device serial, never the cast serial, even when a cast is connected.
        return getTerminalId(serialId = dcsParams.serialId)
    }

    /**
     * get terminal list
     *
     * @return     simple model of terminal list
     */
    fun getTerminalList(dcsParams: DCSParams): WasABIResponse<WAMTerminalList, WAMTerminalStatusCode> {
        // Also ignores the cast serial; the result marks whichever terminal matches the device
        // serial.
        return getTerminalList(serialId = dcsParams.serialId)
    }

    /**
     * get user's information
     *
     * @return     information about User
     */
    suspend fun getUserInfo(): WasABIResponse<WAMUserInfo, WAMUserInfoStatusCode> {
        if (!isInitialized) throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")

        val wasABIResponse = WasABIResponse.onError(
            WAMUserInfo(),
            WAMUserInfoStatusCode.STATUS_UNDEFINED,
            WasABIBasicResponse(hasError = true)
        )

        // Uses the blocking `rtvInstance` even though this method suspends. Its `basicResponse`
        // and exception are forwarded whichever way the call ends.
        val rtvAPI = rtvInstance.getUserInfo()
        wasABIResponse.basicResponse = rtvAPI.basicResponse
        wasABIResponse.exception = rtvAPI.exception
        when (rtvAPI.hasError) {
            true -> {
                // Only `NOT_AUTHENTICATED` survives the mapping; every other `RightTV` status
                // becomes `STATUS_UNDEFINED`.
                when (rtvAPI.requestStatus) {
                    RMHouseholdStatusCode.NOT_AUTHENTICATED -> WAMUserInfoStatusCode.NOT_AUTHENTICATED
                    else -> { WAMUserInfoStatusCode.STATUS_UNDEFINED }
                }.let {
                    wasABIResponse.requestStatus = it
                }
                wasABIResponse.basicResponse = rtvAPI.basicResponse
            }
            false -> {
                // The model is a pair of household and member, combined with the stored
                // `pinChanged` flag from `wamConfig`.
                rtvAPI.model.let { pair ->
                    wasABIResponse.model = WAMUserInfo.fromRMUserInfo(
                        household = pair.first, member =  pair.second, pinChanged = wamConfig.pinChanged
                    )
                }
                wasABIResponse.requestStatus = WAMUserInfoStatusCode.STATUS_SUCCESS
                wasABIResponse.hasError = false
            }
        }
        return wasABIResponse
    }


    /**
     * get user's Profile
     *
     * Execution: SUSPENDED
     *
     * @return     user Profile
     * @see Profile
     */
    suspend fun getUserProfile()
            : WasABIResponse<Profile, CMGetProfileStatusCode> {

        val cmAPI = compassApi
        return when (val returnedValue = cmAPI.getUserProfile()) {
            is Result.Success -> {
                WasABIResponse.onSuccess(
                    model = returnedValue.data.profile,
                    requestStatus = CMGetProfileStatusCode.STATUS_SUCCESS,
                    basicResponse = WasABIBasicResponse(hasError = false)
                )
            }
            is Result.Error -> {
                // The error code is looked up by enum name, and a missing error or unknown code
                // gives `STATUS_UNDEFINED` along with an empty `Profile`.
                WasABIResponse.onError(
                    model = Profile(),
                    requestStatus = try {
                        CMGetProfileStatusCode.valueOf(
                            returnedValue.error?.errorInfo?.code ?: ""
                        )
                    } catch (e: Exception) {
                        CMGetProfileStatusCode.STATUS_UNDEFINED
                    },
                    basicResponse = WasABIBasicResponse(hasError = true)
                )
            }
        }
    }

    /**
     * get information about play video
     *
     * @param      externalVideoId  the external id of video
     * @param      dcsParams        parameters from DCS
     * @param      audioLanguage    language to be used for audio
     * @param      subtitleLanguage to be used for subtitle
     * @return     information about playing video
     * @see WAMPlayerInfo
     */
    fun getVideoPlayerInfo(
        externalVideoId: String,
        dcsParams: DCSParams,
        audioLanguage: String?,
        subtitleLanguage: String?
    ): WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> {

        if (!isInitialized) throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")

        val wasABIResponse: WasABIResponse<WAMPlayerInfo, WAMPlayerInfoStatusCode> = WasABIResponse.onError(
            model = WAMPlayerInfo(licenseUrl = null, drm = null),
            requestStatus = WAMPlayerInfoStatusCode.STATUS_UNDEFINED,
            basicResponse = WasABIBasicResponse(hasError = true)
        )

        // When a cast is connected, both the model id and the serial are taken from the cast
        // device, so the service can match them to one registered terminal.
        val rmApi = rtvInstance.getVideoPlayingInfo(
            externalVideoId = externalVideoId,
            modelExternalId = if (dcsParams.isCastConnected) dcsParams.castModelExternalId else dcsInstance.modelExternalId,
            serialNumber = if (dcsParams.isCastConnected) dcsParams.castSerialId else dcsParams.serialId,
            audioLanguage = audioLanguage,
            subtitleLanguage = subtitleLanguage
        )

        when (rmApi.hasError) {
            true -> {
                // The `RightTV` status is translated by `getStatusCode`, and the model stays the
                // default, with null license URL and DRM.
                wasABIResponse.requestStatus = WAMPlayerInfoStatusCode.getStatusCode(rmApi.requestStatus)
                wasABIResponse.basicResponse = rmApi.basicResponse
            }
            false -> {
                wasABIResponse.requestStatus = WAMPlayerInfoStatusCode.STATUS_SUCCESS
                wasABIResponse.basicResponse = rmApi.basicResponse
                wasABIResponse.exception = rmApi.exception

                rmApi.model.let {
                    // Missing media lists become empty lists, and missing subtitles become blank
                    // strings with `forced` false, so the player never receives null collections
                    // here.
                    wasABIResponse.model = WAMPlayerInfo(
                        adsUrl = it.adsUrl,
                        filename = it.filename,
                        id = it.id,
                        identifier = it.identifier,
                        ip = it.ip,
                        port = it.port,
                        position = it.position,
                        protocol = it.protocol,
                        responseElementType = it.responseElementType,
                        token = it.token,
                        url = it.url,
                        licenseUrl = it.licenseUrl,
                        drm = it.drm,
                        media = WAMMedia(
                            dubbing = it.media?.dubbing ?: emptyList(),
                            subtitles = it.media?.subtitles ?: emptyList(),
                        ),
                        subtitles = WAMSubtitles(
                            url = it.subtitles?.url ?: "",
                            format = it.subtitles?.format ?: "",
                            forced = it.subtitles?.forced ?: false
                        ),
                        sourceType = it.sourceType,
                        thumbnailsUrl = it.thumbnailsUrl
                    )
                }
                wasABIResponse.hasError = false
            }
        }
        return wasABIResponse
    }

    /**
     * Fetches wording by key together with a provider-specific resource name, falls back to
     * `defValue` and then to the key, and finally puts the brand names in place of the
     * placeholders. It throws when `initLocalSystems` has not run.
     */
    fun getWordingString(key: String, defValue: String? = null): String {
        if (localSystems) {
            val locale = Locale.ROOT
            val provider = dcsInstance.providerName.lowercase(locale)
            // The wording resource name is the key suffixed with the current provider's brand
            val brand = when (provider) {
                "jazztel".lowercase(locale) -> "jazztel"
                "Yoigo".lowercase(locale) -> "Yoigo"
                "Masmovil".lowercase(locale) -> "Masmovil"
                "Pepephone".lowercase(locale) -> "Pepephone"
                "Nns".lowercase(locale) -> "Nns"
                "Simyo".lowercase(locale) -> "Simyo"
                else -> "orange"
            }
            // Every suffix is lowercased here, so the mixed-case branch values give lowercase
            // names; for example key "a.b" with the "Nns" provider gives "a.b.nns".
            val name = key + "." + brand.lowercase(locale)

            // When neither lookup finds text and `defValue` is null, the key itself is returned,
            // so a missing entry shows up as its key.
            var word: String = dcsInstance.getWordingString(key, name) ?: defValue ?: key
            try {
                word = replaceBrands(word)
            } catch (e: Exception) {
                // keep the text without brand replacement
            }
            return word
        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    fun initDCS(dcsParams: DCSParams, forceAnonymous: Boolean = false): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        // Requires `localSystems` and throws a plain `Exception` otherwise. `initialize`, `logout`
        // and `getUserConfig` all call this.
        if (localSystems) {
            eventsHandler.fireEvent(EventType.WASABI_INIT_DCS, "WasABI Init DCS")

            // The model is the current `wamConfig` object itself, so the processors below, which
            // change that object, also change what this response carries.
            val response: WasABIResponse<WAMConfig, WAMConfigStatusCode> =
                WasABIResponse(
                    wamConfig,
                    requestStatus = WAMConfigStatusCode.STATUS_UNDEFINED,
                    hasError = true,
                    basicResponse = WasABIBasicResponse(true)
                )

            // A new `DCS` replaces the one from `initLocalSystems` on every call, built with or
            // without the user name depending on `forceAnonymous`.
            dcsInstance = get<DCS> { initDcsParameters(dcsParams, forceAnonymous) }

            // Requests the configuration for the stored user and bouquet, the screen density and
            // the login-mail setting.
            val dcs = dcsInstance.getDCS(
                Pair(userConfig.userName, userConfig.bouquetExternalId),
                dcsParams.getDeviceDensity(),
                forceAnonymous,
                dcsParams.loginMailEnabled,
            )
            // On failure `RightTV` and `Compass` are still recreated, and every `DCS` failure
            // status is reported as `STATUS_UNDEFINED_ERROR`, with `wamConfig` left unprocessed.
            if (dcs.hasError) {

                // On failure, RightTV and Compass are still created, so later calls always find
                // an instance.
                rtvInstance = get<RightTV> { parametersOf(ApiUrls.rteData) }

                compassInstance = get<Compass> { parametersOf(ApiUrls.compass, ApiUrls.searchCompass) }

                response.requestStatus = when (dcs.requestStatus) {
                    WAMDCSStatusCode.STATUS_RI_FATAL_ERROR -> WAMConfigStatusCode.STATUS_UNDEFINED_ERROR
                    WAMDCSStatusCode.STATUS_BASIC_FATAL_ERROR -> WAMConfigStatusCode.STATUS_UNDEFINED_ERROR
                    WAMDCSStatusCode.STATUS_WORDING_FATAL_ERROR -> WAMConfigStatusCode.STATUS_UNDEFINED_ERROR
                    else -> WAMConfigStatusCode.STATUS_UNDEFINED_ERROR
                }

                eventsHandler.fireEvent(
                    EventType.WASABI_INIT,
                    "WasABI init DCS status:  ${response.requestStatus}"
                )

                return response
            }
            response.hasError = false
            response.basicResponse = WasABIBasicResponse(false)

            // These copy each section of the fetched configuration into `wamConfig` in turn; they
            // run only after a successful fetch.
            dcsInstance.processBasicIntoConfig(wamConfig)
            dcsInstance.processRecorulesIntoConfig(wamConfig)
            dcsInstance.processNetflixRecorulesIntoConfig(wamConfig)
            dcsInstance.processCRMLinksIntoConfig(wamConfig)
            dcsInstance.processWording(wamConfig)

            // Recreated after processing so that the new instances are built once the
            // configuration is in place.
            rtvInstance = get<RightTV> { parametersOf(ApiUrls.rteData) }
            compassInstance = get<Compass> { parametersOf(ApiUrls.compass, ApiUrls.searchCompass) }
            response.requestStatus = WAMConfigStatusCode.STATUS_SUCCESS
            eventsHandler.fireEvent(
                EventType.WASABI_INIT_DCS,
                "WasABI Init DCS Status : hasError: ${response.hasError} WamConfigStatus: ${response.requestStatus}"
            )

            return response
        } else {
            throw Exception("WasABI Local Systems wasn't initialized!!!!")
        }
    }

    fun initLocalSystems(dcsParams: DCSParams) {
        // Has no guard and may be called again. Each call builds a fresh `DCS` with the current
        // user name and never forces anonymous.
        eventsHandler.fireEvent(EventType.WASABI_LOCAL_SYSTEMS, "WasABI Init Local Systems")

        dcsInstance = get<DCS> { initDcsParameters(dcsParams, false) }
        localSystems = true
        eventsHandler.fireEvent(EventType.WASABI_LOCAL_SYSTEMS, "WasABI Local Systems Initialized")
    }

    fun initialize(
        dcsParams: DCSParams,
        forceAnonymous: Boolean,
        initDCSSystem: Boolean
    ): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        // Requires `initLocalSystems` to have run and throws a plain `Exception` otherwise.
        if (localSystems) {
            eventsHandler.fireEvent(EventType.WASABI_INIT, "WasABI Init")
            // Takes a fresh configuration from Koin before any `DCS` processing, so `initDCS`
            // fills the new object.
            wamConfig = get<WAMConfig>()
            var response: WasABIResponse<WAMConfig, WAMConfigStatusCode> =
                WasABIResponse(
                    wamConfig,
                    requestStatus = WAMConfigStatusCode.STATUS_SUCCESS,
                    hasError = false,
                    basicResponse = WasABIBasicResponse(false)
                )

            // When the `DCS` step is skipped, the response reports success. When it runs, its
            // response is returned as it stands, including a failure.
            if (initDCSSystem) {
                response = initDCS(dcsParams, forceAnonymous)
            }
            // Set even when `initDCS` failed, so later calls pass their guard against the
            // instances `initDCS` still created.
            isInitialized = true

            eventsHandler.fireEvent(
                EventType.WASABI_INIT,
                "WasABI Init hasError: ${response.hasError} WamConfigStatus: ${response.requestStatus}"
            )

            return response

        } else {
            throw Exception("WasABI Local Systems wasn't initialized!!!!")
        }
    }

    fun login(
        username: String,
        password: String,
        dcsParams: DCSParams,
        withTerminal: Boolean = true
    ): WasABIResponse<WAMLogin, WAMLoginStatusCode> {
        if (isInitialized) {
            // The extra parameter, the cookies, the logged flag and the user name are all reset
            // before the request, so a failed login leaves an anonymous state with no leftover
            // session.
            dcsParams.extraDCSParams["yureikun"] = ""
            HTTPUtil.removeAllCookies()

            eventsHandler.fireEvent(EventType.WASABI_LOGIN, "Login init")
            val response: WAMLogin = WAMLogin()
            wamConfig.isUserLogged = false
            userConfig.userName = "ANONYMOUS"
            var responseRTVLogin: WasABIResponse<RMLogin, RMLoginStatusCode> =
                rtvInstance.login(username, password, if (withTerminal) dcsParams.serialId else null)
            val loginMessage = "Login en RightTV: " + responseRTVLogin.basicResponse?.message
            eventsHandler.logDebug(loginMessage)

            response.rtvCookie = responseRTVLogin.model.cookie
            // Both success statuses copy the session cookie onto the ingress host, store the
            // credentials in the DCS extra parameters, and mark the user as logged.
            if (responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITH_TERMINAL || responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITHOUT_TERMINAL) {
                response.rtvCookie.notNull {
                    // The production build scopes the cookie to the parent domain; any other build
                    // scopes it to the staging host.
                    if (PROD_SERVER) {
                        cookiesHolder.setCookie(ingressHost, ".tv.provider.example", galifreyCookie, it)
                    } else {
                        cookiesHolder.setCookie(
                            ingressHost,
                            "staging-middleware.tv.provider.example",
                            galifreyCookie,
                            it
                        )
                    }
                }
                dcsParams.extraDCSParams["andromeda"] = username
                dcsParams.extraDCSParams["orion"] = password
                userConfig.userName = username
                wamConfig.isUserLogged = true
            }
            var statusCode = WAMLoginStatusCode.getStatusCode(responseRTVLogin.requestStatus)
            eventsHandler.fireEvent(
                EventType.WASABI_LOGIN,
                "Login Status: $statusCode "
            )
            // After a login with a terminal, the id is looked up and stored even when the lookup
            // returns 0.
            if (responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITH_TERMINAL) {
                val terminalId = getTerminalId(dcsParams)
                wamConfig.deviceTerminalId = terminalId
            }

            // A login without a terminal is upgraded when the device is in fact listed. For
            // example, if `getTerminalId` returns 42, the status becomes `RTV_SUCCESS` and
            // `deviceTerminalId` becomes 42; a result of 0 leaves the status and stored id
            // unchanged.
            if (responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITHOUT_TERMINAL) {
                val terminalId = getTerminalId(dcsParams)
                if (terminalId != 0L) {
                    responseRTVLogin.requestStatus = RMLoginStatusCode.SUCCESS_WITH_TERMINAL
                    statusCode = WAMLoginStatusCode.RTV_SUCCESS
                    wamConfig.deviceTerminalId = terminalId
                }
            }
            // `hasError` comes from `isUserLogged`, so any login status other than the two success
            // statuses returns an error.
            return WasABIResponse(
                response,
                hasError = !wamConfig.isUserLogged,
                requestStatus = statusCode
            )


        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    fun logout(dcsParams: DCSParams, withInitDCS: Boolean = false) {
        if (isInitialized) {
            eventsHandler.fireEvent(EventType.WASABI_LOGOUT, "Logout init")

            // Logs out of `Compass` and then `RightTV`, clears two stored entries, and resets the
            // household and user fields to the anonymous state.
            compassLogout(dcsParams)
            rtvInstance.logout()
            Persistence.remove("galifrey", "colorConfig")
            Persistence.remove("galifrey", "parentalConfig")
            wamConfig.isUserLogged = false
            wamConfig.houseHoldId = 0L
            wamConfig.houseHoldExternalId = ""
            userConfig.userName = "ANONYMOUS"
            // The bouquet in use is saved as the previous one before the placeholder "NA" replaces
            // it. If `bouquet_Eid` is null, the stored bouquet id is saved instead;
            // `getUserConfig` later compares against this value.
            userConfig.oldLoggedBouquetExternalId =
                wamConfig.bouquet_Eid ?: userConfig.bouquetExternalId
            userConfig.bouquetExternalId = "NA"
            // Deletes the stored DCS file and reloads the configuration as anonymous. The result
            // of `initDCS` is discarded.
            if (withInitDCS) {
                Persistence.remove("dcsfile")
                initDCS(dcsParams, true)
            }
        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    suspend fun openSessionManager(
        type: String,
        deviceId: String,
        contentId: String,
        accountId: String,
    ): WasABIResponse<OpenSessionManager, WAMOpenSessionManagerStatusCode> {
        val result = sessionManagerApi.openSession(type, deviceId, contentId, accountId)
        val resultProcessed: WasABIResponse<OpenSessionManager, WAMOpenSessionManagerStatusCode> =
            WasABIResponse.onError(
                OpenSessionManager(),
                WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )

        return when (result) {
            is Result.Success -> {
                val data = result.data
                // These are substring tests, checked in order: a code text containing "SM_1001" is
                // a session-limit error, and one containing "SM_1000" is reported but still
                // treated as success.
                if (data.errorCode.contains("SM_1001")) {
                    resultProcessed.requestStatus =
                        WAMOpenSessionManagerStatusCode.STATUS_SESSION_LIMIT
                    resultProcessed.hasError = true
                } else if (data.errorCode.contains("SM_1000")) {
                    eventsHandler.reportError(data.errorCode, data.errorMessage, false)
                    resultProcessed.requestStatus =
                        WAMOpenSessionManagerStatusCode.STATUS_SUCCESS
                    resultProcessed.hasError = false
                } else {
                    resultProcessed.requestStatus =
                        WAMOpenSessionManagerStatusCode.STATUS_SUCCESS
                    resultProcessed.hasError = false
                }
                // The service's data is attached on every success path, including the
                // session-limit error, so callers can read its message.
                resultProcessed.model = data

                resultProcessed
            }

            is Result.Error -> {
                // The code the service answered with is looked up by
                // enum name. A null code (the !! throws) or an unknown name falls back to
                // STATUS_UNDEFINED.
                val status = result.toBasicResponse()
                resultProcessed.requestStatus = try {
                    WAMOpenSessionManagerStatusCode.valueOf(status.code!!)
                } catch (e: Exception) {
                    WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED
                }

                // Timeout code "408" is renamed by `sendCodeErrorYoubora` before it is reported.
                sendCodeErrorYoubora(status.code ?: "", status.message ?: "")

                resultProcessed
            }
        }
    }

    // WasABI METHODS

    // CompassApi methods
    suspend fun optInProfile(): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        // The local `compassProfileSuspended` flag is cleared only when the body status is
        // "SUCCESS"; other outcomes leave it unchanged.
        when (val result = compassApi.optInProfile()) {
            is Result.Success -> {
                if (result.data.result.status == "SUCCESS") {
                    wamConfig.compassProfileSuspended = false
                    return WasABIResponse.onSuccess(
                        result.data,
                        CMBasicResultStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }
                return WasABIResponse.onError(
                    result.data,
                    CMBasicResultStatusCode.STATUS_FAILURE,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Error -> return WasABIResponse.onError(
                CMBasicResult(CMResult()),
                CMBasicResultStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )
        }
    }

    suspend fun optOutProfile(): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        // Mirrors `optInProfile`: only a "SUCCESS" body sets `compassProfileSuspended` to true.
        when (val result = compassApi.optOutProfile()) {
            is Result.Success -> {
                if (result.data.result.status == "SUCCESS") {
                    wamConfig.compassProfileSuspended = true
                    return WasABIResponse.onSuccess(
                        result.data,
                        CMBasicResultStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }
                return WasABIResponse.onError(
                    result.data,
                    CMBasicResultStatusCode.STATUS_FAILURE,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Error -> return WasABIResponse.onError(
                CMBasicResult(CMResult()),
                CMBasicResultStatusCode.STATUS_UNDEFINED,
                WasABIBasicResponse(true)
            )
        }
    }

    // RightTv API methods
    suspend fun orderRecording(
        programId: String,
        recordSeason: Boolean
    ): WasABIResponse<RMOrderRecording, RMOrderRecordingStatusCode> {
        // A body status other than "SUCCESS" returns the server's own model with `STATUS_FAILURE`.
        when (val result = rightTvApi.orderRecording(programId, recordSeason)) {
            is Result.Success -> {
                if (result.data.result.status == "SUCCESS") {
                    return WasABIResponse.onSuccess(
                        result.data,
                        RMOrderRecordingStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                }
                return WasABIResponse.onError(
                    result.data,
                    RMOrderRecordingStatusCode.STATUS_FAILURE,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Error -> {
                // The error code is put into the general error text with `String.format`. In the
                // models built below, `status` holds this user-facing text and `message` holds the
                // code, the reverse of their usual use.
                val errorMessage = getWordingString(
                    "recordings.error.general"
                ).format(result.error?.errorInfo?.code)

                val errorCode = result.error?.errorInfo?.code ?: "FAILURE"

                val rtvResult = RMResult(
                    status = errorMessage,
                    message = errorCode
                )
                val errorModel = RMOrderRecording(result = rtvResult)

                // Three known codes get their own wording; any other code, or none, uses the
                // general text with the code, or "FAILURE", as the message.
                return when (result.error?.errorInfo?.code) {
                    "INVALID_PROGRAM_ID" -> {
                        WasABIResponse.onError(
                            RMOrderRecording(
                                RMResult(
                                    status = getWordingString(
                                        "error.invalidProgramId"
                                    ),
                                    message = result.error?.errorInfo?.code
                                )
                            ),
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                    "SCHEDULED_QUOTA_EXCEEDED" -> {
                        WasABIResponse.onError(
                            RMOrderRecording(
                                RMResult(
                                    status = getWordingString(
                                        "common.record.errorStorage"
                                    ),
                                    message = result.error?.errorInfo?.code
                                )
                            ),
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                    "TICKET_EXISTS" -> {
                        // A season request and a single-program request have separate "ticket
                        // exists" messages.
                        val ticketExistsMessage = when (recordSeason) {
                            true -> getWordingString("recordings.error.ticketExistsSeason")
                            else -> getWordingString("recordings.error.ticketExists")
                        }

                        WasABIResponse.onError(
                            RMOrderRecording(
                                RMResult(
                                    status = ticketExistsMessage,
                                    message = result.error!!.errorInfo!!.code
                                )
                            ),
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                    else -> {
                        WasABIResponse.onError(
                            errorModel,
                            RMOrderRecordingStatusCode.STATUS_FAILURE,
                            WasABIBasicResponse(true)
                        )
                    }
                }
            }
        }
    }

    // EVENTS SUBMIT
    suspend fun registerEvent(
        rating: Int?,
        type: String?,
        externalContentId: String?,
        programId: Long?,
        recommended: Boolean?,
        isPaid: Boolean?,
        engine: String?,
        recoruleConfig: String?,
        addSeries: Boolean?,
        addToList: Boolean?
    ): WasABIResponse<CMRegisterEvent, CMBasicResultStatusCode> {
        // Looks up the rule named by `recoruleConfig` and falls back to the "DEFAULT" rule; both
        // lookups give null when the configuration has no rules.
        var recorule = wamConfig.recorules?.recorules?.get(recoruleConfig)
        if (recorule == null) {
            recorule = wamConfig.recorules?.recorules?.get("DEFAULT")
        }
        // Requires `dcsInstance`; the model id is sent along with each event.
        val externalModelId = dcsInstance.modelExternalId

        // A blend is sent only for recommended events (`recommended` true); in every other case
        // null is passed.
        val result = compassApi.registerEvent(
            rating, type, externalContentId, programId, recommended, externalModelId, isPaid,
            engine, if (recommended == true) recorule?.parameters?.blend else null, addSeries,
            addToList
        )
        val responseModel = WasABIResponse.onError(
            CMRegisterEvent(),
            CMBasicResultStatusCode.STATUS_FAILURE,
            WasABIBasicResponse(true)
        )

        return when (result) {
            is Result.Success -> {
                responseModel.model = result.data
                responseModel.requestStatus = CMBasicResultStatusCode.STATUS_SUCCESS
                responseModel.hasError = false

                responseModel
            }
            is Result.Error -> {
                val errorCode = result.toBasicResponse().code
                // A null code makes `!!` throw inside the `try`; that case and any unknown name
                // map to `STATUS_FAILURE`.
                responseModel.requestStatus = try {
                    CMBasicResultStatusCode.valueOf(errorCode!!)
                } catch (e: Exception) {
                    CMBasicResultStatusCode.STATUS_FAILURE
                }

                responseModel
            }
        }
    }

    // TERMINAL REQUESTS
    fun registerTerminal(
        dcsParams: DCSParams,
        terminalName: String,
        isCast: Boolean,
        externalId: String?
    ): WasABIResponse<WAMTerminalRegister, WAMTerminalStatusCode> =
        if (isInitialized) {
            eventsHandler.fireEvent(
                EventType.WASABI_REGISTER_TERMINAL,
                "Get Terminal List Init"
            )
            val registerTerminal = WAMTerminalRegister()
            // A cast registration uses the cast serial and cast model id and ignores `externalId`;
            // otherwise a null `externalId` falls back to the configured device model id.
            val serialId = run {
                if (isCast) {
                    dcsParams.castSerialId
                } else {
                    dcsParams.serialId
                }
            }
            var modelId = externalId
            if (isCast) {
                modelId = dcsParams.castModelExternalId
            } else if (modelId == null) {
                modelId = dcsInstance.modelExternalId
            }

            val rtvResponse = rtvInstance.registerTerminal(
                serialId,
                terminalName,
                modelId
            )
            val status = WAMTerminalStatusCode.getStatusCode(rtvResponse.requestStatus)
            eventsHandler.fireEvent(
                EventType.WASABI_REGISTER_TERMINAL,
                "Get Terminal List Status: $status"
            )
            // The id is looked up with the registered serial after registration and stored in the
            // cast or device slot; a cast registration never touches deviceTerminalId.
            val terminalId = getTerminalId(serialId = serialId)
            if (isCast) {
                wamConfig.deviceTerminalCastId = terminalId
            } else {
                wamConfig.deviceTerminalId = terminalId
            }
            // Always returned with `hasError` false, so callers must read `requestStatus` to learn
            // how registration went.
            val responseModel = WasABIResponse(
                registerTerminal,
                false,
                status
            )
            responseModel
        } else {
            // Not initialized error throw exception
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

    /* ************ COMPASS  ************ */

    suspend fun removeFromWishList(externalId: String): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {

        return when (val wamResponse = compassApi.removeFromWishList(externalId)) {
            is Result.Success -> {
                // `with` makes the body the receiver, so `result` and `this` refer to the server's
                // response model.
                with(wamResponse.data) {

                    if (result.status == "SUCCESS") {
                        onSuccess(this, CMBasicResultStatusCode.STATUS_SUCCESS, WasABIBasicResponse(false))
                    } else {
                        onError(this, CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
                    }
                }
            }
            is Result.Error -> {
                onError(CMBasicResult(CMResult(wamResponse.error!!.errorInfo.message
                        ?: "", status = "FAILURE")), CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
            }
        }
    }

    suspend fun restoreCredentials(user: String, msisdn: String, doc: String): WAMRestoreInfo {
        // An error still returns a model, built from all-null fields, so callers never handle an
        // exception here.
        return when (val wamResponse = accessManagerApi.restoreCredentials(user, msisdn, doc)) {
            is Result.Success -> {
                with(wamResponse.data) {
                    RestoreInfo(code, message, error).toWamRestoreInfo()
                }
            }
            is Result.Error -> {
                RestoreInfo(null, null, null).toWamRestoreInfo()
            }
        }
    }

    fun sendCodeErrorYoubora(code: String, message: String) {
        // Only the exact code "408" is renamed; every other code is reported as given, with the
        // third argument true.
        eventsHandler.reportError(if (code == TIMEOUT_ERROR_CODE) YOUBORA_TIMEOUT_ERROR_CODE else code, message, true)
    }

    /* ************ RIGHTS TV  ************ */

    fun sendMarkPosition(externalVideoId: String, position: String): WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode> {

        // A blocking call to `rtvInstance`. On failure the default response goes back without the
        // source's status or error details.
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

        // plain old java object
        var response: WAMMarkPosition = WAMMarkPosition()
        var code: WAMMarkPositionStatusCode = WAMMarkPositionStatusCode.STATUS_UNDEFINED

        // This is the response from WASABi module
        val basicResponse = WasABIBasicResponse(true)

        val wasabiResponse = onError(response, code, basicResponse)

        val rtvResponse: WasABIResponse<RMMarkPosition, RMMarkPositionStatusCode> = rtvInstance.sendMarkPosition(externalVideoId, position)

        if (!rtvResponse.hasError) {
            response = WAMMarkPosition(rtvResponse.model.message)
            code = WAMMarkPositionStatusCode.STATUS_SUCCESS

            wasabiResponse.requestStatus = code
            wasabiResponse.basicResponse = rtvResponse.basicResponse
            wasabiResponse.exception = rtvResponse.exception
            wasabiResponse.model = response
            wasabiResponse.hasError = false
        }

        return wasabiResponse
    }

    /**
     * update the Record position
     */
    suspend fun sendMarkRecordingPosition(programId: Long?, recordingId: Long?, programExternalId: String?, channelId: String?, position: Int): WasABIResponse<WAMMarkPosition, WAMMarkPositionStatusCode> {
        var response: WAMMarkPosition
        var code: WAMMarkPositionStatusCode
        // Success returns the service data unchanged with `STATUS_SUCCESS`; any error returns an
        // empty `WAMMarkPosition` with `STATUS_UNDEFINED`.
        when (val wasabiResponse = rightTvApi.sendMarkRecordingPosition(programId, recordingId, programExternalId, channelId, position)) {
            is Result.Success -> {
                with(wasabiResponse.data) {
                    return onSuccess(
                            this,
                            WAMMarkPositionStatusCode.STATUS_SUCCESS,
                            WasABIBasicResponse(false)
                    )
                }
            }
            is Result.Error -> {
                response = WAMMarkPosition()
                code = WAMMarkPositionStatusCode.STATUS_UNDEFINED
                return onError(response, code, WasABIBasicResponse(true))
            }
        }
    }

    /* ************ TERMINALS  ************ */

    fun unregisterTerminal(serialNumber: String) : WasABIResponse<WAMTerminalUnregister, WAMTerminalStatusCode> {

        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

        eventsHandler.fireEvent(EventType.WASABI_UNREGISTER_TERMINAL, "Unregister Terminal List Init")

        // Unregisters by serial number only. The response always carries `hasError` false, with
        // the mapped status as the real outcome.
        val rightTvResponse = rtvInstance.unregisterTerminal(serialNumber)

        val response = WAMTerminalUnregister()
        val responseStatus = WAMTerminalStatusCode.getStatusCode(rightTvResponse.requestStatus)

        eventsHandler.fireEvent(EventType.WASABI_UNREGISTER_TERMINAL, "Unregister Terminal List Status: $responseStatus")

        return WasABIResponse(response, hasError = false, requestStatus = responseStatus)
    }

    /* ************ GENERAL WasABI  ************ */
    suspend fun updateEPGProcess(intervalRequestInFuture: Int, intervalRequestInPast: Int): Boolean {

        // Sorts the intervals from `calculateDates` by start date, so updates run from the
        // earliest interval to the latest.
        fun getDatesToUpdate(
                dayByDay: Long,
                intervalRequestInFuture: Int,
                intervalRequestInPast: Int): List<RequestInterval> {

            return calculateDates(
                    dayByDay,
                    intervalRequestInFuture,
                    intervalRequestInPast
            ).sortedBy { it.startDate }
        }

        // A configured vertical EPG window overrides the day-by-day rounding from `epgConfig` as
        // the interval length.
        val datesToUpdate: List<RequestInterval> = when (val windowUpdateEPG = wamConfig.verticalEPGService.windowMSec) {
            null -> getDatesToUpdate(wamConfig.epgConfig.dayByDayRoundMSec, intervalRequestInFuture, intervalRequestInPast)
            else -> getDatesToUpdate(windowUpdateEPG, intervalRequestInFuture, intervalRequestInPast)
        }

        // All stored programs are deleted before any download. If an interval fails, the method
        // returns false at once, keeping the intervals already saved and missing the later ones.
        channelRepository.deleteAllPrograms()

        datesToUpdate.forEach {
            if (!channelRepository.updateEPG(it.startDate, it.endDate)) return false
            // The delay also follows the last interval, so the whole call takes at least one delay
            // per interval.
            delay(wamConfig.epgConfig.intervalRequestDelay)
        }

        return true
    }

    suspend fun updateProfile(name: String, properties: List<String>): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {

        // Same outcome mapping as the other `Compass` writes: success needs a "SUCCESS" body, and
        // a transport error keeps only the error message.
        return when (val wamResponse = compassApi.updateProfile(name, properties)) {
            is Result.Success -> {
                with(wamResponse.data) {

                    if (result.status == "SUCCESS") {
                        onSuccess(this, CMBasicResultStatusCode.STATUS_SUCCESS, WasABIBasicResponse(false))
                    } else {
                        onError(this, CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
                    }
                }
            }
            is Result.Error -> {
                onError(CMBasicResult(CMResult(wamResponse.error!!.errorInfo.message
                        ?: "", status = "FAILURE")), CMBasicResultStatusCode.STATUS_FAILURE, WasABIBasicResponse(true))
            }
        }
    }

    /**
     * Returns the configuration associated with the WAM user.
     */
    suspend fun getUserConfig(
        dcsParams: DCSParams
    ): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        // Unlike the message thrown, the check is on `isInitialized`, and the event fires before
        // that check.
        eventsHandler.fireEvent(EventType.INIT_USER_CONFIG)

        if (!isInitialized) {
            throw Exception("WasABI Local Systems wasn't initialized!!!!")
        }

        // All three flags are cleared first, so they end up true only when later steps set them
        // again.
        wamConfig.flag4k = false
        wamConfig.iptvUser = false
        wamConfig.generaliptv = false

        val response = WasABIResponse(wamConfig, false, WAMConfigStatusCode.STATUS_SUCCESS)

        // Any user name containing "ANONYMOUS" keeps the configuration as it is, apart from
        // removing the 4K definition.
        if (userConfig.userName.contains("ANONYMOUS")) {
            eventsHandler.fireEvent(
                EventType.WASABI_GET_CONFIG,
                "ANONYMOUS user -> Current configuration is valid"
            )
            setUserDefinitions()
            return response
        }

        eventsHandler.fireEvent(EventType.WASABI_GET_USER_CONFIG, "WasABI Get User Config Init")

        when (val bouquets = rightTvApi.getHouseholdBouquetList()) {
            is Result.Error -> {
                response.requestStatus = WAMConfigStatusCode.STATUS_BOUQUET_ERROR
                response.hasError = true
                return response
            }
            is Result.Success -> {
                // The last bouquet in the list is used. An empty list or a missing field falls
                // back to the stored `userConfig` values and a fixed default name.
                val bouquet = bouquets.data.bouquets.lastOrNull()
                val bouquetExternalId = bouquet?.externalId ?: userConfig.bouquetExternalId
                // A bouquet change invalidates the stored DCS file
                if (bouquetExternalId != userConfig.oldLoggedBouquetExternalId) {
                    Persistence.remove("dcsfile")
                }

                wamConfig.bouquet_Eid = bouquetExternalId
                userConfig.bouquetExternalId = wamConfig.bouquet_Eid ?: ""

                wamConfig.bouquet_id = bouquet?.id ?: userConfig.bouquetId
                userConfig.bouquetId = wamConfig.bouquet_id

                val bouquetName = bouquet?.name ?: "ORANGE"

                wamConfig.bouquet_name = bouquetName
            }
        }

        // Runs with the user included, because `forceAnonymous` defaults to false. On failure its
        // response, not this one, is returned.
        val result = initDCS(dcsParams)
        if (result.hasError) {
            eventsHandler.fireEvent(
                EventType.WASABI_GET_CONFIG,
                "Init DCS error with logged user: ${result.requestStatus}"
            )
            setUserDefinitions()
            return result
        }

        // Checked only after `initDCS`, so the test uses the list of unsupported bouquets from the
        // freshly processed configuration.
        if (wamConfig.bouquet_name != null &&
            !isBouquetCompatible(wamConfig.bouquet_name!!, wamConfig.notSupportedBouquets)
        ) {
            response.hasError = true
            response.requestStatus = WAMConfigStatusCode.STATUS_BOUQUET_NO_COMPATIBLE
            return response
        }

        // A household error is ignored. The household ids keep their earlier values, and the
        // `iptvUser` flag stays false.
        when (val householdResult = rightTvApi.getHousehold()) {
            is Result.Success -> {
                val household = householdResult.data.household
                household?.let {
                    wamConfig.houseHoldId = it.id ?: 0
                    wamConfig.houseHoldExternalId = it.externalId ?: ""
                    // Crashlytics gets the household id as a custom key and as the user id, but
                    // only when the id is non-zero.
                    if (wamConfig.houseHoldId != 0L) {
                        FirebaseCrashlytics.getInstance().setCustomKey("HOUSEHOLD", wamConfig.houseHoldId)
                        FirebaseCrashlytics.getInstance().setUserId(wamConfig.houseHoldId.toString())
                    }
                    if (it.extrafields.isNotEmpty()) {
                        it.extrafields.forEach { extrafield ->
                            val value = extrafield.value
                            val name = extrafield.name
                            // Only a field named "CUSTOMER_TYPE" with value "IPTV" marks the user;
                            // every other field is ignored.
                            if (!name.isNullOrEmpty() && !value.isNullOrEmpty() &&
                                name == "CUSTOMER_TYPE" && value == "IPTV"
                            ) {
                                wamConfig.iptvUser = true
                            }
                        }
                    }
                }
            }
            is Result.Error -> {}
        }

        // The flags depend on one another: `iptvUser` needs `generaliptv`, and `flag4k` needs
        // `iptvUser`. This method itself never sets `generaliptv` or `flag4k` back to true after
        // clearing them.
        if (!wamConfig.generaliptv) {
            wamConfig.iptvUser = false
        }
        if (!wamConfig.iptvUser) {
            wamConfig.flag4k = false
        }
        setUserDefinitions()
        return response
    }

    suspend fun updateProfileChannelList(channels: String): WasABIResponse<CMBasicResult, CMBasicResultStatusCode> {
        // A non-"SUCCESS" body returns the server's model with `STATUS_FAILURE`; a transport error
        // keeps only the error message, with status "FAILURE".
        return when (val basicResult = compassApi.updateProfileChannelList(channels)) {
            is Result.Success -> {
                if (basicResult.data.result.status == "SUCCESS") {
                    WasABIResponse.onSuccess(
                        basicResult.data,
                        CMBasicResultStatusCode.STATUS_SUCCESS,
                        WasABIBasicResponse(false)
                    )
                } else {
                    WasABIResponse.onError(
                        basicResult.data,
                        CMBasicResultStatusCode.STATUS_FAILURE,
                        WasABIBasicResponse(true)
                    )
                }
            }
            is Result.Error ->                 WasABIResponse.onError(
                CMBasicResult(
                    result = CMResult(
                        message = basicResult.error!!.errorInfo.message ?: "",
                        status = "FAILURE"
                    )
                ),
                CMBasicResultStatusCode.STATUS_FAILURE,
                WasABIBasicResponse(true)
            )
        }
    }

    suspend fun updateRecordingList(
        startDate: Long,
        endDate: Long
    ): WasABIResponse<RMGetRecordingTicketList, RMGetRecordingTicketListStatusCode> {
        // A failure returns an empty ticket list with `STATUS_UNDEFINED`. Success returns the list
        // for the given date range, whose bounds are passed through as they are.
        return when (val recordingListByDate = rightTvApi.getRecordingTicketListByDate(startDate, endDate)) {
            is Result.Error -> {
                WasABIResponse.onError(
                    RMGetRecordingTicketList(),
                    RMGetRecordingTicketListStatusCode.STATUS_UNDEFINED,
                    WasABIBasicResponse(true)
                )
            }
            is Result.Success -> {
                WasABIResponse.onSuccess(
                    recordingListByDate.data,
                    RMGetRecordingTicketListStatusCode.STATUS_SUCCESS,
                    WasABIBasicResponse(false)
                )
            }
        }
    }

    fun getTerminalId(serialId: String): Long {
        // Returns 0 when the list call reports an error, when the status is `NOT_AUTHENTICATED` or
        // `EMPTY_LIST`, or when no terminal is marked as the same device.
        val terminalList = getTerminalList(serialId)
        if (terminalList.hasError) return 0

        when(terminalList.requestStatus) {
            WAMTerminalStatusCode.NOT_AUTHENTICATED, WAMTerminalStatusCode.EMPTY_LIST -> {}
            else -> {
                // The first terminal flagged `sameDevice` wins. The flag is set on each
                // `WAMTerminal` built with this serial in `getTerminalList`.
                terminalList.model.terminals.forEach {
                    if (it.sameDevice) return it.id
                }
            }
        }
        return 0
    }

    fun getTerminalList(serialId: String): WasABIResponse<WAMTerminalList, WAMTerminalStatusCode> {
        if (!isInitialized) {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }

        this.eventsHandler.fireEvent(EventType.WASABI_GET_TERMINAL_LIST,"Get Terminal List init")
        val terminals = WAMTerminalList()

        // The model and status are cast to their `RightTV` types, which throws if `rtvInstance`
        // returns another type. Each terminal is wrapped together with the serial being checked.
        rtvInstance.getTerminalList().let {
            if ((it.model as RMGetTerminals).terminals.size > 0) {
                (it.model as RMGetTerminals).terminals.forEach { terminal ->
                    terminals.terminals.add(WAMTerminal(terminal, serialId))
                }
            }

            val wamTerminalStatusCode = WAMTerminalStatusCode.getStatusCode(it.requestStatus as RMTerminalStatusCode)

            this.eventsHandler.fireEvent(EventType.WASABI_GET_TERMINAL_LIST,"Get Terminal List Status: $wamTerminalStatusCode")

            // Always returned with `hasError` false; errors appear only in the mapped status,
            // which is why `getTerminalId` checks the status as well.
            return WasABIResponse(
                model = terminals,
                hasError = false,
                requestStatus = wamTerminalStatusCode
            )
        }
    }
}
