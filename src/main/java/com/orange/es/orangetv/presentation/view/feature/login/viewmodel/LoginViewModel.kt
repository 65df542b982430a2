/*
 * Runs the credential login flow. login shows loading, sends the login request, turns the returned
 * status code into a LoginResult, and passes that result with this view model to a version-update
 * check. createDefaultProfile is a separate step. It reports its outcome by posting the caller's
 * AppEvent to appEventData or to errorData. Every LiveData holder is created during construction,
 * so the same instances are available to observers from the start.
 */
package com.orange.es.orangetv.presentation.view.feature.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMElementAction
import com.orange.es.wasabi.model.WAMLoginStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import ea.Analytics
import ea.ClientInfoProvider
import ea.RequestContext
import ha.Event
import jc.LoginResult
import jc.ResultType
import kc.LoginResultAction
import le.AppEvent
import nc.Cancellable
import of.getDataAsync
import rf.CheckVersionUpdateUseCase
import rf.CreateDefaultProfileUseCase
import rf.LoginUseCase
import t9.GetSetupScreenUseCase
import t9.MigrateDeviceModelUseCase
import u9.GetTCSUseCase

class LoginViewModel(
        private val loginUseCase: LoginUseCase,
        private val getSetupScreen: GetSetupScreenUseCase,
        private val loginCompassUseCase: CreateDefaultProfileUseCase,
        private val checkVersionUpdateUseCase: CheckVersionUpdateUseCase,
        private val migrateDeviceModelUseCase: MigrateDeviceModelUseCase,
        private val getTCSUseCase: GetTCSUseCase,
) : BaseViewModel() {

    private val loginStatusLazy = lazy { MutableLiveData<LoginResult>() }
    val loginStatus = loginStatusLazy.value

    private val loadingLazy = lazy { MutableLiveData<Boolean>() }
    val loading = loadingLazy.value

    /**
     * Evaluated once at construction from the global WasABI config, so later config changes are
     * not reflected. It is true when the settings items contain the ANH_PASSWORD enum's name
     * string.
     */
    val isAnhPasswordEnabled = WasABI.wamConfig.settings.items.contains(WAMElementAction.ANH_PASSWORD.name)

    private val appEventLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    fun appEventLiveData() = appEventLazy.value
    /**
     * The lazy caches its value, so this property and every appEventLiveData() call return the
     * same LiveData instance.
     */
    val appEventData = appEventLiveData()

    private val errorLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    val errorData = errorLazy.value

    private val successLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    val successData = successLazy.value

    private val navigationLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    val navigationData = navigationLazy.value

    private val profileLazy = lazy { MutableLiveData<Event<AppEvent>>() }
    val profileData = profileLazy.value

    var cancellable: Cancellable? = null

    fun login(
            username: String,
            password: String,
            stayLoggedIn: Boolean
    ) {
        // Set before the async call and cleared first thing in the callback, so loading ends
        // before the status is mapped and the version check starts.
        loading.value = true
        // The request bundles the credentials and stay-logged-in flag with the Analytics object,
        // the default client info and RequestContext. The response is handled in the trailing
        // lambda.
        loginUseCase.getDataAsync(
                params = LoginUseCase.LoginRequest(
                        username,
                        password,
                        stayLoggedIn,
                        Analytics,
                        ClientInfoProvider.DEFAULT,
                        RequestContext
                )) { response: WasABIResponse ->
            loading.value = false
            // Maps the login status to the result handed on after the version check
            val result = when (response.requestStatus as WAMLoginStatusCode) {
                // The three success codes all collapse to SUCCESS with no message key, so callers
                // cannot tell them apart from the result.
                WAMLoginStatusCode.SUCCESS_NO_PROFILE,
                WAMLoginStatusCode.SUCCESS_WITH_PROFILE,
                WAMLoginStatusCode.TERMINAL_ALREADY_REGISTERED -> LoginResult(ResultType.SUCCESS, null)
                // Each ERROR result carries a message key, and several keys are shared. For
                // example, USER_NOT_FOUND produces the same invalidCredentials key as
                // INVALID_CREDENTIALS, and FAILURE_OTHER_TERMINAL_IN_USE reuses notAuthenticated.
                WAMLoginStatusCode.ERROR -> LoginResult(ResultType.ERROR, "error.terminal.unknownFailure")
                // A terminal renewal gets its own TERMINAL type rather than SUCCESS or ERROR, so
                // later handling can route it separately.
                WAMLoginStatusCode.AUTHENTICATED_RENEW_TERMINAL -> LoginResult(ResultType.TERMINAL, null)
                WAMLoginStatusCode.INVALID_CREDENTIALS -> LoginResult(ResultType.ERROR, "error.login.invalidCredentials")
                WAMLoginStatusCode.USER_NOT_FOUND -> LoginResult(ResultType.ERROR, "error.login.invalidCredentials")
                WAMLoginStatusCode.USER_NOT_AUTHENTICATED -> LoginResult(ResultType.ERROR, "error.login.notAuthenticated")
                WAMLoginStatusCode.FAILURE_MAX_TERMINAL_COULD_BE_REACHED -> LoginResult(ResultType.ERROR, "error.timeout.detail")
                WAMLoginStatusCode.FAILURE_TERMINAL_COULD_NOT_BE_RECOGNIZED -> LoginResult(ResultType.ERROR, "error.terminal.invalidTerminal")
                WAMLoginStatusCode.FAILURE_OTHER_TERMINAL_IN_USE -> LoginResult(ResultType.ERROR, "error.login.notAuthenticated")
                WAMLoginStatusCode.FAILURE_RENEW_OPERATOR_UNKNOWN -> LoginResult(ResultType.ERROR, "error.login.geoblocked")
                WAMLoginStatusCode.ERROR_OPERATOR_NETWORK -> LoginResult(ResultType.ERROR, "error.login.invalidOperatorNetwork")
                // An invalid app version yields INVALID_APP with a null key, like the success
                // cases.
                WAMLoginStatusCode.ERROR_INVALID_APP_VERSION -> LoginResult(ResultType.INVALID_APP, null)
            }
            // The version check runs after every login response, whatever the mapped outcome. The
            // result reaches it only through LoginResultAction.
            checkVersionUpdateUseCase.getDataAsync(viewModelScope, null,
                    CheckVersionUpdateUseCase.CheckVersionRequest(),
                    LoginResultAction(this, result))
        }
    }

    fun createDefaultProfile(initAppEvent: AppEvent) {
        loginCompassUseCase.getDataAsync(viewModelScope, null,
                Analytics) { status ->
            if (status == WAMLoginStatusCode.SUCCESS_WITH_PROFILE) {
                // setValue must run on the main thread. On SUCCESS_WITH_PROFILE the caller's event
                // goes to appEventData.
                appEventLiveData().setValue(Event(initAppEvent))
            } else {
                // This is the same instance as errorData. Any other status posts the identical
                // event there, so observers learn the outcome from which LiveData fires, not from
                // the payload.
                errorLazy.value.value = Event(initAppEvent)
            }
        }
    }
}
