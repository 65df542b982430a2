package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.home.viewmodel.ElementsRowsViewModel

/**
 * Factories here rebuild on every request; nothing in this module is held as a single.
 */
val channelServiceDefinitions = module {
    viewModel {
        ElementsRowsViewModel(get(), get(), get(), get(), get(), get(), get(), get())
    }
}
