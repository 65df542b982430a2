/*
 * Koin wiring of the network layer. Each backend gets a Retrofit factory under a string qualifier,
 * built by ApiClientFactory from a base URL in ApiUrls. Each endpoint interface gets an
 * unqualified factory that looks up its named Retrofit and lets Retrofit create the interface.
 * Because every definition is a factory, each injection builds a fresh Retrofit and proxy and
 * reads ApiUrls at that moment. Several endpoints share one Retrofit or one base URL.
 */
package com.orange.es.wasabi.refactor.data.di

import app.api.client.ApiClientFactory
import app.lineup.ApiUrls
import com.orange.es.wasabi.refactor.compass.common.api.CompassEndPoint
import com.orange.es.wasabi.refactor.compass.profile.api.ProfileCompassEndPoint
import com.orange.es.wasabi.refactor.compass.search.api.SearchCompassEndPoint
import com.orange.es.wasabi.refactor.microservice.api.MicroserviceEndPoint
import com.orange.es.wasabi.refactor.microservice.api.MsQREndPoint
import com.orange.es.wasabi.refactor.microservice.api.MssEndPoint
import com.orange.es.wasabi.refactor.mscmp.api.MsCmpEndPoint
import com.orange.es.wasabi.refactor.npvr.api.NpvrEndPoint
import com.orange.es.wasabi.refactor.pcw.api.PcwEndPoint
import com.orange.es.wasabi.refactor.player.api.PlayerEndPoint
import com.orange.es.wasabi.refactor.player.api.PlayerManifestEndPoint
import com.orange.es.wasabi.refactor.rtv.api.RtvEndPoint
import com.orange.es.wasabi.refactor.sessionManager.api.SessionManagerEndpoint
import com.orange.es.wasabi.refactor.statistics.api.StatsEndPoint
import com.orange.es.wasabi.refactor.superAggregator.api.SaEndPoint
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier strings for the Retrofit definitions. A registration and its endpoint lookup must name
 * the same constant, or Koin finds no definition when the endpoint is resolved.
 */
private const val RTV = "rtv"
private const val VPS = "vps"
private const val PROFILE = "profile"
private const val SEARCH = "search"
private const val MSN = "msn"
private const val MSS = "mss"
private const val MSQR = "msqr"
private const val MSCMP = "mscmp"
private const val MSFS = "msfs"
private const val SA = "sa"
private const val NPVR = "npvr"
private const val PCW = "pcw"
private const val SESSION_MANAGER = "sessionManager"
private const val PLAYER_MANIFEST = "playerManifest"

/**
 * One Retrofit per backend, named by service, each with the base URL that ApiUrls holds when it is
 * first resolved (the module is loaded after the TCS answer has filled ApiUrls), and one factory
 * per EndPoint over its named Retrofit.
 */
val apiModule = module { configureApiModule(this) }

/**
 * Registers every definition on the given module. In each lambda, this is the Koin Scope and it is
 * the caller's ParametersHolder, so resolvers receive them either as arguments or as extension
 * receiver.
 */
fun configureApiModule(module: Module) {
    module.factory(named(RTV)) { resolveRtvRetrofit(this, it) }
    module.factory(named(VPS)) { resolveVpsRetrofit(it) }
    module.factory(named(PROFILE)) { resolveProfileRetrofit(this, it) }
    module.factory(named(SEARCH)) { resolveSearchRetrofit(this, it) }
    module.factory(named(MSN)) { resolveMsnRetrofit(this, it) }
    module.factory(named(MSS)) { resolveMssRetrofit(this, it) }
    module.factory(named(MSQR)) { resolveMsQrRetrofit(this, it) }
    module.factory(named(MSCMP)) { resolveMsCmpRetrofit(this, it) }
    module.factory(named(MSFS)) { resolveMsfsRetrofit(this, it) }
    module.factory(named(SA)) { resolveSaRetrofit(this, it) }
    module.factory(named(NPVR)) { resolveNpvrRetrofit(it) }
    module.factory(named(PCW)) { resolvePcwRetrofit(it) }
    module.factory(named(SESSION_MANAGER)) { resolveSessionManagerRetrofit(this, it) }
    module.factory(named(PLAYER_MANIFEST)) { resolvePlayerManifestRetrofit(this, it) }

    // Endpoints are registered without a qualifier, so Koin resolves each by its interface type
    // alone. Each one needs its named Retrofit above to be registered as well.
    module.factory { resolveRtvEndPoint(this, it) }
    module.factory { resolvePlayerEndPoint(this, it) }
    module.factory { resolvePlayerManifestEndPoint(this, it) }
    // The extension-form resolvers take only the parameters, since the Scope is their receiver.
    module.factory { resolveCompassEndPoint(it) }
    module.factory { resolveProfileCompassEndPoint(this, it) }
    module.factory { resolveSearchCompassEndPoint(this, it) }
    module.factory { resolveMicroserviceEndPoint(this, it) }
    module.factory { resolveMssEndPoint(this, it) }
    module.factory { resolveMsQrEndPoint(this, it) }
    module.factory { resolveMsCmpEndPoint(this, it) }
    module.factory { resolveStatsEndPoint(this, it) }
    module.factory { resolveSaEndPoint(this, it) }
    module.factory { resolveNpvrEndPoint(it) }
    module.factory { resolvePcwEndPoint(this, it) }
    module.factory { resolveSessionManagerEndpoint(this, it) }
}

/**
 * Every Retrofit is built the same way: the base URL plus two values that get() resolves from the
 * scope by the types ApiClientFactory.create expects. Those types must be resolvable in the scope.
 */
private fun Scope.retrofit(baseUrl: String): Retrofit = ApiClientFactory.create(get(), baseUrl, get())

