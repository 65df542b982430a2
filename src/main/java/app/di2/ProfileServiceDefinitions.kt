package app.di2

import app.login.RegisterEvent
import app.playback.SubscribedServiceNames as SubscribedServiceNamesUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import search3.SearchViewModel
import wam.quota.RecordingQuotaPercentage

/**
 * Each factory here yields a fresh instance per injection, so nothing built by them is shared
 * between consumers.
 */
val profileServiceDefinitions = module {
    // The four get() calls fill constructor parameters by type; any missing binding fails only when
    // this view model is first requested.
    viewModel {
        SearchViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }

    factory {
        SubscribedServiceNamesUseCase(get())
    }

    factory {
        RecordingQuotaPercentage(get())
    }

    factory {
        RegisterEvent(get())
    }
}
