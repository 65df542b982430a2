package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Resolving VideoPlaybackUseCase builds its seven dependencies anew unless those are bound
 * elsewhere as singles.
 */
val apiServiceDefinitions = module {



}
