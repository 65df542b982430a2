/*
 * Declares two Koin modules as plain DSL definitions. The first registers use cases, loaders and
 * remote-config helpers, all but two of them as factories. The second binds the programme list
 * source interface to its vertical remote implementation. Each get() runs only when its definition
 * is resolved, so a needed type may be declared in any module, as long as that module is loaded
 * before the first lookup. Factories build a new object on every lookup, while the two singles
 * hand out one cached value for the life of the Koin context.
 */
package app.di2

import app.elements.RecordingAwareElementsLoader
import app.elements.RecordingChannelImageLoader
import app.elements.RecordingListSync
import app.browse.LoadPageUseCase
import app.browse.WamBrowsingBlockUseCase
import app.content.details.AggregatedContentUseCase
import app.content.details.GetVideoListUseCase
import app.elements.RecordingElementsUseCase
import app.content.details.GetContentUseCase
import app.content.details.ContentListCountUseCase
import app.content.details.RecommendationsUseCase
import app.subscription.HouseholdInfoUseCase
import app.usecase.GetPageInfo
import app.videos.VideoAggregatedUseCase
import app.usecases.GetMemberListUseCase
import app.content.details.VideoAssetInfoUseCase
import app.content.details.SeriesLoader
import com.orange.es.wasabi.remote.GetProgramListDataSource
import com.orange.es.wasabi.remote.impl.GetProgramsRemoteDataSourceVerticalImpl
import app.consent.sync.ConsentSyncTask
import app.rowaction.ClearRowUseCase
import app.rowaction.GetTerminalUseCase
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import app.preferences.usecase.SetPlayVideosWithWifiPreference
import app.profile3.AddProfileUseCase
import app.profile3.AppConfigProfileUseCase
import app.profile3.GetSelectedProfileUseCase
import app.profile3.OptInOrOutProfileUseCase
import app.profile3.OptInProfileUseCase
import tcs.usecases.ApiUrlsUseCase
import tcs.usecases.GetCachedTcsUseCase
import tcs.usecases.GetTcsForProfileUseCase
import tcs.usecases.GetTcsUseCase
import wording.AppWordingUseCase
import org.koin.dsl.module
import app.configuration.AppConfigurationUseCase
import app.profile3.GetProfileListUseCase
import app.profile3.UpdateProfileUseCase
import app.team.LoadTeamsUseCase
import app.terminal2.StartScreenUseCase
import app.usecases.GetHouseholdSubscriptionsUseCase
import app.terminal.check.DeviceModelSupportCheck
import wam.config.DcsConfigFetcher
import com.orange.es.wasabi.dcs.DCSParams
import app.channels.AppDcsParams
import app.session.WasAbiSessionManager
import app.channels.ChannelListLoader
import app.browse.HomeContentLoader
import app.content.details.GetMovieInfoUseCase
import app.browse.ActiveTicketsUseCase
import app.elements.RecordingsLoader
import app.elements.RecordingListSyncUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.profile3.DeleteProfileUseCase
import app.usecases.SendInfoChannelQrUseCase
import app.usecases.GetSortedHouseholdItemsUseCase
import app.usecases.GetOfferSubscriptionUseCase
import app.team.SaveUserTeamUseCase
import app.favorites.CouponSource
import wam.quota.RecordingQuotaFetch
import app.feature.EligibilityStatusUseCase
import app.subscription.SuspendedStubUseCase
import app.usecases.BlockNasUseCase
import app.playback.AdUrlResolver
import deeplink.CreateShortDeepLink

/**
 * Both modules are properties of an object, so they are built when the object is first accessed.
 * Building a module only records its definitions; no lambda runs until a lookup.
 */
