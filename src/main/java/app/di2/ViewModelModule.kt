/*
 * Registers the screens' view models, along with two settings handler maps, in one Koin module.
 * Most entries use factoryOf, while some are written out with get() calls or named lookups. The
 * SettingsViewModel factory ties the module together: it pulls the change-handler map and the
 * load-handler map by qualifier, and those maps in turn resolve their handlers from other
 * definitions. The maps are singles, so they and the handlers inside them are created once and
 * shared by every SettingsViewModel.
 */
package app.di2

import app.player.viewmodel.PlayerViewModel
import app.scene.ProgramGuideViewModel
import castviewmodel.ChromeCastViewModel
import epg.guide.EpgGuideViewModel
import app.startup.NotificationViewModel
import norvaren.PinCheckViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModel
import app.contentdetail.viewmodel.ContentDetailViewModel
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
import app.actions3.AboutSettingsProvider
import app.actions3.ActionHandler
import app.home.HomeViewModel
import app.profile.ProfileViewModel
import app.settings.profile.OnlyWifiDownloadSaver
import app.settings.profile.SetPlayVideosWithWifiAction
import app.settings.profile.SettingsComponentsLoader
import app.settings.profile.UpdateAutoPreviewAction
import app.settings.profile.UpdateRecommendationsProfileAction
import app.settings.profile.UpdateSelectedProfileAction
import appconfig.AppConfigViewModel
import profiles.selection.ProfilesViewModel
import profiles.selection.ProfileSelectionViewModel
import toolbar.actions.DownloadsViewModel
import teams.TeamSelectionViewModel
import app.nrs.NrsViewModel
import app.actions3.FavouriteTeamSettingsLoader
import app.actions3.FollowUpAction
import app.actions3.ModalOpeningHandler
import app.actions3.AudioSubtitlesSettingsLoader
import app.actions3.AboutAppInfoProvider
import settings.downloads.DownloadDelayer
import settings.downloads.WifiSettingsProvider
import settings.usecase.GetPinChangeUseCase
import settings.usecase.UpdateParentalLevelAction
import settings.usecase.UpdatePinOnExitAction
import settings.usecase.SetLockExitKidsAction
import settings.usecase.ParentalControlSettingsBuilder
import app.actions3.FeatureViewModel
import app.actions3.ProfileUpdateHandler
import app.actions3.ChannelManagementSettingsLoader
import app.actions3.OttCatalogToggleHandler
import app.actions3.OttCatalogSettingsLoader

/**
 * The current view model of every screen, each a factory at the root scope (the module body of
 * androidx.compose.animation.core.ViewModelModuleSwitchLambda, case 5, as plain Koin definitions).
 */
object ViewModelModule {

    /**
     * The module lambda only records definitions; no view model or map is built until something
     * resolves it. A missing dependency therefore shows up at lookup time, not when the module is
     * loaded.
     */
    val module = module {
        // factoryOf calls the referenced constructor with one get() per parameter. These lines
        // need no change when a constructor gains a parameter, as long as Koin can resolve its
        // type.
        factoryOf(::NotificationViewModel)
        factoryOf(::PinCheckViewModel)
        factoryOf(::ToolbarActionBase)
        factoryOf(::LazyLiveDataViewModel)
        factoryOf(::NorvaRenViewModel)
        // The PIN settings' view model (the body of KoinDefinitionSetG case 0), which PinSettingsScreen and PinConfigScreen resolve.
        factory { app.norvaren.ui.NorvaRenViewModel(get(), get(), get(), get()) }
        factoryOf(::ChannelsViewModel)
        factoryOf(::SettingsEntryViewModel)
        // The two handler maps share one type; the qualifiers tell them apart.
        factory {
            // Both maps register under the erased Map class, so these strings must equal the
            // qualifiers on the single definitions below exactly. A mismatch makes the lookup fail
            // when a SettingsViewModel is built.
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
        // factoryOf takes at most 22 parameters; HomeViewModel's 29 are resolved by type.
        factory {
            HomeViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        factoryOf(::ProfileViewModel)
        // 32 parameters, resolved by type.
        viewModel {
            // This is the only entry in this module declared with Koin's viewModel DSL rather than
            // factory or factoryOf.
            ContentDetailViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get()
            )
        }
        factoryOf(::AppConfigViewModel)
        factoryOf(::ProfilesViewModel)
        factoryOf(::ProfileSelectionViewModel)
        factoryOf(::DownloadsViewModel)
        factoryOf(::TeamSelectionViewModel)
        factoryOf(::NrsViewModel)
        factoryOf(::ProgramGuideViewModel)
        factoryOf(::PlayerViewModel)
        factoryOf(::EpgGuideViewModel)
        factoryOf(::ChromeCastViewModel)
        // This is a different class from the settings.usecase.SubscriptionsViewModel that
        // ChannelDefinitions builds without arguments.
        factory { app.subscriptions.ui2.SubscriptionsViewModel(get(), get(), get(), get()) }
        // The settings detail screen's handlers by the item or component key they serve (the maps
        // of androidx.compose.foundation.lazy.SettingsHandlerDefinitions, case 3, and MenuDefinitions, case 0).
        single<Map<String, ActionHandler>>(named("MAP_CHANGE_HANDLERS")) {
            // The map is built once, on its first lookup, because it is a single. The handlers
            // fetched with get() are resolved at that moment and then shared for the life of the
            // Koin context, even where their own definitions are factories. Two entries construct
            // ModalOpeningHandler directly with a follow-up action instead of resolving one.
            // Map.get returns null for a key not listed.
            mapOf(
                "audio" to get<FeatureViewModel>(),
                "subtitles" to get<ProfileUpdateHandler>(),
                "modify_favourite_team" to ModalOpeningHandler(FollowUpAction.OpenTeamSelectionModal),
                "favorite_channels" to ModalOpeningHandler(FollowUpAction.OpenChannelsManagementSelectionModal),
                "auto_play" to get<UpdateSelectedProfileAction>(),
                "recommendations" to get<UpdateRecommendationsProfileAction>(),
                "auto_preview" to get<UpdateAutoPreviewAction>(),
                "play_videos_with_wifi" to get<SetPlayVideosWithWifiAction>(),
                "rentAndPurchase" to get<UpdatePinOnExitAction>(),
                "lockExitKids" to get<SetLockExitKidsAction>(),
                "parentalLevel" to get<UpdateParentalLevelAction>(),
                "changePin" to get<GetPinChangeUseCase>(),
                "download_only_with_wifi" to get<OnlyWifiDownloadSaver>(),
                "downloadManagement" to get<DownloadDelayer>(),
                "accessMoreContent" to get<OttCatalogToggleHandler>()
            )
        }
        // Its keys are the same names MenuDefinitions passes as qualifiers. downloadManagement and
        // accessMoreContent appear in both maps, so one settings key can have both a loader here
        // and a change handler in the other map.
        single<Map<String, AboutSettingsProvider>>(named("MAP_LOAD_HANDLERS")) {
            mapOf(
                "audioAndSubtitles" to get<AudioSubtitlesSettingsLoader>(),
                "aboutApp" to get<AboutAppInfoProvider>(),
                "myFavoriteTeam" to get<FavouriteTeamSettingsLoader>(),
                "channelsManage" to get<ChannelManagementSettingsLoader>(),
                "contents" to get<SettingsComponentsLoader>(),
                "pinAndParentalControls" to get<ParentalControlSettingsBuilder>(),
                "downloadManagement" to get<WifiSettingsProvider>(),
                "accessMoreContent" to get<OttCatalogSettingsLoader>()
            )
        }
    }

}
