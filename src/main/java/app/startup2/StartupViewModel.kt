@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.startup2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginUseCase
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.configuration.AppConfigurationUseCase
import app.feature.NrsUseCase
import app.login3.InitAppEvent
import app.login3.LoginAction
import app.login3.LoginEvent
import app.login3.LoginStatusVO
import app.login3.LoginUiState
import app.playback.VersionCheckUseCase
import app.result2.Result2
import app.terminal2.ReplaceTerminalUseCase
import app.terminal2.StartScreen
import app.terminal2.StartScreenUseCase
import app.ui.base.MviViewModel
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import kotlinx.coroutines.launch
import login3.LoginStatusKind
import tcs.usecases.GetTcsForProfileUseCase

/**
 * The login form: holds what the user typed, logs in with LoginUseCase and, once logged in, runs
 * the start-up steps (terminal check, start screen) before telling the screen where to go.
 */
class StartupViewModel(
    getAppConfigurationUseCase: AppConfigurationUseCase,
    getTCSUseCase: GetTcsForProfileUseCase,
    private val loginUseCase: LoginUseCase,
    private val startScreenUseCase: StartScreenUseCase,
    private val versionCheckUseCase: VersionCheckUseCase,
    private val replaceTerminalUseCase: ReplaceTerminalUseCase,
    private val nrsUseCase: NrsUseCase
) : MviViewModel<LoginUiState, LoginAction, LoginEvent>(getTCSUseCase, getAppConfigurationUseCase) {

    override val initialState = LoginUiState()

    /** A deep link that opened the login, handed on after it. */
    var deepLinkUrl: String? = null

    private val errorLiveData_ = MutableLiveData<ErrorVO>()

    fun errorLiveData() = errorLiveData_

    init {
        viewModelScope.launch {
            intents.collect { onIntent(it) }
        }
    }

    fun updateState(reducer: (LoginUiState) -> LoginUiState) = reduceState { reducer(this) }

    fun onIntent(intent: LoginAction) {
        when (intent) {
            is LoginAction.LoginFormAction.ChangeUsername -> reduceState { copy(username = intent.username, errorMessage = null) }
            is LoginAction.LoginFormAction.ChangePassword -> reduceState { copy(password = intent.password, errorMessage = null) }
            LoginAction.RememberAction.ToggleRemember -> reduceState { copy(remember = !remember) }
            is LoginAction.ProcessLogin -> login(intent.userName, intent.password, intent.remember)
            is LoginAction.LoginFormAction.OnLoginClicked -> login(intent.username, intent.password, intent.remember)
            // Registering this terminal replaces the one the account has in use; the registration
            // ends the session it was made in, so the same credentials log in again on this terminal.
            LoginAction.RegisterTerminal -> {
                reduceState { copy(showRegisterTerminal = false, isLoading = true) }
                with(getStateFlow().value) { login(username, password, remember) }
            }
            LoginAction.ChangeTerminal -> reduceState { copy(showRegisterTerminal = false) }
            else -> Unit
        }
    }

    fun login(username: String, password: String, remember: Boolean) {
        reduceState { copy(isLoading = true, errorMessage = null, username = username, password = password, remember = remember) }
        val dcsParams = AppDcsParams.INSTANCE
        loginUseCase.executeDefault(
            viewModelScope,
            LoginUseCase.Params(dcsParams, ChannelListLoader.instance, dcsParams.serialId, username, password, remember),
        ) { result ->
            if (result is Result2.Success) {
                updateState { it.copy(isLoading = false) }
                // Maps each login status (by declaration order) to the result shown at startup
                val loginStatus = when (result.value.ordinal) {
                    0 -> LoginStatusVO(LoginStatusKind.ERROR, "error.terminal.unknownFailure")
                    1, 3, 4 -> LoginStatusVO(LoginStatusKind.SUCCESS, null)
                    2 -> LoginStatusVO(LoginStatusKind.TERMINAL, null)
                    5, 6 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.invalidCredentials")
                    7 -> LoginStatusVO(LoginStatusKind.ERROR, "error.timeout.detail")
                    8 -> LoginStatusVO(LoginStatusKind.ERROR, "error.terminal.invalidTerminal")
                    10 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.geoblocked")
                    11 -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.invalidOperatorNetwork")
                    12 -> LoginStatusVO(LoginStatusKind.INVALID_APP, null)
                    else -> LoginStatusVO(LoginStatusKind.ERROR, "error.login.notAuthenticated")
                }
                setLoginStatus(loginStatus)
            } else {
                // Any failure to obtain the login status is shown as not authenticated.
                setLoginStatus(LoginStatusVO(LoginStatusKind.ERROR, "error.login.notAuthenticated"))
            }
        }
    }

    /** The outcome of a login, as the login's result handler maps its status. */
    fun setLoginStatus(loginStatus: LoginStatusVO) {
        when (loginStatus.status) {
            LoginStatusKind.SUCCESS -> onLoggedIn()
            LoginStatusKind.TERMINAL -> reduceState { copy(isLoading = false, showRegisterTerminal = true) }
            LoginStatusKind.ERROR -> reduceState {
                copy(isLoading = false, errorMessage = WasABI.getWordingString(loginStatus.error ?: "common.error"))
            }
            LoginStatusKind.INVALID_APP -> reduceState {
                copy(isLoading = false, errorMessage = WasABI.getWordingString("error.initApp"))
            }
        }
    }

    /** Replaces a mismatched terminal, then opens home, or the PIN setup on a first install. */
    fun onLoggedIn() {
        replaceTerminalUseCase.executeDefault(viewModelScope, ReplaceTerminalUseCase.Params(AppDcsParams.INSTANCE)) {
            startScreenUseCase.executeDefault(viewModelScope, Unit) { screen ->
                reduceState { copy(isLoading = false) }
                val home = screen !is Result2.Success || screen.value == StartScreen.HOME
                sendEvent(LoginEvent.InitEvent(if (home) InitAppEvent.Home else InitAppEvent.PinConfig))
            }
        }
    }
}
