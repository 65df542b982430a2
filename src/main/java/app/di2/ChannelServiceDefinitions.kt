package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Factories here rebuild on every request; nothing in this module is held as a single.
 */
val channelServiceDefinitions = module {



}
