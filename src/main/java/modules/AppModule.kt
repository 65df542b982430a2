/*
 * Registers the app's use cases, fetchers, actions and repositories in one Koin module, each bound
 * by its own concrete class. Every binding uses factoryOf except PlaybackStatusProvider, which
 * uses singleOf. Consumers such as SearchViewModel receive these objects through their
 * constructors. Koin builds each object only when it is asked for, then resolves that class's own
 * constructor parameters in turn. Because these are factories, two consumers of the same type hold
 * different objects. Any state they need in common must live in a singleton dependency.
 */
package modules

import app.channel.favorite.ChannelByIdUseCase
import app.usecase.VideoRecommendationUseCase
import app.usecase.PageLoader
import app.recordings.AssetEventUseCase
import app.channel.favorite.ChannelCategoryFilter
import app.recordings.ContentDetailUseCase
import app.program.ProgramLookup
import app.notifications.NoArgUseCase
import app.playback.LivePlayerInfoUseCase
import app.playback.ChannelRefreshUseCase
import app.usecases.SetLastReminderOptinUseCase
import app.usecases.GetClientDataOptinReminderUseCase
import app.playback.WishListUpdater
import app.playback.AddToWishListAction
import app.playback.UpdateRecordingProgressUseCase
import calendar.days.ChannelProgramsUseCase
import app.playback.ChannelCategoriesUseCase
import app.playback.RecordingDeletionUseCase
import app.notifications2.InsertNotification
import app.playback.ProfileStatusFetcher
import app.notifications2.DeleteNotification
import app.playback.LogClientEventUseCase
import app.recording2.RecordingOrder
import app.playback.GetOrderVideoUseCase
import app.playback.GetProgramUseCase
import app.playback.PlaybackPositionLogic
import app.playback.PlaybackUseCase
import app.playback.SearchContentsUseCase
import app.playback.SearchExplorer
import app.playback.SearchFiltersUseCase
import app.playback.SearchProgramsUseCase
import app.playback.SearchResultsUseCase
import app.playback.WishListSyncUseCase
import app.playback.DeleteWatchingContentAction
import app.playback.OrderVideoUseCase
import app.epg.alert2.InsertAlertUseCase
import app.playback.PlaybackStatusProvider
import analytics3.AnalyticsTracker
import download2.AddDownloadAction
import download2.GetDownloadByIdAction
import download2.GetDownloadLimitsAction
import download2.GetDownloadsListAction
import download2.RemoveDownloadByIdAction
import download2.SetDownloadInfoAction
import download2.SetDownloadStateAction
import download2.SetDownloadingInfoAction
import download2.SetLicenseEndDateAction
import download2.SetPlayingInfoAction
import household.subscriptions.GetHouseholdSubscriptionsUseCase
import app.profile3.GetProfileImageIndexUseCase
import app.elements.GetRecordingByProgramIdUseCase
import app.playback.ChannelDataFetcher
import app.playback.ChannelLineUpItemUseCase
import app.playback.ClearUserPropertyUseCase
import app.playback.InstallationIdUseCase
import app.feature.KeyLookupUseCase
import app.playback.PushTokenFetcher
import app.playback.RecordingEventUseCase
import app.playback.RegisterPushTokenUseCase
import app.playback.RegisterTerminalUseCase
import app.playback.ReversedChannelListUseCase
import app.playback.UpdateFavoriteChannelsUseCase
import app.playback.UserInfoProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.channel.command.GetChannelsCommand
import app.channel.command.UpdateChannelCommand
import app.playback.AdImageFetcher
import app.playback.AppVersionUpdater
import app.playback.ContentIdMapper
import app.playback.ContentIdResolver
import app.playback.CredentialsRestorer
import app.playback.CustomerInfoFetcher
import app.playback.GetCurrentProgramUseCase
import app.playback.GetExtendedProgramUseCase
import app.playback.GetRecordingByIdUseCase
import app.playback.GetSearchRecommendationsUseCase
import app.playback.IdentityContentIdResolver
import app.playback.IdentityContentResolver
import app.playback.LogoutAndClearAction
import app.playback.PlayerInfoFetcher
import app.playback.GetContributorsDetailsUseCase
import app.playback.PricingMatrixUseCase
import app.playback.TerminalRegistrar
import app.playback.UnregisterTerminalUseCase
import download2.GetAllDownloadsAction
import download2.GetCompleteDownloadsAction
import download2.GetUncompletedDownloadsAction
import app.playback.HouseholdFetcher
import app.playback.SubscribedPackagesFetcher
import app.playback.UserActionUseCase
import download2.GetVideoDownloadInfoAction
import app.auth.LoginRepository
import app.auth.LoginUseCase
import app.epg.alert2.ToggleAlertUseCase
import app.playback.RequestSuccessChecker
import app.playback.SubscribedServiceNames
import app.playback.UpdateNorvaRenUseCase
import app.playback.UserUseCase
import app.playback.VersionCheckUseCase
import app.usecases.AreProfilesActiveUseCase
import app.playback.ContentChannelUseCase
import app.playback.GetVideoForPlayback
import app.playback.PreviewInfoUseCase
import app.playback.VideoPlaybackUseCase
import app.usecases.UpdateClientAnalyticsDevicesUseCase
import download2.RefreshDownloadTicketsAction
import app.usecases.GetLockExitKidsProfileUseCase
import app.usecases.SetLockExitKidsProfileUseCase
import app.playback.InfoMatchLogic
import app.playback.RefreshChannelsUseCase
import calendar.days.CalendarDaysProvider
import app.usecases.GetOttCatalogsUseCase
import app.usecases.AddOttCatalogUseCase
import app.usecases.RemoveOttCatalogUseCase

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
        // Each factoryOf line registers only the class named by the reference, since no bind
        // option is given. A constructor parameter typed as a supertype or as an interface that
        // one of these classes implements is not matched by these bindings.
        factoryOf(::AnalyticsTracker)
        factoryOf(::ChannelDataFetcher)
        factoryOf(::ChannelLineUpItemUseCase)
        factoryOf(::ClearUserPropertyUseCase)
        factoryOf(::GetRecordingByProgramIdUseCase)
        factoryOf(::GetProfileImageIndexUseCase)
        // InstallationIdUseCase, PushTokenFetcher, RegisterPushTokenUseCase and
        // RegisterTerminalUseCase are each built fresh per injection. Which of them call each
        // other is set by their constructors, not by their order in this list.
        factoryOf(::InstallationIdUseCase)
        factoryOf(::PushTokenFetcher)
        factoryOf(::RecordingEventUseCase)
        factoryOf(::RegisterPushTokenUseCase)
        factoryOf(::RegisterTerminalUseCase)
        factoryOf(::GetOttCatalogsUseCase)
        factoryOf(::AddOttCatalogUseCase)
        factoryOf(::RemoveOttCatalogUseCase)
        factoryOf(::GetContributorsDetailsUseCase)
        // PlaybackStatusProvider is one instance for all its users (the status one writes, the others read).
        singleOf(::PlaybackStatusProvider)
        factoryOf(::GetOrderVideoUseCase)
        factoryOf(::GetProgramUseCase)
        factoryOf(::OrderVideoUseCase)
        factoryOf(::InsertAlertUseCase)
        factoryOf(::PlaybackPositionLogic)
        factoryOf(::PlaybackUseCase)
        // SearchViewModel takes SearchContentsUseCase, SearchExplorer, SearchProgramsUseCase and
        // SearchResultsUseCase in its constructor. A Koin-built SearchViewModel therefore needs
        // all four of these bindings to resolve. Each view model then holds its own instances, and
        // the jobs it cancels are the ones it started on them.
        factoryOf(::SearchContentsUseCase)
        factoryOf(::SearchExplorer)
        factoryOf(::SearchFiltersUseCase)
        factoryOf(::SearchProgramsUseCase)
        factoryOf(::SearchResultsUseCase)
        factoryOf(::WishListSyncUseCase)
        factoryOf(::DeleteWatchingContentAction)
        factoryOf(::RecordingOrder)
        factoryOf(::LogClientEventUseCase)
        factoryOf(::DeleteNotification)
        factoryOf(::ProfileStatusFetcher)
        factoryOf(::InsertNotification)
        factoryOf(::RecordingDeletionUseCase)
        factoryOf(::ChannelCategoriesUseCase)
        factoryOf(::ChannelProgramsUseCase)
        factoryOf(::UpdateRecordingProgressUseCase)
        factoryOf(::AddToWishListAction)
        // A factory's whole dependency graph is rebuilt on every injection, whenever those
        // dependencies are factories too. Work done in these constructors therefore runs once per
        // consumer, not once per app.
        factoryOf(::WishListUpdater)
        factoryOf(::ChannelRefreshUseCase)
        factoryOf(::LivePlayerInfoUseCase)
        factoryOf(::NoArgUseCase)
        factoryOf(::ProgramLookup)
        factoryOf(::ContentDetailUseCase)
        factoryOf(::ChannelCategoryFilter)
        factoryOf(::AssetEventUseCase)
        factoryOf(::PageLoader)
        factoryOf(::VideoRecommendationUseCase)
        factoryOf(::ChannelByIdUseCase)
        factoryOf(::GetClientDataOptinReminderUseCase)
        factoryOf(::SetLastReminderOptinUseCase)
        factoryOf(::GetHouseholdSubscriptionsUseCase)
        factoryOf(::ReversedChannelListUseCase)
        factoryOf(::UpdateFavoriteChannelsUseCase)
        factoryOf(::UserInfoProvider)
        // The download actions are all factories, so each call site gets its own action object.
        // Any coordination between them, such as state changes made by SetDownloadStateAction
        // being seen by GetAllDownloadsAction, has to go through shared dependencies rather than
        // through the actions themselves.
        factoryOf(::AddDownloadAction)
        factoryOf(::GetDownloadByIdAction)
        factoryOf(::GetDownloadLimitsAction)
        factoryOf(::GetDownloadsListAction)
        factoryOf(::RemoveDownloadByIdAction)
        factoryOf(::SetDownloadStateAction)
        factoryOf(::SetDownloadInfoAction)
        factoryOf(::SetDownloadingInfoAction)
        factoryOf(::SetPlayingInfoAction)
        factoryOf(::SetLicenseEndDateAction)
        factoryOf(::KeyLookupUseCase)
        factoryOf(::AdImageFetcher)
        factoryOf(::AppVersionUpdater)
        // GetChannelsCommand and UpdateChannelCommand are independent factories. A consumer that
        // injects both gets two unrelated objects, and neither one holds a reference to the other
        // unless its constructor asks for it.
        factoryOf(::GetChannelsCommand)
        factoryOf(::UpdateChannelCommand)
        factoryOf(::ContentIdMapper)
        factoryOf(::ContentIdResolver)
        factoryOf(::CredentialsRestorer)
        factoryOf(::CustomerInfoFetcher)
        factoryOf(::GetCurrentProgramUseCase)
        factoryOf(::GetExtendedProgramUseCase)
        factoryOf(::GetRecordingByIdUseCase)
        factoryOf(::GetSearchRecommendationsUseCase)
        // IdentityContentIdResolver and IdentityContentResolver are bound as separate concrete
        // classes beside ContentIdResolver and ContentIdMapper. A consumer gets exactly the class
        // its constructor names, so choosing between them happens in that constructor, not here.
        factoryOf(::IdentityContentIdResolver)
        factoryOf(::IdentityContentResolver)
        factoryOf(::LogoutAndClearAction)
        factoryOf(::PlayerInfoFetcher)
        factoryOf(::PricingMatrixUseCase)
        factoryOf(::TerminalRegistrar)
        factoryOf(::UnregisterTerminalUseCase)
        // These three download2 actions, plus GetVideoDownloadInfoAction and
        // RefreshDownloadTicketsAction below, are registered apart from the main download group.
        // They still have the same per-injection lifetime.
        factoryOf(::GetAllDownloadsAction)
        factoryOf(::GetCompleteDownloadsAction)
        factoryOf(::GetUncompletedDownloadsAction)
        factoryOf(::HouseholdFetcher)
        factoryOf(::SubscribedPackagesFetcher)
        factoryOf(::UserActionUseCase)
        factoryOf(::GetVideoDownloadInfoAction)
        // LoginRepository and LoginUseCase are factories. Each injection of LoginRepository is a
        // new object, so state kept in its fields lasts only as long as the consumer that holds
        // it.
        factoryOf(::LoginRepository)
        factoryOf(::LoginUseCase)
        factoryOf(::ToggleAlertUseCase)
        factoryOf(::RequestSuccessChecker)
        factoryOf(::SubscribedServiceNames)
        factoryOf(::UpdateNorvaRenUseCase)
        factoryOf(::UserUseCase)
        factoryOf(::VersionCheckUseCase)
        factoryOf(::AreProfilesActiveUseCase)
        factoryOf(::ContentChannelUseCase)
        factoryOf(::GetVideoForPlayback)
        factoryOf(::PreviewInfoUseCase)
        factoryOf(::VideoPlaybackUseCase)
        factoryOf(::UpdateClientAnalyticsDevicesUseCase)
        factoryOf(::RefreshDownloadTicketsAction)
        factoryOf(::GetLockExitKidsProfileUseCase)
        factoryOf(::SetLockExitKidsProfileUseCase)
        factoryOf(::InfoMatchLogic)
        factoryOf(::RefreshChannelsUseCase)
        // CalendarDaysProvider and ChannelProgramsUseCase come from the calendar.days package
        // rather than app. Koin keys bindings by the full class, so two classes that share a
        // simple name but live in different packages count as distinct bindings.
        factoryOf(::CalendarDaysProvider)
    }
}
