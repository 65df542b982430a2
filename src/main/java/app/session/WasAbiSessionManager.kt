/*
 * Keeps a WasABI session usable. It logs in again with credentials kept in Persistence, checks
 * that this device is among the account's terminals, and retries an action once after a session
 * error. Subclasses supply the channel fetch and the login. All helpers share WasABI's global
 * config (isUserLogged, lastProfileId) and the stored credentials, which a failed re-login can
 * erase.
 */
package app.session

import android.content.Context
import app.channels.AppDcsParams
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMLoginStatusCode
import com.orange.es.wasabi.model.WAMTerminalList
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.persistence.Persistence
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.util.WasABIResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

abstract class WasAbiSessionManager : KoinComponent {
    private val contextLazy = inject<Context>()
    private val dcsParamsLazy = inject<DCSParams>()
    /**
     * Koin resolves this on first access to value. In this class only refreshChannelList reads it.
     */
    private val channelRepositoryLazy = inject<ChannelRepository>()

    /**
     * Returns true only when the login response has no error and its status is not
     * RTV_WITHOUT_TERMINAL.
     */
    private fun loginWithStoredCredentials(dcsParams: DCSParams, loginType: Int): Boolean {
        // The stored user name and its encrypted password live under these keys
        val colorConfig = Persistence.getString("galifrey", "colorConfig", null)
        if (colorConfig != null) {
            val parentalConfig = Persistence.getEncryptedString(colorConfig, "galifrey", "parentalConfig", null)
            if (parentalConfig != null) {
                // When a lastProfileId is set, the four-argument login is called with false.
                // Otherwise the three-argument overload is used.
                val loginResponse = if (WasABI.wamConfig.lastProfileId != null) {
                    WasABI.login(colorConfig, parentalConfig, dcsParams, false)
                } else {
                    WasABI.login(colorConfig, parentalConfig, dcsParams)
                }

                if (!loginResponse.hasError && loginResponse.requestStatus != WAMLoginStatusCode.RTV_WITHOUT_TERMINAL) {
                    return true
                }

                // TIME_OUT, INVALID_TERMINAL and NOT_AUTHENTICATED keep the stored credentials for
                // a later attempt. Any other failed outcome, including an error-free
                // RTV_WITHOUT_TERMINAL response, removes both keys and logs out. Later calls then
                // stop at the null check and return false.
                if (loginResponse.requestStatus != WAMLoginStatusCode.TIME_OUT &&
                    loginResponse.requestStatus != WAMLoginStatusCode.INVALID_TERMINAL &&
                    loginResponse.requestStatus != WAMLoginStatusCode.NOT_AUTHENTICATED
                ) {
                    Persistence.remove("galifrey", "colorConfig")
                    Persistence.remove("galifrey", "parentalConfig")
                    WasABI.logout(dcsParams)
                }
            }
        }
        return false
    }

    /**
     * Fetches through the subclass and hands the list to the injected ChannelRepository.
     * Exceptions from the fetch propagate to the caller.
     */
    suspend fun refreshChannelList() {
        channelRepositoryLazy.value.updateChannelList(fetchChannelList())
    }

    suspend fun ensureLoggedIn(dcsParams: AppDcsParams) {
        // True for a user name containing "ANONYMOUS". Such users, and anyone not logged in, only
        // get initDCS and no stored-credential login.
        val keepAlive = get<WamUserConfig>().userName.contains("ANONYMOUS")
        if (keepAlive.not() && WasABI.wamConfig.isUserLogged) {
            if (loginWithStoredCredentials(dcsParams, 6)) refreshChannelList()
        } else {
            WasABI.initDCS(dcsParams)
        }

    }

    /**
     * Returns the action's response. Returns null when this device is not confirmed as a terminal
     * and the stored-credential login also fails.
     */
    suspend fun runIfTerminalAvailable(
        dcsParams: AppDcsParams,
        action: suspend () -> WasABIResponse<*, *>
    ): WasABIResponse<*, *>? {
        val terminalResponse = WasABI.getTerminalList(dcsParams)
        val terminalOk = if (terminalResponse.hasError.not()) {
            // For any other status, the model is cast to WAMTerminalList. The check passes only if
            // some terminal has sameDevice set, so an empty list fails.
            when (terminalResponse.requestStatus) {
                WAMTerminalStatusCode.NOT_AUTHENTICATED -> false
                WAMTerminalStatusCode.EMPTY_LIST -> false
                // A timeout counts as available, so the action runs without a login attempt.
                WAMTerminalStatusCode.TIME_OUT -> true
                else -> (terminalResponse.model as WAMTerminalList).terminals.any { it.sameDevice }
            }
        } else {
            false
        }
        return if (terminalOk || loginWithStoredCredentials(dcsParams, 14)) {
            action()
        } else {
            null
        }
    }

    suspend fun <T, U> withSessionRetry(
        dcsParams: DCSParams,
        action: suspend () -> WasABIResponse<T, U>
    ): WasABIResponse<T, U> {
        // This is read before the action runs, so a session that was not logged in gets the first
        // response back untouched.
        val wasLoggedIn = WasABI.wamConfig.isUserLogged
        val response = action()
        if (!wasLoggedIn) {
            return response
        }
        // Statuses are matched by name. Example: a logged-in call that returns NOT_AUTHORIZED
        // triggers one re-login. If that succeeds, the action runs a second time and its response
        // is returned without a further retry. If it fails, the original response is returned.
        return when (response.requestStatus.toString()) {
            "NOT_AUTHENTICATED",
            "INVALID_TERMINAL",
            "INACTIVE_HOUSEHOLD",
            "NOT_AUTHORIZED",
            "HOUSEHOLD_PENDING_INACTIVATION"
            -> {
                val reloggedIn = loginWithStoredCredentials(dcsParams, 14)
                if (reloggedIn) action() else response
            }

            else -> response
        }
    }

    /**
     * Called by refreshChannelList.
     */
    abstract suspend fun fetchChannelList(): List<WAMChannel>

    abstract fun login(dcsParams: DCSParams): WasABIResponse<*, *>
}
