package modules

import app.epg.alert2.InsertAlertUseCase
import app.epg.alert2.ToggleAlertUseCase
import analytics3.AnalyticsTracker
import app.auth.LoginRepository
import app.auth.LoginUseCase
import calendar.days.CalendarDaysProvider
import app.usecases.GetOttCatalogsUseCase
import channel.ChannelFavoritesUseCase
import channel.ChannelLineupLoader
import channel.ChannelListCategoriesRepository
import calendar.days.ChannelProgramsUseCase
import channel.ChannelRepository
import channel.GetChannelLineUpItemsUseCase
import app.channel.command.GetChannelsCommand
import channel.PlaybackDirection
import app.channel.command.UpdateChannelCommand
import channel.ZappingStateRepository
import config.ConfigRepository
import download2.AddDownloadAction
import download2.GetAllDownloadsAction
import download2.GetCompleteDownloadsAction
import download2.GetDownloadByIdAction
import download2.GetDownloadLimitsAction
import download2.GetDownloadsListAction
import download2.GetUncompletedDownloadsAction
import download2.GetVideoDownloadInfoAction
import download2.RefreshDownloadTicketsAction
import download2.RemoveDownloadByIdAction
import download2.SetDownloadInfoAction
import download2.SetDownloadStateAction
import download2.SetDownloadingInfoAction
import download2.SetLicenseEndDateAction
import download2.SetPlayingInfoAction
import household.subscriptions.GetHouseholdSubscriptionsUseCase
import app.notifications2.DeleteNotification
import app.notifications2.InsertNotification
import player.PageLaunch
import app.usecases.AreProfilesActiveUseCase
import app.usecases.GetLockExitKidsProfileUseCase
import app.profile3.GetProfileImageIndexUseCase
import app.usecases.SetLockExitKidsProfileUseCase
import app.elements.GetRecordingByProgramIdUseCase
import recording.GetRecordingMediaUseCase
import recording.GetRecordingsStateUseCase
import recording.IsLiveRecordingUseCase
import app.recording2.RecordingOrder
import search.SimilarProgramsProvider
import terminal.CurrentTerminalUseCase
import terminal.PrivateTerminalRegistrar
import app.playback.AdImageFetcher
import app.playback.AdUrlResolver
import app.usecases.AddOttCatalogUseCase
import app.playback.AppVersionUpdater
import app.playback.ChannelCategoriesUseCase
import app.playback.ChannelDataFetcher
import app.playback.ChannelLineUpItemUseCase
import app.playback.ChannelRefreshUseCase
import app.playback.ClearUserPropertyUseCase
import app.playback.ContentChannelUseCase
import app.playback.ContentIdMapper
import app.playback.ContentIdResolver
import app.playback.CredentialsRestorer
import app.playback.CustomerInfoFetcher
import app.playback.DeepLinkResolver
import app.playback.DeleteWatchingContentAction
import app.feature.EligibilityStatusUseCase
import app.usecases.GetClientDataOptinReminderUseCase
import usecase.GetContributorsDetailsUseCase
import app.playback.GetCurrentProgramUseCase
import app.playback.GetExtendedProgramUseCase
import app.playback.GetOrderVideoUseCase
import app.playback.GetProgramUseCase
import app.playback.GetRecordingByIdUseCase
import app.playback.GetSearchRecommendationsUseCase
import app.playback.GetVideoForPlayback
import app.playback.HouseholdFetcher
import app.playback.IdentityContentIdResolver
import app.playback.IdentityContentResolver
import app.playback.InfoMatchLogic
import app.playback.InstallationIdUseCase
import app.feature.KeyLookupUseCase
import app.playback.LivePlayerInfoUseCase
import app.playback.LogClientEventUseCase
import app.playback.LogoutAndClearAction
import app.playback.OrderVideoUseCase
import app.playback.PlaybackPositionLogic
import app.playback.PlaybackStatusProvider
import app.playback.PlaybackUseCase
import app.playback.PlayerInfoFetcher
import app.playback.PreviewInfoUseCase
import app.playback.PricingMatrixUseCase
import app.playback.ProfileStatusFetcher
import app.playback.PushTokenFetcher
import app.playback.RecordingDeletionUseCase
import app.playback.RecordingEventUseCase
import app.playback.RefreshChannelsUseCase
import app.playback.RegisterPushTokenUseCase
import app.playback.RegisterTerminalUseCase
import app.usecases.RemoveOttCatalogUseCase
import app.playback.RequestSuccessChecker
import app.playback.ReversedChannelListUseCase
import app.playback.SearchContentsUseCase
import app.playback.SearchExplorer
import app.playback.SearchFiltersUseCase
import usecase.SearchProgramsUseCase
import app.playback.SearchResultsUseCase
import usecase.SendStatusCheck
import app.usecases.SetLastReminderOptinUseCase
import app.playback.SubscribedPackagesFetcher
import app.playback.SubscribedServiceNames
import app.playback.TerminalRegistrar
import app.playback.UnregisterTerminalUseCase
import app.usecases.UpdateClientAnalyticsDevicesUseCase
import app.playback.UpdateFavoriteChannelsUseCase
import app.playback.UpdateNorvaRenUseCase
import app.playback.UpdateRecordingProgressUseCase
import app.playback.UserActionUseCase
import app.playback.UserInfoProvider
import app.playback.UserUseCase
import app.playback.VersionCheckUseCase
import app.playback.VideoPlaybackUseCase
import app.playback.AddToWishListAction
import app.playback.WishListSyncUseCase
import app.playback.WishListUpdater
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin module that wires the app's use cases, repositories, fetchers and actions. Each binding is
 * resolved by type, so a class may be registered only once here. A second factoryOf or singleOf
 * for the same type in this module or any other loaded module fails at start-up unless overriding
 * is allowed.
 */
