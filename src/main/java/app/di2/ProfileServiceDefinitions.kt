package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each factory here yields a fresh instance per injection, so nothing built by them is shared
 * between consumers.
 */
val profileServiceDefinitions = module {



}
