package app.di2

import app.subscription.AddOttCatalogUseCase
import devices.AccountSettingsViewModel
import app.playback.ContentIdMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds an account settings view model with four resolved dependencies, and two
 * factories that create a new instance each time they are requested.
 */
val contentServiceDefinitions = module {
    viewModel {
        AccountSettingsViewModel(get(), get(), get(), get())
    }

    factory {
        AddOttCatalogUseCase(get())
    }

    factory {
        ContentIdMapper(get())
    }
}
