package com.orange.es.repository.di

import app.api2.BrowsingApi
import app.api2.ContentApi
import app.api2.SportsApi
import com.orange.es.repository.repositoryimpl.PcwRepository
import com.orange.es.repository.repositoryimpl.SceneRepository
import com.orange.es.repository.repositoryimpl.StatsRepository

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
    factory<ContentApi> { createPcwRepository(this, it) }
}

fun createSceneRepository(scope: Scope, holder: ParametersHolder): BrowsingApi = SceneRepository(scope.get())

fun createStatsRepository(scope: Scope, holder: ParametersHolder): SportsApi =
    StatsRepository(
        remote = scope.get()
    )

fun createPcwRepository(scope: Scope, holder: ParametersHolder): ContentApi = PcwRepository(
    remoteDataSource = scope.get()
)

