package app.di2

import app.player.viewmodel.ChannelViewModel
import app.program.ProgramLookup
import app.subscription.OttCatalogsUseCase
import app.playback.IdentityContentIdResolver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds a channel view model with twelve dependencies resolved by type, plus
 * three factory-built helpers that are recreated on every request.
 */
val controllerServiceDefinitions = module {
    viewModel {
        // Each get() takes its type from the matching constructor parameter, so a new parameter
        // needs one more get() here.
        ChannelViewModel(
            get(),
            get(),
            get(),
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
        OttCatalogsUseCase(get())
    }

    factory {
        ProgramLookup(get())
    }

    factory {
        IdentityContentIdResolver(get())
    }
}
