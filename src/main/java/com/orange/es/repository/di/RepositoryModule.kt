package com.orange.es.repository.di

import app.api2.ActiveContentApi
import app.api2.AnalyticsTracker
import app.api2.AppConfigApi
import app.api2.BrowsingApi
import app.api2.ChannelApi
import app.api2.ClientDataApi
import app.api2.ClientEventApi
import app.api2.CatalogApi
import app.api2.CompassApi2
import app.api2.ConsentApi
import app.api2.ContentApi
import app.api2.DeepLinkApi2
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
import app.api2.SportsApi
import app.api2.TcsApi
import app.api2.TeamApi
import app.api2.TerminalApi
import app.api2.PreferenceApi
import app.api2.WordingApi

import com.orange.es.repository.repositoryimpl.AppConfigurationRepository
import com.orange.es.repository.repositoryimpl.ChannelRepository
import com.orange.es.repository.repositoryimpl.CmpRepository
import com.orange.es.repository.repositoryimpl.CompassRepository
import com.orange.es.repository.repositoryimpl.DcsRepositoryImpl
import com.orange.es.repository.repositoryimpl.DeepLinkRepository
import com.orange.es.repository.repositoryimpl.DownloadsRepositoryImpl
import com.orange.es.repository.repositoryimpl.FirebaseAnalyticsRepositoryImpl
import com.orange.es.repository.repositoryimpl.FirebaseGetFirebaseIdsRepositoryImpl
import com.orange.es.repository.repositoryimpl.GetIPRepository
import com.orange.es.repository.repositoryimpl.NetflixRepository
import com.orange.es.repository.repositoryimpl.NotificationsRepository
import com.orange.es.repository.repositoryimpl.NpvrRepository
import com.orange.es.repository.repositoryimpl.PcwRepository
import com.orange.es.repository.repositoryimpl.PresentationScreenRepository
import com.orange.es.repository.repositoryimpl.ProfileRepository
import com.orange.es.repository.repositoryimpl.RecordingsRepository
import com.orange.es.repository.repositoryimpl.RtvRepository
import com.orange.es.repository.repositoryimpl.SceneRepository
import com.orange.es.repository.repositoryimpl.SearchRepository
import com.orange.es.repository.repositoryimpl.SessionManagerRepository
import com.orange.es.repository.repositoryimpl.StatsRepository
import com.orange.es.repository.repositoryimpl.TCSRepository
import com.orange.es.repository.repositoryimpl.TeamRepository
import com.orange.es.repository.repositoryimpl.TerminalRepository
import com.orange.es.repository.repositoryimpl.UserPreferencesRepository
import com.orange.es.repository.repositoryimpl.UserRepository
import com.orange.es.repository.repositoryimpl.VideoTicketRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin module that maps each app.api2 interface to its repository. The factory entries build a new
 * repository on every injection, and the single entries build one instance that is shared for the
 * life of the Koin container. Moving a binding between factory and single changes whether callers
 * share state held inside that repository.
 */
val repositoryModule = module {
    factory<BrowsingApi> { buildSceneRepository(this, it) }
    factory<TeamApi> { buildTeamRepository(this, it) }
    factory<SportsApi> { buildStatsRepository(this, it) }
    factory<SearchApi> { buildSearchRepository(this, it) }
    factory<RecordingApi> { buildRecordingsRepository(this, it) }
    factory<CatalogApi> { buildPresentationScreenRepository(this, it) }
    factory<ChannelApi> { buildChannelRepository(this, it) }
    factory<ContentApi> { buildPcwRepository(this, it) }
    factory<ConsentApi> { buildCmpRepository(this, it) }
    factory<SessionApi> { buildSessionManagerRepository(this, it) }
    factory<NetflixRowApi> { buildNetflixRepository(this, it) }
    factory<TerminalApi> { buildTerminalRepository(this, it) }
    factory<NotificationApi> { buildNotificationsRepository(this, it) }
    factory<ClientEventApi> { buildNpvrRepository(this, it) }
    // From here on every binding is a single. The first resolution builds the repository, and its
    // data sources are resolved once and kept, so later changes to those data-source bindings will
    // not reach an instance that has already been built.
    single<ClientDataApi> { buildUserRepository(this, it) }
    single<TcsApi> { buildTcsRepository(this, it) }
    single<ActiveContentApi> { buildVideoTicketRepository(this, it) }
    single<AppConfigApi> { buildAppConfigurationRepository(this, it) }
    single<DeepLinkApi2> { buildDeepLinkRepository(this, it) }
    single<CompassApi2> { buildCompassRepository(this, it) }
    single<ProfileApi> { buildProfileRepository(this, it) }
    single<DownloadRepository> { buildDownloadsRepository(this, it) }
    single<AnalyticsTracker> { buildFirebaseAnalyticsRepository(this, it) }
    single<IdentityProvider> { buildFirebaseIdsRepository(this, it) }
    single<RtvLoginApi> { buildRtvRepository(this, it) }
    single<IpApi> { buildGetIpRepository(this, it) }
    single<PreferenceApi> { buildUserPreferencesRepository(this, it) }
    single<WordingApi> { buildDcsRepository(this, it) }
}

/**
 * None of the builders read holder. Parameters passed with parametersOf at the injection site are
 * ignored, and every dependency comes from scope.get(). If a builder starts reading holder,
 * callers that pass no parameters will fail at resolution time.
 */
private fun buildUserRepository(scope: Scope, holder: ParametersHolder) =
    UserRepository(
        remoteDataSource = scope.get()
    )

private fun buildUserPreferencesRepository(scope: Scope, holder: ParametersHolder) =
    UserPreferencesRepository(
        dataSource = scope.get()
    )

