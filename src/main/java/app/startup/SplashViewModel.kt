/*
 * Drives the splash start as a chain of use cases, where each one starts from the success of the
 * one before. Local files are prepared, the network is checked, and the TCS of the stored or
 * anonymous user is fetched; its API list then sets the base URLs. UrlsResultHandler,
 * BaseCallbackFunction and BaseUrlsResultHandler continue with the boot configuration, the wording
 * and the login. Results reach the screen as connection events, the loading flag and an error
 * dialog whose retry reruns the step that failed.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.connection.ConnectionState
import app.navigation.Event
import app.playback.AppVersionUpdater
import app.playback.LogoutAndClearAction
import app.playback.TerminalRegistrar
import app.terminal2.ReplaceTerminalUseCase
import app.ui.base.BaseViewModel
import app.concurrent.AsyncUseCase
import app.vo.ErrorVO
import com.orange.es.wasabi.di.repositoryModule
import com.orange.es.wasabi.di.remoteModule as diRemoteModule
import com.orange.es.wasabi.di.networkModule
import com.orange.es.wasabi.refactor.data.di.remoteModule
import com.orange.es.wasabi.refactor.data.di.apiModule
import com.orange.es.wasabi.refactor.microservice.di.microserviceModule
import com.orange.es.wasabi.refactor.rtv.di.rtvModule
import com.orange.es.wasabi.refactor.superAggregator.di.saModule
import com.orange.es.wasabi.refactor.statistics.di.statsModule
import com.orange.es.wasabi.refactor.compass.di.compassModule
import com.orange.es.wasabi.refactor.pcw.di.pcwModule
import com.orange.es.wasabi.refactor.npvr.di.npvrModule
import com.orange.es.wasabi.refactor.player.di.playerModule
import com.orange.es.wasabi.refactor.mscmp.di.msCmpModule
import com.orange.es.wasabi.refactor.sessionManager.di.smModule
import app.channels.NetworkStatus
import app.channels.WamUserConfigHolder
import app.channels.WifiStatusMonitor
import app.result2.Result2
import app.terminal2.StartScreen
import app.terminal2.StartScreenUseCase
import app.vo.DialogAction
import com.orange.es.wasabi.WasABI
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import tcs.usecases.ApiUrlsUseCase
import tcs.usecases.GetTcsUseCase
import wam.config.DcsConfigFetcher

/**
 * UrlsResultHandler reaches bootUseCase through this public property. The later use cases of the
 * chain are resolved from the Koin root scope when their step runs.
 */
