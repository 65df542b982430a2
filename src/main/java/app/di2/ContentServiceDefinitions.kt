package app.di2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import devices.AccountSettingsViewModel

/**
 * Every definition here is a factory or view model, so no instance outlives its consumer through
 * this module.
 */
val contentServiceDefinitions = module {
    viewModel {
        AccountSettingsViewModel(get(), get(), get(), get())
    }



}
