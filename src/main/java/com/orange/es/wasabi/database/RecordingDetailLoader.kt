/*
 * Two callbacks share one Function1 chosen by branch. Branch 0 passes recording ids and a
 * connection to the recordings DAO helper. Any other branch handles an app configuration result
 * for the home view model. On success it maps the captured user profile and configuration to a
 * global config, stores that config and a download flag, posts the config to downloadHolder, and
 * starts collecting the selected profile once. On failure it posts null.
 */
package com.orange.es.wasabi.database

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.model3.WamAppConfiguration
import app.api.GlobalConfig
import app.home.EpgAlertLoader
import app.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import app.mapping.ContentMapper
import app.result2.Result2
import app.dto.UserProfile

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class RecordingDetailLoader(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> RecordingsDao_Impl.runWithRecordingIds(
                receiver as RecordingsDao_Impl,
                argument as List<*>,
                p1 as SQLiteConnection
            )
            else -> {
                val configurationResult = p1 as Result2<*, *>
                val viewModel = receiver as HomeViewModel
                when (configurationResult) {
                    is Result2.Success -> {
                        val wamAppConfiguration = configurationResult.value as WamAppConfiguration
                        val profileSnapshot = argument as UserProfile?
                        val globalConfig = profileSnapshot?.let { ContentMapper.toContent(it, wamAppConfiguration) }
                        viewModel.config = globalConfig
                        viewModel.hasLoaded = globalConfig != null && globalConfig.servicesDownload

                        (viewModel.downloadHolder as MutableLiveData<GlobalConfig?>).postValue(viewModel.config)
                        // the selected profile is only observed once
                        if (!viewModel.pendingLoad) {
                            // The flag is set before launching, so a later success does not start
                            // a second collector. Nothing here resets it.
                            viewModel.pendingLoad = true
                            // Collection runs on Dispatchers.IO within the view model scope, so it
                            // ends when that scope is cancelled. Failures are ignored, and each
                            // emitted profile goes to EpgAlertLoader.
                            viewModel.selectedProfileFlowUseCase.launchCollect(
                                scope = viewModel.viewModelScope,
                                dispatcher = Dispatchers.IO,
                                params = Unit,
                                onFailure = {},
                                onEachSuccess = EpgAlertLoader(viewModel, null)
                            )
                        }
                    }
                    is Result2.Failure -> {
                        (viewModel.downloadHolder as MutableLiveData<GlobalConfig?>).postValue(null)
                    }
                }
                Unit
            }
        }
    }
}
