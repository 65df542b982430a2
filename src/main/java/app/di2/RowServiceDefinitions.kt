package app.di2

import app.playback.UpdateFavoriteChannelsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Nine dependencies are resolved by type per view model instance; an unbound type throws on first
 * request.
 */
val rowServiceDefinitions = module {



    factory {
        // It takes no dependencies, yet a new instance is still made on each request.
        UpdateFavoriteChannelsUseCase()
    }
}
