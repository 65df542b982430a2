package app.di2

import app.playback.UpdateFavoriteChannelsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.home.viewmodel.SortedRecordingsViewModel

/**
 * Nine dependencies are resolved by type per view model instance; an unbound type throws on first
 * request.
 */
val rowServiceDefinitions = module {
    viewModel {
        SortedRecordingsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        // It takes no dependencies, yet a new instance is still made on each request.
        UpdateFavoriteChannelsUseCase()
    }
}
