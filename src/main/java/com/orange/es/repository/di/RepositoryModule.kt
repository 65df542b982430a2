/*
 * Binds each repository interface to its implementation in a Koin module, with one top-level
 * function per implementation that builds it from dependencies pulled out of the Koin scope. When
 * an interface is requested, Koin runs its registered lambda with the current Scope and the call's
 * parameters, and the lambda hands both to the matching create function. That function calls
 * scope.get() for every constructor argument, and get() infers the wanted type from the
 * constructor parameter it fills. So which objects get wired together is decided by the
 * implementations' constructor signatures and by the definitions in the other loaded modules.
 */
package com.orange.es.repository.di

import app.api2.AnalyticsTracker
import app.api2.CompassRepositoryApi
import app.api2.ActiveContentApi
import app.api2.CatalogApi
import app.api2.AppConfigApi
import app.api2.ChannelApi
import app.api2.ClientDataApi
import app.api2.ClientEventApi
import app.api2.ConsentApi
import app.api2.DeepLinkRepositoryApi
import app.api2.DownloadRepository
import app.api2.IdentityProvider
import app.api2.IpApi
import app.api2.NetflixRowApi
import app.api2.NotificationApi
import app.api2.ProfileApi
import app.api2.RecordingApi
import app.api2.RtvLoginApi
import app.api2.SearchApi
import app.api2.SessionApi
import app.api2.TcsApi
import app.api2.TeamApi
import app.api2.TerminalApi
import app.api2.PreferenceApi
import app.api2.WordingApi

import com.orange.es.repository.repositoryimpl.AppConfigurationRepository
import com.orange.es.repository.repositoryimpl.CompassRepository
import com.orange.es.repository.repositoryimpl.VideoTicketRepository
import com.orange.es.repository.repositoryimpl.NotificationsRepository
import com.orange.es.repository.repositoryimpl.PresentationScreenRepository
import com.orange.es.repository.repositoryimpl.ChannelRepository
import com.orange.es.repository.repositoryimpl.CmpRepository
import com.orange.es.repository.repositoryimpl.DcsRepositoryImpl
import com.orange.es.repository.repositoryimpl.DeepLinkRepository
import com.orange.es.repository.repositoryimpl.DownloadsRepositoryImpl
import com.orange.es.repository.repositoryimpl.FirebaseAnalyticsRepositoryImpl
import com.orange.es.repository.repositoryimpl.FirebaseGetFirebaseIdsRepositoryImpl
import com.orange.es.repository.repositoryimpl.GetIPRepository
import com.orange.es.repository.repositoryimpl.NetflixRepository
import com.orange.es.repository.repositoryimpl.NpvrRepository
import com.orange.es.repository.repositoryimpl.ProfileRepository
import com.orange.es.repository.repositoryimpl.RecordingsRepository
import com.orange.es.repository.repositoryimpl.RtvRepository
import com.orange.es.repository.repositoryimpl.SearchRepository
import com.orange.es.repository.repositoryimpl.SessionManagerRepository
import com.orange.es.repository.repositoryimpl.TCSRepository
import com.orange.es.repository.repositoryimpl.TeamRepository
import com.orange.es.repository.repositoryimpl.TerminalRepository
import com.orange.es.repository.repositoryimpl.UserPreferencesRepository
import com.orange.es.repository.repositoryimpl.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.api2.BrowsingApi
import app.api2.ContentApi
import app.api2.SportsApi
import com.orange.es.repository.repositoryimpl.PcwRepository
import com.orange.es.repository.repositoryimpl.SceneRepository
import com.orange.es.repository.repositoryimpl.StatsRepository

/**
 * Definitions are resolved only on request, so the order of these lines does not matter. A binding
 * whose dependency has no definition fails only when that binding is first requested, with Koin's
 * missing-definition error.
 */
