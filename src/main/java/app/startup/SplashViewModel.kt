package app.startup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.connection.ConnectionState
import devices.StateReducerLambda
import app.navigation.Event
import app.playback.AppVersionUpdater
import app.playback.LogoutAndClearAction
import app.playback.TerminalRegistrar
import app.terminal2.ReplaceTerminalUseCase
import app.ui.base.BaseViewModel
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
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import tcs.usecases.ApiUrlsUseCase
import wam.config.DcsConfigFetcher

/**
 * Drives the splash startup chain: URL result, boot config, module loading, wording, then login,
 * with failures reported through contentSource.
 */
class SplashViewModel(
    private val initLocalFilesUseCase: AppVersionUpdater,
    val bootUseCase: DcsConfigFetcher,
    private val migrateMobileIdsUseCase: TerminalRegistrar,
    private val setBaseUrlsUseCase: ApiUrlsUseCase
) : BaseViewModel(), KoinComponent {

    /**
     * Each connection state is wrapped in an Event.
     */
    private val stateLiveData_ = MutableLiveData<Event<ConnectionState>>()
    val stateLiveData = stateLiveData_
    /**
     * Starts as true so the splash shows loading until a handler in the chain sets it false.
     */
    private val loading_ = MutableLiveData<Boolean>(true)
    val loading = loading_
    private val errorLiveData_ = MutableLiveData<ErrorVO>()
    val errorLiveData = errorLiveData_

    fun runRootUseCase() {

        // Resolved from the Koin root scope at call time rather than through the constructor.
        val rootUseCase: ReplaceTerminalUseCase = getKoin().scopeRegistry.rootScope.get()

        // The numeric argument is passed to ActionHandler as given; the other handlers in this
        // chain take 3 and 4.
        rootUseCase.executeDefault(viewModelScope, ReplaceTerminalUseCase.Params(AppDcsParams.instance), ActionHandler(this,5))
    }

    fun runSetup() {
        val setup : LogoutAndClearAction = getKoin().scopeRegistry.rootScope.get()
        setup.launchAsyncResult(viewModelScope, params = LogoutAndClearAction.LogoutParams(AppDcsParams.instance, ChannelListLoader.instance), callback = StateReducerLambda(this,4))
    }

    companion object {
        /**
         * Loads every listed module into the running Koin context. BaseCallbackFunction calls this
         * each time a boot config result arrives.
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