private fun buildVideoTicketRepository(scope: Scope, holder: ParametersHolder) =
    VideoTicketRepository(
        videoTicketDataSource = scope.get(),
        rtvDataSource = scope.get()
    )

private fun buildAppConfigurationRepository(scope: Scope, holder: ParametersHolder) =
    AppConfigurationRepository(
        dataSource = scope.get()
    )

private fun buildDeepLinkRepository(scope: Scope, holder: ParametersHolder) =
    DeepLinkRepository(
        deepLinkRemoteDataSource = scope.get()
    )

private fun buildCompassRepository(scope: Scope, holder: ParametersHolder) =
    CompassRepository(
        compassDataSource = scope.get()
    )

private fun buildTerminalRepository(scope: Scope, holder: ParametersHolder) =
    TerminalRepository(
        clientDataRemoteDataSource = scope.get()
    )

private fun buildDcsRepository(scope: Scope, holder: ParametersHolder) =
    DcsRepositoryImpl(
        remoteDataSource = scope.get(),
        localDataSource = scope.get()
    )
/**
 * TeamRepository takes a positional argument, so the type Koin resolves is whatever the first
 * constructor parameter is. Reordering that constructor silently changes which binding is looked
 * up.
 */
private fun buildTeamRepository(scope: Scope, holder: ParametersHolder): TeamApi =
    TeamRepository(
        scope.get()
    )


private fun buildStatsRepository(scope: Scope, holder: ParametersHolder): SportsApi =
    StatsRepository(
        clientDataRemoteDataSource = scope.get()
    )

/**
 * Three data sources are resolved by type. If two of them share the same declared type, Koin
 * returns the same binding for each, so they need distinct types or qualifiers.
 */
private fun buildProfileRepository(scope: Scope, holder: ParametersHolder) =
    ProfileRepository(
        profileRemoteDataSource = scope.get(),
        profileCompassDataSource = scope.get(),
        profileLocalDataSource = scope.get()
    )

private fun buildSearchRepository(scope: Scope, holder: ParametersHolder): SearchApi =
    SearchRepository(
        iSearchRemoteDataSource = scope.get()
    )

private fun buildRecordingsRepository(scope: Scope, holder: ParametersHolder) =
    RecordingsRepository(
        npvrRemoteDataSource = scope.get(),
        recordingsRemoteDataSource = scope.get()
    )

private fun buildSessionManagerRepository(scope: Scope, holder: ParametersHolder) =
    SessionManagerRepository(
        iSMDataSource = scope.get()
    )

private fun buildFirebaseAnalyticsRepository(scope: Scope, holder: ParametersHolder): AnalyticsTracker =
    FirebaseAnalyticsRepositoryImpl(
        dataSource = scope.get()
    )

private fun buildFirebaseIdsRepository(scope: Scope, holder: ParametersHolder): IdentityProvider =
    FirebaseGetFirebaseIdsRepositoryImpl(
        iFirebaseIdentifierDataSource = scope.get()
    )


/**
 * All six dependencies are resolved by their parameter types when the ChannelApi factory runs, so
 * any one that is missing from the graph makes every ChannelApi injection throw. The same applies
 * to every factory binding.
 */
private fun buildChannelRepository(scope: Scope, holder: ParametersHolder): ChannelApi =
    ChannelRepository(
        channelRemoteRepository = scope.get(),
        iRtvChannelDataSource = scope.get(),
        wamChannelFactory = scope.get(),
        rtvDataSource = scope.get(),
        compassDataSource = scope.get(),
        wamUserConfig = scope.get()
    )

/**
 * Positional single-argument constructors rely on the constructor's parameter type for resolution,
 * just as in buildTeamRepository.
 */
private fun buildNotificationsRepository(scope: Scope, holder: ParametersHolder): NotificationApi = NotificationsRepository(scope.get())

/**
 * The two positional scope.get() calls are inferred from the first and second constructor
 * parameters in order. Swapping those parameters with differing types still compiles, and it
 * changes which bindings are used.
 */
private fun buildDownloadsRepository(scope: Scope, holder: ParametersHolder): DownloadRepository =
    DownloadsRepositoryImpl(scope.get(), scope.get())

private fun buildTcsRepository(scope: Scope, holder: ParametersHolder) = TCSRepository(scope.get())

private fun buildCmpRepository(scope: Scope, holder: ParametersHolder) = CmpRepository(
    cmpDataSource = scope.get()
)

private fun buildGetIpRepository(scope: Scope, holder: ParametersHolder) = GetIPRepository(
    remoteDataSource = scope.get()
)

private fun buildRtvRepository(scope: Scope, holder: ParametersHolder) = RtvRepository(
    rtvDataSource = scope.get(),
    userConfig = scope.get()
)

private fun buildSceneRepository(scope: Scope, holder: ParametersHolder): BrowsingApi = SceneRepository(scope.get())

private fun buildNpvrRepository(scope: Scope, holder: ParametersHolder): ClientEventApi = NpvrRepository(scope.get())

private fun buildNetflixRepository(scope: Scope, holder: ParametersHolder): NetflixRowApi = NetflixRepository(scope.get())

/**
 * items is resolved from the container like a data source, so some binding of its exact type must
 * exist. If it does not, every CatalogApi injection fails.
 */
private fun buildPresentationScreenRepository(scope: Scope, holder: ParametersHolder): CatalogApi = PresentationScreenRepository(
    iRtvVideoDataSource = scope.get(),
    iAggregatedContentDataSource = scope.get(),
    iPSCompassDataSource = scope.get(),
    items = scope.get()
)

private fun buildPcwRepository(scope: Scope, holder: ParametersHolder): ContentApi = PcwRepository(
    iPcwRemoteDataSource = scope.get()
)
