package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.subscription.IsOfferSubscribedUseCase
import app.playback.IdentityContentResolver
import app.player.viewmodel.PlayerAdViewModel

/**
 * The view model is scoped to its owner's lifecycle, while the two factories are rebuilt on every
 * request.
 */
val sessionServiceDefinitions = module {
    factory {
        IsOfferSubscribedUseCase(get(), get(), get())
        IdentityContentResolver(get())
    }
    viewModel {
        PlayerAdViewModel(get())
    }
}
