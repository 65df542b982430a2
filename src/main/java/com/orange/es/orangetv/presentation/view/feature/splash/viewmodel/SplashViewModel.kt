/*
 * Runs the splash screen's startup flow with injected use cases and exposes LiveData for init,
 * login status, error and navigation events. handleInitAppEvent creates the default profile. Only
 * when that yields SUCCESS_WITH_PROFILE does it check for a version update, whose result goes to
 * InitAppEventHandler, and any other status sends the event to errorEvents. The companion starts
 * device-model migration and logout, passing the view model to their handlers. All work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.orange.es.orangetv.presentation.view.feature.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.model.WAMLoginStatusCode
import ea.Analytics
import ea.ClientInfoProvider
import ea.RequestContext
import ha.Event
import h9.ReleaseCacheUseCase
import l5.launchUseCase
import le.AppEvent
import of.execute
import org.koin.core.component.KoinComponent
import pe.InitAppEventHandler
import pe.LogoutHandler
import pe.MigrateDeviceModelHandler
import rf.BootUseCase
import rf.CheckVersionUpdateUseCase
import rf.CreateDefaultProfileUseCase
import rf.InitLocalFilesUseCase
import rf.LogoutUseCase
import rf.MigrateMobileIdsUseCase
import rf.PostBootUseCase
import t9.GetSetupScreenUseCase
import t9.MigrateDeviceModelUseCase
import u9.GetTCSUseCase

class SplashViewModel(
    val initLocalFilesUseCase: InitLocalFilesUseCase,
    val bootUseCase: BootUseCase,
    val postBootUseCase: PostBootUseCase,
    val logout: LogoutUseCase,
    val migrateMobileIdsUseCase: MigrateMobileIdsUseCase,
    val getSetupScreen: GetSetupScreenUseCase,
    val loginCompassUseCase: CreateDefaultProfileUseCase,
    val checkVersionUpdateUseCase: CheckVersionUpdateUseCase,
    val migrateDeviceModelUseCase: MigrateDeviceModelUseCase,
    val getTCSUseCase: GetTCSUseCase,
    val releaseCacheUseCase: ReleaseCacheUseCase
) : BaseViewModel(), KoinComponent {

    val initEventsLazy by lazy { MutableLiveData<Event<AppEvent>>() }
    /**
     * Reading the lazy here creates it at construction, so initEvents and initEventsLazy are one
     * instance; errorEvents2 and navigationEvents2 below follow the same pattern.
     */
    val initEvents: MutableLiveData<Event<AppEvent>> = initEventsLazy

    val loginStatusLazy by lazy { MutableLiveData<Any>() }

    init {
        // Creates the LiveData together with the view model
        loginStatusLazy
    }

    val errorEventsLazy by lazy { MutableLiveData<Event<AppEvent>>() }
    val errorEvents2: MutableLiveData<Event<AppEvent>> = errorEventsLazy

    val navigationLazy by lazy { MutableLiveData<Any>() }
    val navigationEvents2: MutableLiveData<Any> = navigationLazy


    /**
     * The incoming event is passed on unchanged, either to the version check's handler or wrapped
     * in an Event on errorEventsLazy for every status other than SUCCESS_WITH_PROFILE.
     */
    fun handleInitAppEvent(initAppEvent: AppEvent) {
        loginCompassUseCase.execute(
            this.viewModelScope,
            request = Analytics,
            handler = { loginStatus: WAMLoginStatusCode ->
                when (loginStatus) {
                    WAMLoginStatusCode.SUCCESS_WITH_PROFILE -> {
                        checkVersionUpdateUseCase.execute(
                            this.viewModelScope,
                            request = CheckVersionUpdateUseCase.CheckVersionRequest(
                                Analytics
                            ),
                            handler = InitAppEventHandler(this, initAppEvent)
                        )
                    }
                    else -> errorEventsLazy.value = Event(initAppEvent)
                }
            }
        )
    }

    companion object Code {
        /**
         * Takes the view model as a parameter because the companion has no instance of its own,
         * and starts the work with launchUseCase rather than execute.
         */
        fun migrateDeviceModel(model: SplashViewModel) {
            model.migrateDeviceModelUseCase.launchUseCase(
                scope = model.viewModelScope,
                request = MigrateDeviceModelUseCase.Request(
                    analytics = Analytics
                ),
                handler = MigrateDeviceModelHandler(model)
            )
        }

        /**
         * The request bundles the ClientInfoProvider, RequestContext and Analytics objects, and
         * LogoutHandler is given the view model.
         */
        fun logoutUser(model: SplashViewModel) {
            model.logout.execute(
                scope = model.viewModelScope,
                request = LogoutUseCase.Request(
                    clientInfoProvider = ClientInfoProvider,
                    requestContext = RequestContext,
                    analytics = Analytics
                ),
                handler = LogoutHandler(model)
            )
        }

    }
}
