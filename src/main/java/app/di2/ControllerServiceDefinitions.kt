package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin checks bindings lazily, so a wrong parameter type here surfaces at first resolution, not at
 * startup.
 */
val controllerServiceDefinitions = module {



}
