/*
 * Koin module that binds one account view model and three use cases. Each get() fills a
 * constructor argument by type from whichever modules are loaded.
 */
package app.di2

import app.home.viewmodel.AccountViewModel
import app.subscription.NasBlockedDataUseCase
import app.terminal2.ReplaceTerminalUseCase
import app.playback.VideoPlaybackUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val apiServiceDefinitions = module {
    viewModel {
        AccountViewModel(get())
    }

    // A factory builds a new instance on every request, so no caller shares one.
    factory {
        NasBlockedDataUseCase(get())
    }

    factory {
        ReplaceTerminalUseCase(get())
    }

    factory {
        // All seven arguments must have bindings, or resolution fails on first request.
        VideoPlaybackUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
