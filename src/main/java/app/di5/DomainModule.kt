package app.di5

import app.analytics.wam.LoginCompassUseCase
import app.analytics.wam.LoginCompassWithProfileUseCase
import app.analytics.wam.WamEventUseCase
import app.apps.ChannelsLoader
import app.cache.tcs.GetCachedTcsAction
import app.catalog.usecase.BrowsingUseCase
import app.catalog.usecase.CurrentProgramsUseCase
import app.catalog.usecase.GetPageUseCase
import app.catalog.usecase.HomeSceneFetcher
import app.catalog.usecase.MergedAppsUseCase
import app.catalog.usecase.MetadataUseCase
import app.catalog.usecase.SceneUseCase
import app.catalog.usecase.VideoPricingUseCase
import app.catalog2.SearchVideosUseCase
import app.channel.favorite.ChannelByIdUseCase
import app.channel.favorite.ChannelDataUseCase
import app.channel.favorite.ChannelListUseCase
import app.channel.favorite.LiveChannelsInfoUseCase
import app.channel.favorite.ProfileChannelIdsUseCase
import app.cookies.RemoveCookiesUseCase
import app.download.quota.NpvrQuotaLoader
import app.elements.SceneElementsLoader
import app.epg.alert2.GetProgramAlertUseCase
import app.events.ClientEventsUseCase
import app.feature.ClientDataBlockedUseCase
import app.feature.VideoPlayerInfoUseCase
import app.notifications.FlagUseCase
import app.notifications.InsertNotificationUseCase
import app.playback.LiveChannelLineupLoader
import app.playback.LogAnalyticsEventUseCase
import app.profile.usecase.AddProfileUseCase
import app.profile.usecase.ClearProfilesUseCase
import app.profile.usecase.FrontEndAppsConfigUseCase
import app.profile.usecase.GetProfileTypesUseCase
import app.profile.usecase.OptInProfileUseCase
import app.profile.usecase.OptOutProfileUseCase
import app.profile.usecase.ProfileDetailUseCase
import app.profile.usecase.ProfileSelectionUseCase
import app.profile.usecase.ProfileTcsUseCase
import app.profile.usecase.RemoveSelectedProfileUseCase
import app.profile.usecase.SetSelectedProfileUseCase
import app.program.DeleteAllRecordings
import app.program.RecordingsUseCase
import app.recordings.AssetEventUseCase
import app.recordings.DeleteContentUseCase
import app.recordings.NextEpisodeUseCase
import app.recordings.PopularContentUseCase
import app.recordings.RecordingsMatchUseCase
import app.recordings.ViewingHistoryUseCase
import app.session2.DeleteSessionUseCase
import app.session2.GetSessionsUseCase
import app.settings.profile.SetPlayVideosWithWifiAction
import app.settings.profile.UpdateRecommendationsProfileAction
import app.subscription.BlockedNasUseCase
import app.subscription.HouseholdInfoUseCase
import app.subscription.LastReminderOptinUseCase
import app.subscription.LockExitKidsProfileUseCase
import app.subscription.MemberListUseCase
import app.subscription.OttLookupUseCase
import app.subscription.ReleaseSubscriptionsCacheUseCase
import app.subscription.StubUseCase
import app.subscription.SubscribedServicesUseCase
import app.subscription.SyncFirebaseIdsUseCase
import app.usecase.AssetListUseCase
import app.usecase.AssetUseCase
import app.usecase.EntityAvailabilityUseCase
import app.usecase.GetPageInfo
import app.usecase.GetProgramPresentation
import app.usecase.HouseholdUseCase
import app.usecase.ItemDetailUseCase
import app.usecase.ItemListUseCase
import app.usecase.ItemUseCase
import app.usecase.NextToWatchUseCase
import app.usecase.PageLoader
import app.usecase.PriceListUseCase
import app.usecase.ReleaseContentCacheUseCase
import app.usecase.SeasonsLoader
import app.usecase.SeasonsUseCase
import app.usecase.VideoAssetUseCase
import app.usecase.VideoRecommendationUseCase
import app.usecase.VideoTicketsUseCase
import app.usecase3.CatalogUseCase
import app.usecase3.DownloadLoader
import app.usecase3.GetPartnerInfo
import app.usecase3.GetPurposeInfo
import app.usecase3.GetUserConsents
import app.usecases.BlockNasUseCase
import app.wording.WordingUseCase
import domain.appconfig.GetCachedAppConfigUseCase
import domain.appconfig.GetCachedAppConfigWithInputUseCase
import domain.appconfig.ReleaseCacheUseCase
import settings.usecase.SetLockExitKidsAction
import settings.usecase.UpdateParentalLevelAction
import settings.usecase.UpdatePinOnExitAction
import usecase.ContinueWatchingUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The remaining use cases and actions of the domain layer, each a factory at the root scope.
 */