val repositoryModule = module {
    // These bindings up to NotificationApi use factory, so every get or inject of one of them
    // builds a new repository and resolves its dependencies again.
    factory<BrowsingApi> { createSceneRepository(this, it) }
    factory<SportsApi> { createStatsRepository(this, it) }
    factory<ContentApi> { createPcwRepository(this, it) }
    factory<TeamApi> { createTeamRepository(this, it) }
    factory<SearchApi> { createSearchRepository(this, it) }
    factory<RecordingApi> { createRecordingsRepository(this, it) }
    factory<ChannelApi> { createChannelRepository(this, it) }
    factory<ConsentApi> { createCmpRepository(this, it) }
    factory<SessionApi> { createSessionManagerRepository(this, it) }
    factory<NetflixRowApi> { createNetflixRepository(this, it) }
    factory<TerminalApi> { createTerminalRepository(this, it) }
    factory<ClientEventApi> { createNpvrRepository(this, it) }
    factory<CatalogApi> { createPresentationScreenRepository(this, it) }
    factory<NotificationApi> { createNotificationsRepository(this, it) }
    // From here on, single keeps one instance per Koin container. It is built on first request,
    // and every later request returns that same object, so any state it holds is shared by all
    // callers.
    single<ClientDataApi> { createUserRepository(this, it) }
    single<TcsApi> { createTcsRepository(this, it) }
    single<AppConfigApi> { createAppConfigurationRepository(this, it) }
    single<DeepLinkRepositoryApi> { createDeepLinkRepository(this, it) }
    single<ProfileApi> { createProfileRepository(this, it) }
    single<DownloadRepository> { createDownloadsRepository(this, it) }
    single<AnalyticsTracker> { createFirebaseAnalyticsRepository(this, it) }
    single<IdentityProvider> { createFirebaseIdsRepository(this, it) }
    single<RtvLoginApi> { createRtvRepository(this, it) }
    single<IpApi> { createGetIpRepository(this, it) }
    single<PreferenceApi> { createUserPreferencesRepository(this, it) }
    single<WordingApi> { createDcsRepository(this, it) }
    single<ActiveContentApi> { createVideoTicketRepository(this, it) }
    single<CompassRepositoryApi> { createCompassRepository(this, it) }
}

/**
 * The named argument fixes which constructor parameter get() fills, and the requested type is that
 * parameter's declared type.
 */
fun createUserRepository(scope: Scope, holder: ParametersHolder): ClientDataApi =
    UserRepository(
        remote = scope.get()
    )

/**
 * Resolved once, because PreferenceApi is bound as a single.
 */
fun createUserPreferencesRepository(scope: Scope, holder: ParametersHolder): PreferenceApi =
    UserPreferencesRepository(
        userPreferencesDataSource = scope.get()
    )

fun createAppConfigurationRepository(scope: Scope, holder: ParametersHolder): AppConfigApi =
    AppConfigurationRepository(
        appConfigurationDataSource = scope.get()
    )

/**
 * The data source is captured when the single is first built and kept for as long as the container
 * lives.
 */
fun createDeepLinkRepository(scope: Scope, holder: ParametersHolder): DeepLinkRepositoryApi =
    DeepLinkRepository(
        deepLinkRemoteDataSource = scope.get()
    )

/**
 * This is a factory binding, so the remote is resolved again for each new TerminalRepository.
 */
fun createTerminalRepository(scope: Scope, holder: ParametersHolder): TerminalApi =
    TerminalRepository(
        remote = scope.get()
    )

/**
 * The two data sources are resolved independently, each by its own parameter type.
 */
fun createDcsRepository(scope: Scope, holder: ParametersHolder): WordingApi =
    DcsRepositoryImpl(
        dcsRemoteDataSource = scope.get(),
        dcsLocalDataSource = scope.get()
    )
/**
 * The single positional get() takes its type from TeamRepository's only constructor parameter.
 */
fun createTeamRepository(scope: Scope, holder: ParametersHolder): TeamApi =
    TeamRepository(
        scope.get()
    )

/**
 * All three dependencies are resolved independently. If two parameters share a declared type, both
 * receive what that one definition yields, which is the same object when it is a single.
 */
fun createProfileRepository(scope: Scope, holder: ParametersHolder): ProfileApi =
    ProfileRepository(
        newRemote = scope.get(),
        oldRemote = scope.get(),
        local = scope.get()
    )

fun createSearchRepository(scope: Scope, holder: ParametersHolder): SearchApi =
    SearchRepository(
        remote = scope.get()
    )

/**
 * Both data sources are fetched again for each request. Whether they are new objects depends on
 * how their own definitions are declared.
 */
fun createRecordingsRepository(scope: Scope, holder: ParametersHolder): RecordingApi =
    RecordingsRepository(
        remoteDataSource = scope.get(),
        oldRemoteDataSource = scope.get()
    )

/**
 * This is a factory binding, so each SessionApi consumer gets its own repository around whatever
 * remoteSm resolves to.
 */
fun createSessionManagerRepository(scope: Scope, holder: ParametersHolder): SessionApi =
    SessionManagerRepository(
        remoteSm = scope.get()
    )

/**
 * As a single, the analytics data source resolved on first use stays bound to the one tracker
 * instance.
 */
fun createFirebaseAnalyticsRepository(scope: Scope, holder: ParametersHolder): AnalyticsTracker =
    FirebaseAnalyticsRepositoryImpl(
        analyticsDataSource = scope.get()
    )