object AppModule {
    /**
     * factoryOf and singleOf take a constructor reference and resolve every constructor parameter
     * with get(). Adding a parameter to any of these classes needs a matching binding somewhere in
     * the loaded modules. Without one, the failure surfaces only when that type is first
     * requested, not when the module is loaded.
     */
    val module = module {
        // Everything declared with factoryOf is built fresh on every injection. Any field inside
        // these classes is therefore private to the one object that received it. State that must
        // be shared belongs in a singleOf binding or in a dependency that is itself a singleton.
        factoryOf(::AdImageFetcher)
        factoryOf(::AdUrlResolver)
        // ConfigRepository, LoginRepository and the channel repositories further down are
        // factories, not singletons. Each consumer receives a separate instance, so any cache kept
        // in a field of the repository object is not shared. Changing one of these to singleOf
        // would change who sees which data.
        factoryOf(::ConfigRepository)
        factoryOf(::AnalyticsTracker)
        factoryOf(::LoginRepository)
        factoryOf(::LoginUseCase)
        factoryOf(::AppVersionUpdater)
        factoryOf(::GetLockExitKidsProfileUseCase)
        factoryOf(::SetLockExitKidsProfileUseCase)
        factoryOf(::AreProfilesActiveUseCase)
        factoryOf(::GetChannelsCommand)
        factoryOf(::UpdateChannelCommand)
        factoryOf(::ChannelLineupLoader)
        // PageLaunch and PlaybackDirection are registered as ordinary factories even though they
        // come from other packages. That requires their constructors to be public and every
        // parameter to be resolvable from the loaded modules.
        factoryOf(::PageLaunch)
        factoryOf(::ChannelCategoriesUseCase)
        factoryOf(::ChannelDataFetcher)
        factoryOf(::ChannelLineUpItemUseCase)
        factoryOf(::ChannelRefreshUseCase)
        factoryOf(::ClearUserPropertyUseCase)
        factoryOf(::ContentChannelUseCase)
        factoryOf(::ContentIdMapper)
        factoryOf(::ContentIdResolver)
        factoryOf(::CredentialsRestorer)
        factoryOf(::CustomerInfoFetcher)
        factoryOf(::DeepLinkResolver)
        factoryOf(::DeleteWatchingContentAction)
        factoryOf(::GetContributorsDetailsUseCase)
        // PlaybackStatusProvider is the only singleton in this module. Every consumer shares one
        // instance and whatever state it holds for the life of the Koin context. Turning it into a
        // factory would give each caller its own copy, so status written by one would no longer be
        // visible to another.
        singleOf(::PlaybackStatusProvider)
        factoryOf(::GetCurrentProgramUseCase)
        factoryOf(::GetExtendedProgramUseCase)
        factoryOf(::GetOrderVideoUseCase)
        factoryOf(::GetProgramUseCase)
        factoryOf(::GetRecordingByIdUseCase)
        factoryOf(::GetSearchRecommendationsUseCase)
        factoryOf(::GetVideoForPlayback)
        factoryOf(::RecordingOrder)
        factoryOf(::GetRecordingByProgramIdUseCase)
        factoryOf(::HouseholdFetcher)
        factoryOf(::GetProfileImageIndexUseCase)
        factoryOf(::IdentityContentIdResolver)
        factoryOf(::SimilarProgramsProvider)
        factoryOf(::IdentityContentResolver)
        factoryOf(::InfoMatchLogic)
        factoryOf(::InstallationIdUseCase)
        factoryOf(::LivePlayerInfoUseCase)
        factoryOf(::LogClientEventUseCase)
        factoryOf(::LogoutAndClearAction)
        factoryOf(::OrderVideoUseCase)
        factoryOf(::PlaybackPositionLogic)
        factoryOf(::PlaybackUseCase)
        factoryOf(::PlayerInfoFetcher)
        factoryOf(::PreviewInfoUseCase)
        factoryOf(::InsertAlertUseCase)
        factoryOf(::ToggleAlertUseCase)
        factoryOf(::DeleteNotification)
        factoryOf(::PricingMatrixUseCase)
        factoryOf(::ProfileStatusFetcher)
        factoryOf(::InsertNotification)
        factoryOf(::PushTokenFetcher)
        factoryOf(::RecordingDeletionUseCase)
        factoryOf(::RecordingEventUseCase)
        factoryOf(::RefreshChannelsUseCase)
        factoryOf(::RegisterPushTokenUseCase)
        factoryOf(::RegisterTerminalUseCase)
        factoryOf(::RequestSuccessChecker)
        factoryOf(::GetHouseholdSubscriptionsUseCase)
        factoryOf(::ReversedChannelListUseCase)
        factoryOf(::SearchContentsUseCase)
        factoryOf(::SearchExplorer)
        factoryOf(::SearchFiltersUseCase)
        factoryOf(::SearchProgramsUseCase)
        factoryOf(::SearchResultsUseCase)
        factoryOf(::SubscribedPackagesFetcher)
        factoryOf(::SubscribedServiceNames)
        factoryOf(::TerminalRegistrar)
        factoryOf(::UnregisterTerminalUseCase)
        factoryOf(::UpdateFavoriteChannelsUseCase)
        factoryOf(::UpdateNorvaRenUseCase)
        factoryOf(::ChannelProgramsUseCase)
        factoryOf(::UpdateRecordingProgressUseCase)
        factoryOf(::PrivateTerminalRegistrar)
        factoryOf(::AddToWishListAction)
        factoryOf(::WishListUpdater)
        factoryOf(::WishListSyncUseCase)
        factoryOf(::CurrentTerminalUseCase)
        factoryOf(::UserActionUseCase)
        factoryOf(::UserInfoProvider)
        factoryOf(::UserUseCase)
        factoryOf(::VersionCheckUseCase)
        factoryOf(::CalendarDaysProvider)
        factoryOf(::VideoPlaybackUseCase)
        factoryOf(::SendStatusCheck)
        factoryOf(::GetOttCatalogsUseCase)
        factoryOf(::AddOttCatalogUseCase)
        // The download actions are all factories, so each call site gets its own action object.
        // Any coordination between them, such as state changes made by SetDownloadStateAction
        // being seen by GetAllDownloadsAction, has to go through shared dependencies rather than
        // through the actions themselves.
        factoryOf(::AddDownloadAction)
        factoryOf(::GetAllDownloadsAction)
        factoryOf(::GetCompleteDownloadsAction)
        factoryOf(::GetDownloadByIdAction)
        factoryOf(::GetDownloadLimitsAction)
        factoryOf(::GetDownloadsListAction)
        factoryOf(::GetUncompletedDownloadsAction)
        factoryOf(::GetVideoDownloadInfoAction)
        factoryOf(::RefreshDownloadTicketsAction)
        factoryOf(::RemoveDownloadByIdAction)
        factoryOf(::SetDownloadStateAction)
        factoryOf(::SetDownloadInfoAction)
        factoryOf(::SetDownloadingInfoAction)
        factoryOf(::SetPlayingInfoAction)
        factoryOf(::SetLicenseEndDateAction)
        factoryOf(::KeyLookupUseCase)
        factoryOf(::GetClientDataOptinReminderUseCase)
        factoryOf(::RemoveOttCatalogUseCase)
        factoryOf(::GetRecordingsStateUseCase)
        // Order inside this block does not affect resolution. Koin looks bindings up lazily by
        // type, so a dependency may be declared after the class that needs it.
        factoryOf(::PlaybackDirection)
        factoryOf(::ChannelFavoritesUseCase)
        factoryOf(::IsLiveRecordingUseCase)
        factoryOf(::GetChannelLineUpItemsUseCase)
        factoryOf(::ChannelRepository)
        factoryOf(::ChannelListCategoriesRepository)
        factoryOf(::ZappingStateRepository)
        factoryOf(::GetRecordingMediaUseCase)
        factoryOf(::SetLastReminderOptinUseCase)
        factoryOf(::UpdateClientAnalyticsDevicesUseCase)
        factoryOf(::EligibilityStatusUseCase)
    }
}
