/*
 * Registers the domain layer's use cases, actions, loaders and commands in one Koin module, each
 * as a factory, so every injection builds a new object. Constructor arguments are filled by get(),
 * which looks up each parameter's type among the definitions of all modules loaded with this one.
 * A type that no module provides fails only when the use case needing it is first requested. The
 * module keeps no state of its own, so any shared state sits in whatever singles its dependencies
 * resolve to.
 */
package app.di5

import app.usecase.SeasonsLoader
import app.playback.LiveChannelLineupLoader
import app.cache.tcs.GetCachedTcsAction
import app.cookies.RemoveCookiesUseCase
import app.events.ClientEventsUseCase
import app.notifications.FlagUseCase
import app.notifications.InsertNotificationUseCase
import app.playback.LogAnalyticsEventUseCase
import app.profile.usecase.AddProfileUseCase
import app.profile.usecase.ClearProfilesUseCase
import app.profile.usecase.FrontEndAppsConfigUseCase
import app.profile.usecase.OptInProfileUseCase
import app.profile.usecase.OptOutProfileUseCase
import app.profile.usecase.ProfileDetailUseCase
import app.profile.usecase.ProfileSelectionUseCase
import app.profile.usecase.ProfileTcsUseCase
import app.profile.usecase.RemoveSelectedProfileUseCase
import app.profile.usecase.SetSelectedProfileUseCase
import app.program.DeleteAllRecordings
import app.program.RecordingsUseCase
import app.session2.DeleteSessionUseCase
import app.session2.GetSessionsUseCase
import app.settings.profile.UpdateRecommendationsProfileAction
import app.usecase3.CatalogUseCase
import app.wording.WordingUseCase
import usecase.ContinueWatchingUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import app.channel.favorite.ChannelListUseCase
import app.profile.usecase.GetProfileTypesUseCase
import app.settings.profile.SetPlayVideosWithWifiAction
import app.subscription.BlockedNasUseCase
import app.subscription.OttLookupUseCase
import app.subscription.ReleaseSubscriptionsCacheUseCase
import app.subscription.StubUseCase
import app.subscription.SubscribedServicesUseCase
import domain.appconfig.GetCachedAppConfigUseCase
import domain.appconfig.GetCachedAppConfigWithInputUseCase
import domain.appconfig.ReleaseCacheUseCase
import settings.usecase.UpdateParentalLevelAction
import settings.usecase.UpdatePinOnExitAction
import app.analytics.wam.LoginCompassUseCase
import app.analytics.wam.LoginCompassWithProfileUseCase
import app.catalog.usecase.GetPageUseCase
import app.catalog.usecase.HomeSceneFetcher
import app.catalog.usecase.SceneUseCase
import app.channel.favorite.LiveChannelsInfoUseCase
import app.epg.alert2.GetProgramAlertUseCase
import app.feature.ClientDataBlockedUseCase
import app.subscription.MemberListUseCase
import app.usecase.AssetListUseCase
import app.usecase.EntityAvailabilityUseCase
import app.usecase.HouseholdUseCase
import app.usecase.ItemDetailUseCase
import app.usecase.ItemListUseCase
import app.usecase.ItemUseCase
import app.usecase.ReleaseContentCacheUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.subscription.HouseholdSubscriptionsUseCase
import app.catalog.usecase.MetadataUseCase
import app.feature.VideoPlayerInfoUseCase
import app.subscription.SyncFirebaseIdsUseCase
import app.usecase.NextToWatchUseCase
import app.playback.ChannelDataUseCase
import app.playback.DeepLinkResolver
import app.subscription.SubscribedTvPacksUseCase
import app.usecase.GetVideoTicket
import app.cache.release.ReleaseCachesUseCase
import app.profile.usecase.ObserveSelectedProfileUseCase
import app.channel.favorite.ProgramWithChannelUseCase
import app.profile.usecase.UpdateProfileUseCase
import app.subscription.LockExitKidsProfileUseCase
import settings.usecase.SetLockExitKidsAction
import businesslogic.HistorySource
import businesslogic.HistoryWriter
import app.subscription.LastReminderOptinUseCase
import app.usecase.VideoAssetUseCase
import app.recordings.DeleteContentUseCase
import app.analytics.wam.WamEventUseCase
import app.recordings.PopularContentUseCase
import app.subscription.RemoveOttCatalogUseCase
import app.subscription.GetPlaybackResolution
import app.elements.SceneElementsLoader
import app.recordings.RecordingsMatchUseCase
import app.recordings.ViewingHistoryUseCase
import app.recordings.NextEpisodeUseCase
import app.usecase.GetProgramPresentation
import app.usecase.SeasonsUseCase
import app.usecase.AssetUseCase
import app.usecase.VideoTicketsUseCase
import app.usecase.PlaceholderUseCase
import app.catalog.usecase.BrowsingUseCase
import app.catalog.usecase.UnifiedListUseCase
import app.download.quota.NpvrQuotaLoader
import app.channel.command.GetChannelsCommand
import app.channel.favorite.ProfileChannelIdsUseCase

