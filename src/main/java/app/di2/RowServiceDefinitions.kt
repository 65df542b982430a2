package app.di2

import app.catalog2.TeamInfoUseCase
import app.home.viewmodel.SortedRecordingsViewModel
import app.playback.UpdateFavoriteChannelsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds a sorted recordings view model with nine resolved dependencies, and two
 * use case factories that each build a new instance per request.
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
        TeamInfoUseCase(get())
    }

    factory {
        // This constructor takes no arguments, so the factory resolves nothing from the graph.
        UpdateFavoriteChannelsUseCase()
    }
}
