package app.di2

import app.player.viewmodel.PlayerAdViewModel
import app.subscription.IsOfferSubscribedUseCase
import app.playback.IdentityContentResolver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module that binds PlayerAdViewModel and two factories. The offer subscription check
 * resolves three dependencies for each new instance.
 */
val sessionServiceDefinitions = module {
    viewModel {
        PlayerAdViewModel(get())
    }

    factory {
        IsOfferSubscribedUseCase(get(), get(), get())
    }

    factory {
        IdentityContentResolver(get())
    }
}