/**
 * RightTV data base URL. resolveVpsRetrofit builds a second Retrofit on the same ApiUrls.rteData.
 */
fun resolveRtvRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.rteData)

// Video playing info is a RightTV call.
fun Scope.resolveVpsRetrofit(params: ParametersHolder): Retrofit = retrofit(ApiUrls.rteData)

/**
 * Compass base URL. Its named Retrofit backs both CompassEndPoint and ProfileCompassEndPoint.
 */
fun resolveProfileRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.compass)

/**
 * Search uses its own Compass base URL, ApiUrls.searchCompass, separate from the profile one.
 */
fun resolveSearchRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.searchCompass)

fun resolveMsnRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.msnData)

fun resolveMssRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.mssData)

fun resolveMsQrRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.msqrData)

fun resolveMsCmpRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.mscmpData)

fun resolveMsfsRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.msfsData)

fun resolveSaRetrofit(scope: Scope, params: ParametersHolder): Retrofit = scope.retrofit(ApiUrls.saData)

/**
 * NPVR and PCW use the extension form; the result matches the scope-argument form.
 */
fun Scope.resolveNpvrRetrofit(params: ParametersHolder): Retrofit = retrofit(ApiUrls.npvrData)

fun Scope.resolvePcwRetrofit(params: ParametersHolder): Retrofit = retrofit(ApiUrls.pcwData)

fun resolveSessionManagerRetrofit(scope: Scope, params: ParametersHolder): Retrofit =
    scope.retrofit(ApiUrls.sessionManager)

// The manifest calls carry their full URL (@Url), so the base is only a placeholder.
fun resolvePlayerManifestRetrofit(scope: Scope, params: ParametersHolder): Retrofit =
    scope.retrofit("https://localhost/")

/**
 * Each endpoint resolver fetches its Retrofit by qualifier and calls create, which returns a proxy
 * implementing the interface. A new proxy and a new Retrofit are made on every resolution.
 */
fun resolveRtvEndPoint(scope: Scope, params: ParametersHolder): RtvEndPoint =
    scope.get<Retrofit>(named(RTV)).create(RtvEndPoint::class.java)

/**
 * internal keeps the two player resolvers visible only inside this Kotlin module. They use
 * separate qualifiers, VPS and PLAYER_MANIFEST.
 */
internal fun resolvePlayerEndPoint(scope: Scope, params: ParametersHolder): PlayerEndPoint =
    scope.get<Retrofit>(named(VPS)).create(PlayerEndPoint::class.java)

/**
 * A call on this endpoint with a relative path would resolve against the localhost placeholder
 * base.
 */
internal fun resolvePlayerManifestEndPoint(scope: Scope, params: ParametersHolder): PlayerManifestEndPoint =
    scope.get<Retrofit>(named(PLAYER_MANIFEST)).create(PlayerManifestEndPoint::class.java)

fun Scope.resolveCompassEndPoint(params: ParametersHolder): CompassEndPoint =
    get<Retrofit>(named(PROFILE)).create(CompassEndPoint::class.java)

/**
 * Same PROFILE Retrofit as resolveCompassEndPoint, with a different interface created on it.
 */
fun resolveProfileCompassEndPoint(scope: Scope, params: ParametersHolder): ProfileCompassEndPoint =
    scope.get<Retrofit>(named(PROFILE)).create(ProfileCompassEndPoint::class.java)

fun resolveSearchCompassEndPoint(scope: Scope, params: ParametersHolder): SearchCompassEndPoint =
    scope.get<Retrofit>(named(SEARCH)).create(SearchCompassEndPoint::class.java)

fun resolveMicroserviceEndPoint(scope: Scope, params: ParametersHolder): MicroserviceEndPoint =
    scope.get<Retrofit>(named(MSN)).create(MicroserviceEndPoint::class.java)

fun resolveMssEndPoint(scope: Scope, params: ParametersHolder): MssEndPoint =
    scope.get<Retrofit>(named(MSS)).create(MssEndPoint::class.java)

fun resolveMsQrEndPoint(scope: Scope, params: ParametersHolder): MsQREndPoint =
    scope.get<Retrofit>(named(MSQR)).create(MsQREndPoint::class.java)

fun resolveMsCmpEndPoint(scope: Scope, params: ParametersHolder): MsCmpEndPoint =
    scope.get<Retrofit>(named(MSCMP)).create(MsCmpEndPoint::class.java)

/**
 * Statistics calls go through the MSFS Retrofit; there is no separate statistics qualifier.
 */
fun resolveStatsEndPoint(scope: Scope, params: ParametersHolder): StatsEndPoint =
    scope.get<Retrofit>(named(MSFS)).create(StatsEndPoint::class.java)

fun resolveSaEndPoint(scope: Scope, params: ParametersHolder): SaEndPoint =
    scope.get<Retrofit>(named(SA)).create(SaEndPoint::class.java)

fun Scope.resolveNpvrEndPoint(params: ParametersHolder): NpvrEndPoint =
    get<Retrofit>(named(NPVR)).create(NpvrEndPoint::class.java)

fun resolvePcwEndPoint(scope: Scope, params: ParametersHolder): PcwEndPoint =
    scope.get<Retrofit>(named(PCW)).create(PcwEndPoint::class.java)

/**
 * Session-manager endpoint over the SESSION_MANAGER Retrofit, whose base is
 * ApiUrls.sessionManager.
 */
fun resolveSessionManagerEndpoint(scope: Scope, params: ParametersHolder): SessionManagerEndpoint =
    scope.get<Retrofit>(named(SESSION_MANAGER)).create(SessionManagerEndpoint::class.java)
