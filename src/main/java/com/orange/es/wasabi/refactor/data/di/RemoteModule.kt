/*
 * Wires the remote data sources into Koin. Each interface is bound with factory, so every lookup
 * builds a fresh implementation, and each builder pulls that implementation's collaborators from
 * the resolving scope. The definitions live in an extension on Module, so they can be declared
 * into remoteModule here or into any other module. Every dependency fetched with get must be
 * declared in some loaded module, or Koin fails when that data source is first requested rather
 * than at startup.
 */
package com.orange.es.wasabi.refactor.data.di

import com.orange.es.wasabi.refactor.compass.search.datasource.ISearchCompassDataSource
import com.orange.es.wasabi.refactor.data.remote.npvr.INpvrRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.npvr.NpvrRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.nrs.INrsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.nrs.NrsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.pcw.IPcwRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.pcw.PcwRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.player.IPlayerRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.player.PlayerRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.recordings.IRecordingsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.recordings.RecordingsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.scene.ISceneRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.scene.SceneRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.search.ISearchRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.search.SearchRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.statistics.IStatisticsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.statistics.StatisticsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.teams.ITeamsRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.teams.TeamRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.terminal.ITerminalRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.terminal.TerminalRemoteDataSource
import com.orange.es.wasabi.refactor.data.remote.user.IUserRemoteDatasource
import com.orange.es.wasabi.refactor.data.remote.user.UserRemoteDatasource
import com.orange.es.wasabi.refactor.microservice.api.MsQREndPoint
import com.orange.es.wasabi.refactor.microservice.datasource.IMsQRDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.IMsSceneDataSource
import com.orange.es.wasabi.refactor.microservice.datasource.MsQRDataSource
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.rtv.datasource.IRtvSceneDataSource
import com.orange.es.wasabi.refactor.statistics.datasource.IMsStatsDataSource

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Holds only the definitions from declareRemoteModule, so it must be loaded together with the
 * modules that provide the endpoints and inner data sources resolved below.
 */
val remoteModule = module { declareRemoteModule() }

fun Module.declareRemoteModule() {
    // In each factory lambda, this is the Koin Scope doing the resolution and it holds the
    // parameters passed to get or inject; both are forwarded so the builders share one shape.
    factory<ISceneRemoteDataSource> { createSceneRemoteDataSource(this, it) }
    factory<ITeamsRemoteDataSource> { createTeamsRemoteDataSource(this, it) }
    factory<IStatisticsRemoteDataSource> { createStatisticsRemoteDataSource(this, it) }
    factory<ISearchRemoteDataSource> { createSearchRemoteDataSource(this, it) }
    factory<IUserRemoteDatasource> { createUserRemoteDataSource(this, it) }
    factory<IRecordingsRemoteDataSource> { createRecordingsRemoteDataSource(this, it) }
    factory<IPcwRemoteDataSource> { createPcwRemoteDataSource(this, it) }
    // These two builders are Scope extensions, so the lambda's receiver is used implicitly and
    // only the parameters are passed.
    factory<IMsQRDataSource> { createMsQRDataSource(it) }
    factory<IPlayerRemoteDataSource> { createPlayerRemoteDataSource(it) }
    factory<INrsRemoteDataSource> { createNrsRemoteDataSource(this, it) }
    factory<ITerminalRemoteDataSource> { createTerminalRemoteDataSource(this, it) }
    factory<INpvrRemoteDataSource> { createNpvrRemoteDataSource(this, it) }
}

/**
 * The first two lookups name their interface types, while the third type is inferred from the
 * matching constructor parameter, so changing that parameter's type changes which definition gets
 * resolved.
 */
fun createSceneRemoteDataSource(scope: Scope, params: ParametersHolder): ISceneRemoteDataSource =
    SceneRemoteDataSource(scope.get<IMsSceneDataSource>(), scope.get<IRtvSceneDataSource>(), scope.get())

fun createTeamsRemoteDataSource(scope: Scope, params: ParametersHolder): ITeamsRemoteDataSource =
    TeamRemoteDataSource(scope.get())

fun createStatisticsRemoteDataSource(scope: Scope, params: ParametersHolder): IStatisticsRemoteDataSource =
    StatisticsRemoteDataSource(scope.get<IMsStatsDataSource>())

fun createSearchRemoteDataSource(scope: Scope, params: ParametersHolder): ISearchRemoteDataSource =
    SearchRemoteDataSource(scope.get<ISearchCompassDataSource>())

/**
 * All three collaborators are resolved by the constructor's parameter types in order, so two
 * parameters of the same type would resolve the same definition.
 */
fun createUserRemoteDataSource(scope: Scope, params: ParametersHolder): IUserRemoteDatasource =
    UserRemoteDatasource(scope.get(), scope.get(), scope.get())

/**
 * Takes the endpoint itself rather than an inner data source, so an RtvEndPoint definition must be
 * registered in a loaded module.
 */
fun createRecordingsRemoteDataSource(scope: Scope, params: ParametersHolder): IRecordingsRemoteDataSource =
    RecordingsRemoteDataSource(scope.get<RtvEndPoint>())

fun createPcwRemoteDataSource(scope: Scope, params: ParametersHolder): IPcwRemoteDataSource =
    PcwRemoteDataSource(scope.get())

/**
 * Resolves through the receiver scope, which amounts to calling get on the scope that the other
 * builders receive as an argument.
 */
fun Scope.createMsQRDataSource(params: ParametersHolder): IMsQRDataSource =
    MsQRDataSource(get<MsQREndPoint>())

fun Scope.createPlayerRemoteDataSource(params: ParametersHolder): IPlayerRemoteDataSource =
    PlayerRemoteDataSource(get())

fun createNrsRemoteDataSource(scope: Scope, params: ParametersHolder): INrsRemoteDataSource =
    NrsRemoteDataSource(scope.get())

fun createTerminalRemoteDataSource(scope: Scope, params: ParametersHolder): ITerminalRemoteDataSource =
    TerminalRemoteDataSource(scope.get())

/**
 * Like the NRS and terminal builders, takes a single collaborator whose type comes from the
 * constructor parameter.
 */
fun createNpvrRemoteDataSource(scope: Scope, params: ParametersHolder): INpvrRemoteDataSource =
    NpvrRemoteDataSource(scope.get())
