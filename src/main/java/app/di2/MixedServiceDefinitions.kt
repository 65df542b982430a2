package app.di2

import app.feature.NrsUseCase
import app.recording2.RecordingContent
import app.subscription.HouseholdDataUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import norvaren.NorvaRenViewModel

/**
 * Koin module that binds NorvaRenViewModel and three factory use cases. The view model and
 * NrsUseCase each resolve three dependencies by type, and the other two resolve one.
 */
val mixedServiceDefinitions = module {

    viewModel {
        NorvaRenViewModel(get(), get(), get())
    }

    factory {
        HouseholdDataUseCase(get())
    }

    factory {
        RecordingContent(get())
    }

    factory {
        NrsUseCase(get(), get(), get())
    }
}
