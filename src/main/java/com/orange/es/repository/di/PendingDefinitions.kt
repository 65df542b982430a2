package com.orange.es.repository.di

import app.api2.ActiveContentApi
import app.api2.BrowsingApi
import app.api2.CatalogApi
import app.api2.CompassApi2
import app.api2.ContentApi
import app.api2.NotificationApi
import app.api2.SportsApi
import com.orange.es.repository.repositoryimpl.CompassRepository
import com.orange.es.repository.repositoryimpl.NotificationsRepository
import com.orange.es.repository.repositoryimpl.PcwRepository
import com.orange.es.repository.repositoryimpl.PresentationScreenRepository
import com.orange.es.repository.repositoryimpl.SceneRepository
import com.orange.es.repository.repositoryimpl.StatsRepository
import com.orange.es.repository.repositoryimpl.VideoTicketRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Definitions of repositoryModule whose repositories are not built yet: this file stays in
 * build-excludes.txt, and each definition (with its create function) moves back into
 * RepositoryModule.kt once its repository compiles.
 */
val repositoryModulePending = module {
    factory<BrowsingApi> { createSceneRepository(this, it) }
    factory<SportsApi> { createStatsRepository(this, it) }
    factory<CatalogApi> { createPresentationScreenRepository(this, it) }
    factory<ContentApi> { createPcwRepository(this, it) }
    factory<NotificationApi> { createNotificationsRepository(this, it) }
    single<ActiveContentApi> { createVideoTicketRepository(this, it) }
    single<CompassApi2> { createCompassRepository(this, it) }
}

fun createSceneRepository(scope: Scope, holder: ParametersHolder): BrowsingApi = SceneRepository(scope.get())

fun createStatsRepository(scope: Scope, holder: ParametersHolder): SportsApi =
    StatsRepository(
        remote = scope.get()
    )

/**
 * items is resolved from the container like a data source, so some binding of its exact type must
 * exist. If it does not, every CatalogApi injection fails.
 */
fun createPresentationScreenRepository(scope: Scope, holder: ParametersHolder): CatalogApi = PresentationScreenRepository(
    remoteRtv = scope.get(),
    remoteAggregatedContent = scope.get(),
    remoteCompass = scope.get(),
    getHouseholdSubscriptionsBusinessLogic = scope.get()
)

fun createPcwRepository(scope: Scope, holder: ParametersHolder): ContentApi = PcwRepository(
    remoteDataSource = scope.get()
)

/**
 * Positional single-argument constructors rely on the constructor's parameter type for resolution,
 * just as in createTeamRepository.
 */
fun createNotificationsRepository(scope: Scope, holder: ParametersHolder): NotificationApi = NotificationsRepository(scope.get())

fun createVideoTicketRepository(scope: Scope, holder: ParametersHolder): ActiveContentApi =
    VideoTicketRepository(
        remote = scope.get(),
        remoteRtv = scope.get()
    )

fun createCompassRepository(scope: Scope, holder: ParametersHolder): CompassApi2 =
    CompassRepository(
        remote = scope.get()
    )
