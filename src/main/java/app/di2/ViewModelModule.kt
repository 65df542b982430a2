package app.di2

import app.startup.NotificationViewModel
import norvaren.PinCheckViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import toolbar.actions.ToolbarActionBase
import viewmodel.LazyLiveDataViewModel
import app.settings.SettingsEntryViewModel
import channels.presentation.ChannelsViewModel
import norvaren.NorvaRenViewModel
import app.startup2.StartupViewModel
import devices.AccountSettingsViewModel
import app.consent.ConsentViewModel
import app.startup.SplashViewModel
import app.devices.viewmodel.DeviceSettingsViewModel
import app.settings.SettingsViewModel

/**
 * The current view model of every screen, each a factory at the root scope (the module body of
 * androidx.compose.animation.core.v0_2, case 5, as plain Koin definitions).
 */
object ViewModelModule {

    val module = module {
        factoryOf(::NotificationViewModel)
        factoryOf(::PinCheckViewModel)
        factoryOf(::ToolbarActionBase)
        factoryOf(::LazyLiveDataViewModel)
        factoryOf(::NorvaRenViewModel)
        factoryOf(::ChannelsViewModel)
        factoryOf(::SettingsEntryViewModel)
        // The two handler maps share one type; the qualifiers tell them apart.
        factory {
            SettingsViewModel(
                get(),
                get(),
                get(named("MAP_CHANGE_HANDLERS")),
                get(named("MAP_LOAD_HANDLERS")),
                get()
            )
        }
        factoryOf(::StartupViewModel)
        factoryOf(::AccountSettingsViewModel)
        factoryOf(::ConsentViewModel)
        factoryOf(::SplashViewModel)
        factoryOf(::DeviceSettingsViewModel)
    }

}
