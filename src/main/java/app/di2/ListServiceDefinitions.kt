package app.di2

import app.browse.GridUseCase
import download2.SetPlayingInfoAction
import app.profile3.UpdateProfileSettingsUseCase
import app.subscriptions.SubscriptionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds a subscriptions view model and three factories. The grid use case
 * resolves five dependencies and the profile settings use case resolves two.
 */
val listServiceDefinitions = module {
    viewModel {
        SubscriptionsViewModel(get())
    }

    factory {
        UpdateProfileSettingsUseCase(get(), get())
    }

    factory {
        GridUseCase(get(), get(), get(), get(), get())
    }

    factory {
        SetPlayingInfoAction(get())
    }
}