class SplashViewModel(
    private val initLocalFilesUseCase: AppVersionUpdater,
    val bootUseCase: DcsConfigFetcher,
    private val migrateMobileIdsUseCase: TerminalRegistrar,
    val setBaseUrlsUseCase: ApiUrlsUseCase
) : BaseViewModel(), KoinComponent {

    /**
     * Connection events, wrapped in Event; stateLiveData and connectionEvent() return this same
     * mutable object.
     */
    private val stateLiveData_ = MutableLiveData<Event<ConnectionState>>()
    val stateLiveData = stateLiveData_
    /**
     * Starts true so progress shows from creation; it is set false in onLoginResult and on a
     * wording failure in BaseUrlsResultHandler.
     */
    private val loading_ = MutableLiveData<Boolean>(true)
    val loading = loading_
    /**
     * errorLiveData, errorState and errorLiveData() all hand out this one object, so a value set
     * through any of them reaches observers of all three.
     */
    private val errorLiveData_ = MutableLiveData<ErrorVO>()
    val errorLiveData = errorLiveData_
    /** The dialog shown when the start cannot go on (its action retries). */
    val errorState = errorLiveData_

    fun connectionEvent() = stateLiveData_

    fun errorLiveData() = errorLiveData_

    /**
     * The start: local systems first, then, with no network, the no-connection screen; else the
     * TCS of the stored user (anonymous when none), whose API list sets the base URLs;
     * UrlsResultHandler goes on from there.
     */
    fun start() {
        // The chain goes on only on success; with no internet it ends at the NO_CONNECTION event,
        // before any remote call.
        AsyncUseCase.launchAsyncResult(
            initLocalFilesUseCase,
            viewModelScope,
            params = AppVersionUpdater.Params(ChannelListLoader.instance, AppDcsParams.INSTANCE),
            success = {
                if (get<WifiStatusMonitor>().networkType == NetworkStatus.NO_INTERNET) stateLiveData_.value = Event(ConnectionState.NO_CONNECTION)
                else fetchTcs()
            }
        )
    }

    /**
     * Also the retry target of its own error dialog, and where runSetup resumes. A logged user per
     * WasABI.wamConfig sends its stored details, anyone else an anonymous user. On success the TCS
     * value travels on as the user profile, together with the device language (for example "es")
     * and the serial id.
     */
    fun fetchTcs() {
        val getTcsUseCase: GetTcsUseCase = getKoin().scopeRegistry.rootScope.get()
        val user = if (WasABI.wamConfig.isUserLogged) WamUserConfigHolder.createUserDetails()
            else WamUserConfigHolder.createAnonymousUser()
        // The failure uses postValue, which hands the error to the main thread, while
        // runRootUseCase sets value directly and so must run there.
        getTcsUseCase.executeDefault(viewModelScope, GetTcsUseCase.Params(user)) { result ->
            when (result) {
                is Result2.Success -> setBaseUrlsUseCase.executeDefault(
                    viewModelScope,
                    ApiUrlsUseCase.Params(result.value.apis),
                    UrlsResultHandler(this, Locale.getDefault().language, result.value, AppDcsParams.INSTANCE.serialId)
                )
                is Result2.Failure -> errorState.postValue(ErrorVO(
                    title = WasABI.getWordingString("error.initApp"),
                    action = DialogAction.RETRY,
                    handleAction = { fetchTcs() }
                ))
            }
        }
    }

    /** After a login with the stored session: the start screen decides where the app opens. */
    fun onLoginResult(loggedIn: Boolean) {
        // Loading ends before either branch, so a failed login shows the disconnected state rather
        // than progress.
        loading.value = false
        if (loggedIn) runRootUseCase() else stateLiveData_.value = Event(ConnectionState.DISCONNECT)
    }

    fun runRootUseCase() {

        val rootUseCase: ReplaceTerminalUseCase = getKoin().scopeRegistry.rootScope.get()

        // Terminal replacement runs first, and only its success asks StartScreenUseCase where to
        // open; a failure shows a retry dialog that reruns this method.
        rootUseCase.executeDefault(viewModelScope, ReplaceTerminalUseCase.Params(AppDcsParams.INSTANCE)) { result ->
            when (result) {
                is Result2.Success -> getKoin().scopeRegistry.rootScope.get<StartScreenUseCase>()
                    .executeDefault(viewModelScope, Unit) { screen ->
                        // The first install (a main member still on the default PIN) opens in login.
                        val home = screen is Result2.Success && screen.value == StartScreen.HOME
                        // Anything but a successful HOME gives CONNECTING: Success(HOME) gives
                        // CONNECT, while a Failure or any other screen gives CONNECTING.
                        stateLiveData_.value = Event(if (home) ConnectionState.CONNECT else ConnectionState.CONNECTING)
                    }
                is Result2.Failure -> errorState.value = ErrorVO(
                    title = WasABI.getWordingString("error.initApp"),
                    action = DialogAction.RETRY,
                    handleAction = { runRootUseCase() }
                )
            }
        }
    }

    /**
     * Clears the session, then restarts at fetchTcs, skipping the local file setup and the network
     * check done by start.
     */
    fun runSetup() {
        val setup : LogoutAndClearAction = getKoin().scopeRegistry.rootScope.get()
        AsyncUseCase.launchAsyncResult(setup, viewModelScope, params = LogoutAndClearAction.Params(AppDcsParams.INSTANCE, ChannelListLoader.instance), success = { fetchTcs() })
    }

    companion object {
        /**
         * Adds fifteen modules to the running Koin context, with the two remote modules told apart
         * by the diRemoteModule alias; BaseCallbackFunction calls this before resolving the
         * wording use case.
         */
        fun loadKoinModules() {
            loadKoinModules(
                listOf(
                    repositoryModule,
                    diRemoteModule,
                    networkModule,
                    remoteModule,
                    apiModule,
                    microserviceModule,
                    rtvModule,
                    saModule,
                    statsModule,
                    compassModule,
                    pcwModule,
                    npvrModule,
                    playerModule,
                    msCmpModule,
                    smModule
                )
            )
        }
    }
}
