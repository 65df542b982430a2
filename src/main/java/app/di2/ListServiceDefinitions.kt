package app.di2

import download2.SetPlayingInfoAction
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Factories here create a fresh instance per injection; the view model lives as long as its owner.
 */
val listServiceDefinitions = module {



    factory {
        SetPlayingInfoAction(get())
    }
}