/**
 * This is a single, so every IdentityProvider consumer shares one repository and one
 * device-identifier source.
 */
fun createFirebaseIdsRepository(scope: Scope, holder: ParametersHolder): IdentityProvider =
    FirebaseGetFirebaseIdsRepositoryImpl(
        deviceIdentifierDataSource = scope.get()
    )

/**
 * Six dependencies make this the widest constructor in the module. Because ChannelApi is a factory
 * binding, a missing definition for any one of them makes every ChannelApi request fail.
 */
fun createChannelRepository(scope: Scope, holder: ParametersHolder): ChannelApi =
    ChannelRepository(
        oldRepository = scope.get(),
        oldRemote = scope.get(),
        oldMapper = scope.get(),
        rtvDataSource = scope.get(),
        compassDataSource = scope.get(),
        userConfig = scope.get()
    )

/**
 * Each positional get() infers its type from the constructor parameter at the same position, so it
 * still resolves correctly if those parameters are reordered.
 */
fun createDownloadsRepository(scope: Scope, holder: ParametersHolder): DownloadRepository =
    DownloadsRepositoryImpl(scope.get(), scope.get())

/**
 * Its single dependency is captured when the TcsApi single is first built.
 */
fun createTcsRepository(scope: Scope, holder: ParametersHolder): TcsApi = TCSRepository(scope.get())

/**
 * This is a factory binding, so the remote is resolved on every ConsentApi request.
 */
fun createCmpRepository(scope: Scope, holder: ParametersHolder): ConsentApi = CmpRepository(
    remote = scope.get()
)

/**
 * This is a single, so the IP data source is resolved only once.
 */
fun createGetIpRepository(scope: Scope, holder: ParametersHolder): IpApi = GetIPRepository(
    getIPRemoteDataSource = scope.get()
)

/**
 * Because this is a single, the remote and user config resolved on first request stay bound to
 * this instance, even if their own definitions are factories.
 */
fun createRtvRepository(scope: Scope, holder: ParametersHolder): RtvLoginApi = RtvRepository(
    remote = scope.get(),
    wamUserConfig = scope.get()
)

/**
 * Positional get() resolves by NpvrRepository's one parameter type, and it runs again on each
 * request.
 */
fun createNpvrRepository(scope: Scope, holder: ParametersHolder): ClientEventApi = NpvrRepository(scope.get())

/**
 * Rebuilt for each NetflixRowApi request, with its one dependency inferred from the constructor.
 */
fun createNetflixRepository(scope: Scope, holder: ParametersHolder): NetflixRowApi = NetflixRepository(scope.get())

/**
 * Four dependencies, a business-logic object among them, all resolved again on every request
 * because CatalogApi is bound as a factory.
 */
fun createPresentationScreenRepository(scope: Scope, holder: ParametersHolder): CatalogApi = PresentationScreenRepository(
    remoteRtv = scope.get(),
    remoteAggregatedContent = scope.get(),
    remoteCompass = scope.get(),
    getHouseholdSubscriptionsBusinessLogic = scope.get()
)

/**
 * Positional single-argument constructors rely on the constructor's parameter type for resolution,
 * just as in createTeamRepository.
 */
fun createNotificationsRepository(scope: Scope, holder: ParametersHolder): NotificationApi = NotificationsRepository(scope.get(), scope.inject())

/**
 * The two remotes are resolved once, when the ActiveContentApi single is first requested.
 */
fun createVideoTicketRepository(scope: Scope, holder: ParametersHolder): ActiveContentApi =
    VideoTicketRepository(
        remote = scope.get(),
        remoteRtv = scope.get()
    )

/**
 * This is a single, so every CompassRepositoryApi consumer shares the same remote.
 */
fun createCompassRepository(scope: Scope, holder: ParametersHolder): CompassRepositoryApi =
    CompassRepository(
        remote = scope.get()
    )

/**
 * A new SceneRepository is built for each BrowsingApi request, with its one dependency inferred
 * from the constructor.
 */
fun createSceneRepository(scope: Scope, holder: ParametersHolder): BrowsingApi = SceneRepository(scope.get())

/**
 * This is a factory binding, so the remote is resolved anew for each SportsApi request.
 */
fun createStatsRepository(scope: Scope, holder: ParametersHolder): SportsApi =
    StatsRepository(
        remote = scope.get()
    )

/**
 * Built fresh for each ContentApi request, with remoteDataSource resolved by its declared type.
 */
fun createPcwRepository(scope: Scope, holder: ParametersHolder): ContentApi = PcwRepository(
    remoteDataSource = scope.get()
)
