package app.di2

import app.favorites.FavoriteTeamsUseCase
import app.home.viewmodel.ElementsRowsViewModel
import app.playback.RefreshChannelsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds a rows view model, built from eight dependencies resolved by type, and
 * two use cases that are created anew on each request.
 */
val channelServiceDefinitions = module {
    viewModel {
        ElementsRowsViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }

    factory {
        FavoriteTeamsUseCase(get())
    }

    factory {
        RefreshChannelsUseCase(get())
    }
}