object DomainModule {
    val module: Module = module {
        factory { ProfileTcsUseCase(get(), get()) }
        factory { NextEpisodeUseCase(get()) }
        factory { LogAnalyticsEventUseCase(get()) }
        factory { LockExitKidsProfileUseCase(get()) }
        factory { GetPageUseCase(get()) }
        factory { OttLookupUseCase(get()) }
        factory { CurrentProgramsUseCase(get()) }
        factory { RecordingsUseCase(get()) }
        factory { SyncFirebaseIdsUseCase(get(), get()) }
        factory { UpdatePinOnExitAction(get()) }
        factory { AssetEventUseCase(get()) }
        factory { StubUseCase(get()) }
        factory { ReleaseSubscriptionsCacheUseCase(get()) }
        factory { BlockedNasUseCase(get()) }
        factory { VideoTicketsUseCase(get()) }
        factory { UpdateParentalLevelAction(get()) }
        factory { ProfileChannelIdsUseCase() }
        factory { SubscribedServicesUseCase(get()) }
        factory { ViewingHistoryUseCase(get()) }
        factory { UpdateRecommendationsProfileAction(get()) }
        factory { LastReminderOptinUseCase(get()) }
        factory { MemberListUseCase(get()) }
        factory { VideoAssetUseCase(get()) }
        factory { VideoRecommendationUseCase(get(), get(), get()) }
        factory { ItemListUseCase(get()) }
        factory { ReleaseContentCacheUseCase(get()) }
        factory { AssetUseCase(get()) }
        factory { GetProgramPresentation(get(), get()) }
        factory { VideoPlayerInfoUseCase(get(), get()) }
        factory { ProfileDetailUseCase(get()) }
        factory { HomeSceneFetcher(get(), get()) }
        factory { ReleaseCacheUseCase(get()) }
        factory { AssetListUseCase(get()) }
        factory { HouseholdInfoUseCase(get(), get()) }
        factory { GetProgramAlertUseCase(get()) }
        factory { ClientEventsUseCase(get()) }
        factory { DeleteAllRecordings(get()) }
        factory { GetUserConsents(get()) }
        factory { OptOutProfileUseCase(get()) }
        factory { NpvrQuotaLoader(get()) }
        factory { GetPurposeInfo(get()) }
        factory { BrowsingUseCase(get(), get()) }
        factory { PriceListUseCase(get()) }
        factory { FlagUseCase(get()) }
        factory { SetSelectedProfileUseCase(get()) }
        factory { RemoveSelectedProfileUseCase(get()) }
        factory { ChannelDataUseCase(get()) }
        factory { ChannelByIdUseCase(get()) }
        factory { GetCachedTcsAction(get()) }
        factory { OptInProfileUseCase(get()) }
        factory { CatalogUseCase(get()) }
        factory { ItemUseCase(get()) }
        factory { MergedAppsUseCase() }
        factory { InsertNotificationUseCase(get()) }
        factory { MetadataUseCase(get()) }
        factory { GetPageInfo(get(), get()) }
        factory { SeasonsUseCase(get()) }
        factory { EntityAvailabilityUseCase(get()) }
        factory { RemoveCookiesUseCase(get()) }
        factory { DownloadLoader(get()) }
        factory { SeasonsLoader(get()) }
        factory { DeleteSessionUseCase(get()) }
        factory { HouseholdUseCase(get()) }
        factory { GetCachedAppConfigUseCase(get()) }
        factory { PageLoader(get()) }
        factory { GetPartnerInfo(get()) }
        factory { NextToWatchUseCase(get()) }
        factory { GetCachedAppConfigWithInputUseCase(get()) }
        factory { ItemDetailUseCase(get()) }
        factory { GetSessionsUseCase(get()) }
        factory { ChannelListUseCase(get()) }
        factory { ClearProfilesUseCase(get()) }
        factory { AddProfileUseCase(get()) }
        factory { LiveChannelsInfoUseCase(get()) }
        factory { VideoPricingUseCase() }
        factory { ProfileSelectionUseCase(get()) }
        factory { SceneUseCase(get()) }
        factory { SceneElementsLoader(get()) }
        factory { RecordingsMatchUseCase() }
        factory { LiveChannelLineupLoader(get()) }
        factory { LoginCompassUseCase(get(), get()) }
        factory { LoginCompassWithProfileUseCase(get(), get(), get(), get(), get(), get()) }
        factory { ContinueWatchingUseCase(get()) }
        factory { BlockNasUseCase(get()) }
        factory { DeleteContentUseCase(get()) }
        factory { ClientDataBlockedUseCase(get()) }
        factory { WamEventUseCase(get()) }
        factory { FrontEndAppsConfigUseCase(get()) }
        factory { SearchVideosUseCase(get(), get(), get()) }
        factory { PopularContentUseCase(get()) }
        factory { SetLockExitKidsAction(get()) }
        factory { ChannelsLoader(get(), get()) }
        factory { SetPlayVideosWithWifiAction(get()) }
        factory { WordingUseCase(get()) }
        factory { GetProfileTypesUseCase(get(), get()) }
    }
}
