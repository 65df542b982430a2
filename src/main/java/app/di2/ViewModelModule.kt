package app.di2

import app.callbacks.ShareDeepLinkViewModel
import app.consent.ConsentViewModel
import app.contentdetail.viewmodel.ContentDetailViewModel
import app.devices.viewmodel.DeviceSettingsViewModel
import app.home.HomeViewModel
import app.home.viewmodel.AccountViewModel
import app.home.viewmodel.ElementsGridViewModel
import app.home.viewmodel.ElementsRowsViewModel
import app.home.viewmodel.MyTvViewModel
import app.home.viewmodel.SortedRecordingsViewModel
import app.home2.BrowseViewModel
import app.nrs.NrsViewModel
import app.player.viewmodel.ChannelViewModel
import app.player.viewmodel.ContinueWatchingViewModel
import app.player.viewmodel.PlayerAdViewModel
import app.player.viewmodel.PlayerViewModel
import app.playerinfo.CastViewModel
import app.profile.ProfileViewModel
import app.scene.ProgramGuideViewModel
import app.selection.SceneViewModel
import app.settings.SettingsEntryViewModel
import app.settings.SettingsViewModel
import app.startup.NotificationViewModel
import app.startup.SplashViewModel
import app.startup2.StartupViewModel
import app.subscriptions.SubscriptionsViewModel
import channels.presentation.ChannelsViewModel
import devices.AccountSettingsViewModel
import epg.guide.EpgGuideViewModel
import norvaren.NorvaRenViewModel
import norvaren.PinCheckViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import profiles.selection.ProfileSelectionViewModel
import profiles.selection.ProfilesViewModel
import teams.TeamSelectionViewModel
import toolbar.actions.DownloadsViewModel
import toolbar.actions.ToolbarActionBase
import viewmodel.LazyLiveDataViewModel

/**
 * The current view model of every screen, each a factory at the root scope (the module body of
 * androidx.compose.animation.core.v0_2, case 5, as plain Koin definitions).
 */
object ViewModelModule {

    val module = module {
        factoryOf(::StartupViewModel)
        factoryOf(::AccountSettingsViewModel)
        factoryOf(::NorvaRenViewModel)
        factoryOf(::ConsentViewModel)
        factoryOf(::SplashViewModel)
        factoryOf(::NotificationViewModel)
        factoryOf(::HomeViewModel)
        factoryOf(::ChannelsViewModel)
        factoryOf(::SceneViewModel)
        factoryOf(::ProgramGuideViewModel)
        factoryOf(::TeamSelectionViewModel)
        factoryOf(::ProfileViewModel)
        factoryOf(::BrowseViewModel)
        factoryOf(::ContentDetailViewModel)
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
        factoryOf(::PinCheckViewModel)
        factoryOf(::DeviceSettingsViewModel)
        factoryOf(::ContinueWatchingViewModel)
        factoryOf(::PlayerViewModel)
        factoryOf(::PlayerAdViewModel)
        factoryOf(::NrsViewModel)
        factoryOf(::ChannelViewModel)
        factoryOf(::MyTvViewModel)
        factoryOf(::AccountViewModel)
        factoryOf(::ElementsRowsViewModel)
        factoryOf(::SortedRecordingsViewModel)
        factoryOf(::ElementsGridViewModel)
        factoryOf(::SubscriptionsViewModel)
        factoryOf(::EpgGuideViewModel)
        factoryOf(::CastViewModel)
        factoryOf(::ToolbarActionBase)
        factoryOf(::DownloadsViewModel)
        factoryOf(::LazyLiveDataViewModel)
        factoryOf(::ProfilesViewModel)
        factoryOf(::ProfileSelectionViewModel)
        factoryOf(::ShareDeepLinkViewModel)
    }

}