/**
 * The remaining use cases and actions of the domain layer, each a factory at the root scope.
 */
object DomainModule {
    /**
     * Declaration order carries no meaning here, because definitions are looked up by type and
     * each lambda runs only on resolution.
     */
    val module: Module = module {
        // get() resolves by type only, so if two parameters share a type, both receive an object
        // from the same definition.
        factory { ProfileTcsUseCase(get(), get()) }
        factory { LogAnalyticsEventUseCase(get()) }
        factory { RecordingsUseCase(get()) }
        factory { UpdateRecommendationsProfileAction(get()) }
        factory { ProfileDetailUseCase(get()) }
        factory { ClientEventsUseCase(get()) }
        factory { DeleteAllRecordings(get()) }
        factory { OptOutProfileUseCase(get()) }
        factory { FlagUseCase(get()) }
        factory { SetSelectedProfileUseCase(get()) }
        factory { RemoveSelectedProfileUseCase(get()) }
        factory { GetCachedTcsAction(get()) }
        factory { OptInProfileUseCase(get()) }
        factory { CatalogUseCase(get()) }
        factory { InsertNotificationUseCase(get()) }
        factory { RemoveCookiesUseCase(get()) }
        factory { DeleteSessionUseCase(get()) }
        factory { GetSessionsUseCase(get()) }
        factory { ClearProfilesUseCase(get()) }
        factory { AddProfileUseCase(get()) }
        factory { ProfileSelectionUseCase(get()) }
        factory { ContinueWatchingUseCase(get()) }
        factory { FrontEndAppsConfigUseCase(get()) }
        factory { WordingUseCase(get()) }
        factory { OttLookupUseCase(get()) }
        factory { UpdatePinOnExitAction(get()) }
        factory { StubUseCase(get()) }
        factory { ReleaseSubscriptionsCacheUseCase(get()) }
        factory { BlockedNasUseCase(get()) }
        // Actions such as UpdateParentalLevelAction are registered the same way as the use cases.
        // A new instance per injection means nothing they hold survives from one injection to the
        // next.
        factory { UpdateParentalLevelAction(get()) }
        factory { SubscribedServicesUseCase(get()) }
        factory { ReleaseCacheUseCase(get()) }
        factory { GetCachedAppConfigUseCase(get()) }
        factory { GetCachedAppConfigWithInputUseCase(get()) }
        factory { ChannelListUseCase(get()) }
        factory { SetPlayVideosWithWifiAction(get()) }
        factory { GetProfileTypesUseCase(get(), get()) }
        factory { GetSelectedProfileUseCase(get()) }
        factory { HouseholdSubscriptionsUseCase(get()) }
        factory { MetadataUseCase(get()) }
        factory { VideoPlayerInfoUseCase(get(), get()) }
        factory { SyncFirebaseIdsUseCase(get(), get()) }
        factory { NextToWatchUseCase(get()) }
        factory { LoginCompassUseCase(get(), get()) }
        // This use case has six dependencies, the most in this module. Because it is a factory,
        // they are resolved again each time a LoginCompassWithProfileUseCase is built.
        factory { LoginCompassWithProfileUseCase(get(), get(), get(), get(), get(), get()) }
        factory { GetPageUseCase(get()) }
        // If one of HomeSceneFetcher's two dependencies is itself a factory, each fetcher gets its
        // own copy of it too.
        factory { HomeSceneFetcher(get(), get()) }
        factory { SceneUseCase(get()) }
        factory { LiveChannelsInfoUseCase(get()) }
        factory { GetProgramAlertUseCase(get()) }
        factory { ClientDataBlockedUseCase(get()) }
        factory { MemberListUseCase(get()) }
        factory { AssetListUseCase(get()) }
        factory { EntityAvailabilityUseCase(get()) }
        factory { HouseholdUseCase(get()) }
        factory { ItemDetailUseCase(get()) }
        factory { ItemListUseCase(get()) }
        factory { ItemUseCase(get()) }
        factory { ReleaseContentCacheUseCase(get()) }
        // This ChannelDataUseCase is the app.playback one imported above. The app.channel.favorite
        // class with the same simple name is registered further down by its full name, and as
        // distinct types they are distinct Koin keys.
        factory { ChannelDataUseCase(get()) }
        factory { DeepLinkResolver(get(), get()) }
        factory { SubscribedTvPacksUseCase(get()) }
        factory { GetVideoTicket(get()) }
        // The four dependencies are resolved by parameter type whenever this use case is built.
        factory { ReleaseCachesUseCase(get(), get(), get(), get()) }
        factory { ObserveSelectedProfileUseCase(get()) }
        factory { ProgramWithChannelUseCase(get()) }
        factory { UpdateProfileUseCase(get(), get()) }
        factory { LockExitKidsProfileUseCase(get()) }
        factory { SetLockExitKidsAction(get()) }
        factory { GetChannelsCommand(get()) }
        // HistorySource and HistoryWriter here are the businesslogic types. A class named
        // HistorySource in another package would be a separate Koin key.
        factory { HistorySource(get()) }
        factory { HistoryWriter(get()) }
        factory { LastReminderOptinUseCase(get()) }
        factory { VideoAssetUseCase(get()) }
        factory { DeleteContentUseCase(get()) }
        factory { WamEventUseCase(get()) }
        factory { PopularContentUseCase(get()) }
        // Loaders such as SeasonsLoader and LiveChannelLineupLoader follow the same factory rule
        // as the use cases.
        factory { SeasonsLoader(get()) }
        factory { LiveChannelLineupLoader(get()) }
        factory { RemoveOttCatalogUseCase(get()) }
        // GetPlaybackResolution, RecordingsMatchUseCase and ProfileChannelIdsUseCase take no
        // constructor arguments, so building them resolves nothing.
        factory { GetPlaybackResolution() }
        factory { SceneElementsLoader(get()) }
        factory { ViewingHistoryUseCase(get()) }
        factory { RecordingsMatchUseCase() }
        factory { NextEpisodeUseCase(get()) }
        factory { GetProgramPresentation(get(), get()) }
        factory { SeasonsUseCase(get()) }
        factory { AssetUseCase(get()) }
        factory { VideoTicketsUseCase(get()) }
        factory { PlaceholderUseCase(get()) }
        // Which modules supply BrowsingUseCase's two dependencies, as singles or factories,
        // decides whether those dependencies are shared.
        factory { BrowsingUseCase(get(), get()) }
        factory { UnifiedListUseCase(get()) }
        // The class is written with its package so no import is needed; this is the only
        // definition that refers to ContentListUseCase.
        factory { app.recordings.ContentListUseCase(get()) }
        // This is the second ChannelDataUseCase. It is written with its package because the simple
        // name already means app.playback.ChannelDataUseCase in this file.
        factory { app.channel.favorite.ChannelDataUseCase(get()) }
        factory { NpvrQuotaLoader(get()) }
        factory { ProfileChannelIdsUseCase() }
    }
}