object DefinitionModules {
    /**
     * The use cases the screens run, each a factory at the root scope (the module body of
     * androidx.compose.foundation.content.internal.UseCaseModuleSwitchLambda, case 3, as plain Koin
     * definitions).
     */
    val firstModule = module {
        // Each get() takes its type from the matching constructor parameter. The number of get()
        // calls must therefore equal the parameter count, and a changed constructor signature
        // needs its line here changed too.
        factory { AppConfigProfileUseCase(get()) }
        factory { LoginAndUpdateProfileUseCase(get(), get()) }
        factory { DeleteProfileUseCase(get(), get(), get()) }
        factory { SendInfoChannelQrUseCase(get()) }
        factory { GetSortedHouseholdItemsUseCase(get()) }
        factory { GetOfferSubscriptionUseCase(get()) }
        factory { SaveUserTeamUseCase(get()) }
        factory { CouponSource() }
        factory { RecordingQuotaFetch(get()) }
        factory { EligibilityStatusUseCase(get()) }
        factory { SuspendedStubUseCase(get()) }
        factory { BlockNasUseCase(get()) }
        factory { AdUrlResolver(get(), get(), get()) }
        factory { CreateShortDeepLink(get()) }
        // This constructor takes eighteen dependencies, all resolved by type. Two parameters of
        // the same type both receive that type's definition output: a new object each when it is a
        // factory, and the same shared object when it is a single.
        factory { SeriesLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { VideoAssetInfoUseCase(get()) }
        factory { GetMemberListUseCase(get()) }
        factory { VideoAggregatedUseCase(get()) }
        factory { GetPageInfo(get(), get()) }
        factory { HouseholdInfoUseCase(get(), get()) }
        factory { RecommendationsUseCase(get(), get()) }
        factory { ContentListCountUseCase(get()) }
        factory { GetContentUseCase(get()) }
        // The long loaders and use cases on these lines follow the same by-type rule. Adding a
        // constructor parameter needs one more get(), and its type must have a definition in a
        // loaded module.
        factory { RecordingAwareElementsLoader(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { RecordingChannelImageLoader(get(), get()) }
        factory { RecordingListSync(get(), get(), get(), get()) }
        factory { LoadPageUseCase(get(), get(), get(), get(), get(), get()) }
        factory { WamBrowsingBlockUseCase(get(), get(), get(), get(), get()) }
        factory { GetVideoListUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { AggregatedContentUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { RecordingElementsUseCase(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { OptInProfileUseCase(get()) }
        factory { OptInOrOutProfileUseCase(get(), get()) }
        factory { AddProfileUseCase(get(), get(), get()) }
        factory { GetSelectedProfileUseCase(get()) }
        factory { SetPlayVideosWithWifiPreference(get()) }
        factory { GetPlayVideosWithWifiPreference(get()) }
        // These three take no constructor arguments, so resolving them never depends on any other
        // definition.
        factory { ConsentSyncTask() }
        factory { ClearRowUseCase() }
        factory { GetTerminalUseCase() }
        factory { GetTcsForProfileUseCase(get(), get(), get()) }
        factory { GetTcsUseCase(get()) }
        factory { GetCachedTcsUseCase(get()) }
        factory { ApiUrlsUseCase() }
        factory { AppWordingUseCase(get()) }
        factory { GetProfileListUseCase(get()) }
        factory { UpdateProfileUseCase(get(), get()) }
        factory { AppConfigurationUseCase(get(), get(), get(), get()) }
        factory { LoadTeamsUseCase(get()) }
        factory { StartScreenUseCase(get(), get()) }
        factory { DeviceModelSupportCheck(get()) }
        factory { DcsConfigFetcher(get(), get()) }
        // The lambda runs on the first DCSParams lookup, and Koin caches its result, so every
        // consumer gets AppDcsParams.INSTANCE. Only DCSParams is bound; a lookup for AppDcsParams
        // itself is not served by this line.
        single<DCSParams> { AppDcsParams.INSTANCE }
        // Lookups for WasAbiSessionManager return ChannelListLoader.instance, read once at the
        // first lookup. If that property later holds another object, Koin keeps handing out the
        // first one.
        single<WasAbiSessionManager> { ChannelListLoader.instance }
        factory { GetHouseholdSubscriptionsUseCase(get()) }
        factory { HomeContentLoader(get(), get(), get(), get(), get()) }
        factory { GetMovieInfoUseCase(get(), get(), get()) }
        factory { ActiveTicketsUseCase(get()) }
        factory { RecordingsLoader(get(), get()) }
        factory { RecordingListSyncUseCase(get(), get(), get(), get()) }
    }

    /**
     * The programme list source the channel repository reads (the module body of
     * app.epg.ErrorStateReducer's last case): a factory, so each lookup gets a new instance.
     */
    val secondModule = module {
        // The definition is registered under the interface type, so consumers asking for
        // GetProgramListDataSource receive the vertical remote implementation. A lookup for
        // GetProgramsRemoteDataSourceVerticalImpl itself finds no definition here. Its one
        // dependency is resolved by type each time an instance is built.
        factory<GetProgramListDataSource> { GetProgramsRemoteDataSourceVerticalImpl(get()) }
    }

}
