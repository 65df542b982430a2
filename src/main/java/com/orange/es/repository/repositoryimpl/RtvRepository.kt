/*
 * Logs a user into RTV and, when the login counts as authenticated, records the session and tries
 * to match this device to one of the account's terminals by serial number. loginRtv calls the
 * remote login and maps the response; only a mapped login with a title updates wamUserConfig and
 * the global WasABI.wamConfig and then fetches the terminal list. The returned status prefers the
 * terminal outcome and falls back to the login's own status when the terminal list cannot be
 * fetched.
 */
package com.orange.es.repository.repositoryimpl

import app.api2.RtvLoginApi
import app.result2.Result2
import app.status.LoginStatus
import com.orange.es.repository.datasource.rtv.RtvDataSource
import com.orange.es.repository.datasource.rtv.mapper.toWamRtvLogin
import com.orange.es.repository.datasource.rtv.model.GetTerminalListResponseDto
import com.orange.es.repository.datasource.rtv.model.TerminalDto
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WamUserConfig

class RtvRepository(
    private val remote: RtvDataSource,
    private val wamUserConfig: WamUserConfig,
) : RtvLoginApi {

    override suspend fun loginRtv(
        username: String,
        password: String,
        serialId: String,
    ): Result2<LoginStatus?> = when (val loginResult = remote.loginRtv(username, password)) {
        is Result2.Failure -> Result2.Failure(loginResult.error, loginResult.details)
        is Result2.Success -> {
            val loginBo = loginResult.value?.response?.toWamRtvLogin()

            // A non-null title marks success; otherwise nothing is stored, and a null response or
            // mapped login gives STATUS_UNDEFINED.
            if (loginBo?.title != null) {
                // This runs before the terminal lookup, so the user stays marked as logged in even
                // if fetching the terminal list fails.
                applyAuthenticatedState(username)
                val terminalStatus = resolveTerminalStatus(serialId)
                // For example, a failed terminal fetch yields null here, and loginBo.status is
                // returned instead.
                Result2.Success(
                    terminalStatus ?: loginBo.status,
                )
            } else {
                Result2.Success(loginBo?.status ?: LoginStatus.STATUS_UNDEFINED)
            }
        }
    }

    // Returns null when the terminal list could not be fetched.
    private suspend fun resolveTerminalStatus(serialId: String?): LoginStatus? =
        when (val terminalResult = remote.getTerminalList()) {
            is Result2.Success -> {
                val terminal = findTerminalBySerial(terminalResult.value, serialId)
                if (terminal != null) {
                    // A matched terminal with a null id stores 0L.
                    WasABI.wamConfig.deviceTerminalId = terminal.id ?: 0L
                    LoginStatus.SUCCESS_WITH_TERMINAL
                } else {
                    LoginStatus.SUCCESS_WITHOUT_TERMINAL
                }
            }

            is Result2.Failure -> null
        }

    private fun applyAuthenticatedState(username: String) {
        wamUserConfig.userName = username
        WasABI.wamConfig.isUserLogged = true
    }

    /**
     * Null entries are skipped and the first case-insensitive match wins. A null response or a
     * null terminal list gives null, which leads to SUCCESS_WITHOUT_TERMINAL.
     */
    private fun findTerminalBySerial(
        terminalListResponse: GetTerminalListResponseDto?,
        serialId: String?,
    ): TerminalDto? =
        terminalListResponse
            ?.response
            ?.terminals
            ?.filterNotNull()
            ?.firstOrNull { it.serialNumber.equals(serialId, ignoreCase = true) }
}
