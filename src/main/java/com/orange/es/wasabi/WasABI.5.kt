package com.orange.es.wasabi

import analytics3.EventType
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMConfigStatusCode
import com.orange.es.wasabi.model.WAMDCSStatusCode
import com.orange.es.wasabi.model.WAMLogin
import com.orange.es.wasabi.model.WAMLoginStatusCode
import com.orange.es.wasabi.model.common.ServiceErrorStatus
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.model.RMLogin
import com.orange.es.wasabi.rtv.model.RMLoginStatusCode
import com.orange.es.wasabi.sessionManager.model.OpenSessionManager
import com.orange.es.wasabi.sessionManager.model.WAMOpenSessionManagerStatusCode
import com.orange.es.wasabi.util.HTTPUtil
import com.orange.es.wasabi.util.Result
import com.orange.es.wasabi.util.WasABIResponse
import com.orange.es.wasabi.util.notNull
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Shared state for the whole app. initLocalSystems must run first, then initialize, and only then
 * login or logout; each step checks the flag set by the one before.
 */
object WasABI : KoinComponent {

    private var isInitialized: Boolean = false
    private var localSystems: Boolean = false

    private lateinit var wamConfig: WAMConfig

    fun getWordingString(key: String, defValue: String?): String {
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
            // For example, key "home.title" with provider "Simyo" gives "home.title.simyo". An
            // unmatched provider gives "home.title.orange".
            val name = key + "." + brand.lowercase(locale)

            // Fallback order is the branded wording, then defValue, then the key itself, so the
            // result is never null.
            var word: String = dcsInstance.getWordingString(key, name) ?: defValue ?: key
            try {
                // If brand replacement throws, the unreplaced wording is returned rather than
                // failing the lookup.
                word = replaceBrands(word)
            } catch (e: Exception) {
                // keep the text without brand replacement
            }
            return word
        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    fun initDCS(dcsParams: DCSParams, forceAnonymous: Boolean): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        if (localSystems) {
            eventsHandler.fireEvent(EventType.WASABI_INIT_DCS, "WasABI Init DCS")

            // The response starts as an error and is cleared only after getDCS succeeds, so an
            // early return always reports failure.
            val response: WasABIResponse<WAMConfig, WAMConfigStatusCode> =
                WasABIResponse(
                    wamConfig,
                    requestStatus = WAMConfigStatusCode.STATUS_UNDEFINED,
                    hasError = true,
                    basicResponse = WasABIBasicResponse(true)
                )

            // This rebuilds the DCS with forceAnonymous, replacing the instance created by
            // initLocalSystems.
            dcsInstance = get<DCS> { parametersOf(dcsParams, forceAnonymous) }

            val dcs = dcsInstance.getDCS(
                Pair(userConfig.userName, userConfig.bouquetExternalId),
                dcsParams.deviceDensity,
                forceAnonymous,
                dcsParams.loginMailEnabled,
            )
            if (dcs.hasError) {

                // On failure, RightTV and Compass are still created in NO_LOGIN mode, so later
                // calls always find an instance.
                rtvInstance = get<RightTV> { parametersOf(RightTV.Mode.NO_LOGIN) }

                compassInstance = get<Compass> { parametersOf(Compass.Mode.NO_LOGIN) }

                // Every DCS failure code currently maps to the same config status.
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

            // These steps run only after a successful fetch. Each one writes into the shared
            // wamConfig.
            dcsInstance.processBasicIntoConfig(wamConfig)
            dcsInstance.processRecorulesIntoConfig(wamConfig)
            dcsInstance.processNetflixRecorulesIntoConfig(wamConfig)
            dcsInstance.processCRMLinksIntoConfig(wamConfig)
            dcsInstance.processWording(wamConfig)

            rtvInstance = get<RightTV> { parametersOf(RightTV.Mode.DEFAULT) }
            compassInstance = get<Compass> { parametersOf(Compass.Mode.DEFAULT) }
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
        eventsHandler.fireEvent(EventType.WASABI_LOCAL_SYSTEMS, "WasABI Init Local Systems")

        dcsInstance = get<DCS> { parametersOf(dcsParams) }
        localSystems = true
        eventsHandler.fireEvent(EventType.WASABI_LOCAL_SYSTEMS, "WasABI Local Systems Initialized")
    }

    fun initialize(
        dcsParams: DCSParams,
        forceAnonymous: Boolean,
        initDCSSystem: Boolean
    ): WasABIResponse<WAMConfig, WAMConfigStatusCode> {
        if (localSystems) {
            eventsHandler.fireEvent(EventType.WASABI_INIT, "WasABI Init")
            // wamConfig is first assigned here. initDCS reads it, so this must come before the
            // initDCS call below.
            wamConfig = get<WAMConfig>()
            var response: WasABIResponse<WAMConfig, WAMConfigStatusCode> =
                WasABIResponse(
                    wamConfig,
                    requestStatus = WAMConfigStatusCode.STATUS_SUCCESS,
                    hasError = false,
                    basicResponse = WasABIBasicResponse(false)
                )

            if (initDCSSystem) {
                response = initDCS(dcsParams, forceAnonymous)
            }
            // This is set even when initDCS reported an error. login and logout only check this
            // flag, not the DCS result.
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
        withTerminal: Boolean
    ): WasABIResponse<WAMLogin, WAMLoginStatusCode> {
        if (isInitialized) {
            // This entry is cleared before every login attempt, whatever its outcome.
            dcsParams.extraDCSParams["yureikun"] = ""
            HTTPUtil.removeAllCookies()

            eventsHandler.fireEvent(EventType.WASABI_LOGIN, "Login init")
            val response: WAMLogin = WAMLogin()
            // State is reset to anonymous first, so a failed login leaves the user logged out
            // rather than keeping the previous user.
            wamConfig.isUserLogged = false
            userConfig.userName = "ANONYMOUS"
            var responseRTVLogin: WasABIResponse<RMLogin, RMLoginStatusCode> =
                rtvInstance.login(username, password, if (withTerminal) dcsParams.serialId else null)
            val loginMessage = "Login en RightTV: " + responseRTVLogin.basicResponse?.message
            eventsHandler.logDebug(loginMessage)

            response.rtvCookie = responseRTVLogin.model.cookie
            if (responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITH_TERMINAL || responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITHOUT_TERMINAL) {
                // The cookie is stored only on a successful login with a non-null cookie. Its
                // domain depends on PROD_SERVER.
                response.rtvCookie.notNull {
                    if (PROD_SERVER) {
                        cookiesHolder.addCookie(
                            ingressHost,
                            Cookie(galifreyCookie, it, domain = ".tv.provider.example", path = "/")
                        )
                    } else {
                        cookiesHolder.addCookie(
                            ingressHost,
                            Cookie(
                                galifreyCookie,
                                it,
                                domain = "staging-middleware.tv.provider.example",
                                path = "/"
                            )
                        )
                    }
                }
                // Credentials are kept in the extra DCS params only after a successful login.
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
            if (responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITH_TERMINAL) {
                val terminalId = getTerminalId(dcsParams)
                wamConfig.deviceTerminalId = terminalId
            }

            // A login without a terminal is upgraded when getTerminalId finds one. A value of 0
            // means none was found, and the status stays as it was.
            if (responseRTVLogin.requestStatus == RMLoginStatusCode.SUCCESS_WITHOUT_TERMINAL) {
                val terminalId = getTerminalId(dcsParams)
                if (terminalId != 0L) {
                    responseRTVLogin.requestStatus = RMLoginStatusCode.SUCCESS_WITH_TERMINAL
                    statusCode = WAMLoginStatusCode.RTV_SUCCESS
                    wamConfig.deviceTerminalId = terminalId
                }
            }
            // The error flag follows isUserLogged, not the status code. A terminal lookup
            // therefore never turns a failed login into success.
            return WasABIResponse(
                response,
                hasError = !wamConfig.isUserLogged,
                requestStatus = statusCode
            )


        } else {
            throw UninitializedPropertyAccessException("WasABI wasn't initialized!!!!")
        }
    }

    fun logout(dcsParams: DCSParams, withInitDCS: Boolean) {
        if (isInitialized) {
            eventsHandler.fireEvent(EventType.WASABI_LOGOUT, "Logout init")

            // Compass and RightTV are logged out before local state is cleared.
            compassLogout(dcsParams)
            rtvInstance.logout()
            Persistence.remove("galifrey", "colorConfig")
            Persistence.remove("galifrey", "parentalConfig")
            wamConfig.isUserLogged = false
            wamConfig.houseHoldId = 0L
            wamConfig.houseHoldExternalId = ""
            userConfig.userName = "ANONYMOUS"
            // The previous bouquet is remembered, preferring the one from wamConfig and otherwise
            // keeping the user's current one.
            userConfig.oldLoggedBouquetExternalId =
                wamConfig.bouquet_Eid ?: userConfig.bouquetExternalId
            userConfig.bouquetExternalId = "NA"
            if (withInitDCS) {
                // Removing the stored DCS file before initDCS makes it fetch again, this time
                // forced anonymous.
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
                // This is a substring match, and SM_1001 is checked first, so it wins when both
                // codes appear. SM_1000 is still a success but is reported as a non-fatal error.
                if (data.errorCode.contains("SM_1001")) {
                    resultProcessed.requestStatus =
                        WAMOpenSessionManagerStatusCode.STATUS_SESSION_LIMIT
                    resultProcessed.hasError = true
                } else if (data.errorCode.contains("SM_1000")) {
                    eventsHandler.reportError(data.errorCode, data.errorMessage, isFatal = false)
                    resultProcessed.requestStatus =
                        WAMOpenSessionManagerStatusCode.STATUS_SUCCESS
                    resultProcessed.hasError = false
                } else {
                    resultProcessed.requestStatus =
                        WAMOpenSessionManagerStatusCode.STATUS_SUCCESS
                    resultProcessed.hasError = false
                }
                // The model is set on every success branch, including the session-limit one.
                resultProcessed.model = data

                resultProcessed
            }

            is Result.Error -> {
                // The exception is assumed to be a ServiceErrorStatus. Its code is looked up by
                // enum name. A null code (the !! throws) or an unknown name falls back to
                // STATUS_UNDEFINED.
                val status = result.exception as ServiceErrorStatus
                resultProcessed.requestStatus = try {
                    WAMOpenSessionManagerStatusCode.valueOf(status.code!!)
                } catch (e: Exception) {
                    WAMOpenSessionManagerStatusCode.STATUS_UNDEFINED
                }

                // Null code or message values are sent as empty strings.
                sendCodeErrorYoubora(status.code ?: "", status.message ?: "")

                resultProcessed
            }
        }
    }
}
