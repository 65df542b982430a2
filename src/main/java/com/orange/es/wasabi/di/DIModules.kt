/*
 * Sets up the Koin dependency graph for networking, repositories, remote data sources and service
 * objects. appModule provides one shared OkHttpClient, its interceptors and a Gson instance.
 * networkModule builds a Retrofit per named base URL from that client and Gson, then creates API
 * interfaces from those Retrofits. remoteModule and repositoryModule bind interfaces to
 * implementations whose constructor arguments are resolved by type through get(). wasABIModule
 * exposes service and model objects, some of which take arguments passed by the caller at
 * resolution time; building the client needs an Android context registered with Koin.
 */
package com.orange.es.wasabi.di

import android.app.ActivityManager
import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orange.es.wasabi.accessManager.AccessManager
import com.orange.es.wasabi.accessManager.AccessManagerApi
import com.orange.es.wasabi.compass.Compass
import com.orange.es.wasabi.compass.CompassAPI
import com.orange.es.wasabi.compass.CompassBis
import com.orange.es.wasabi.dcs.DCS
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.dcs.DcsApi
import com.orange.es.wasabi.dcs.service.DCSNetflixRecorules
import com.orange.es.wasabi.epg.EpgApi
import com.orange.es.wasabi.model.WAMConfig
import com.orange.es.wasabi.model.WAMDCS
import com.orange.es.wasabi.model.WAMScene
import com.orange.es.wasabi.model.WamUserConfig
import com.orange.es.wasabi.refactor.data.remote.user.UserRemoteDatasource
import com.orange.es.wasabi.refactor.utils.EmptyStringAsNullTypeAdapter
import com.orange.es.wasabi.remote.ChannelsRemoteDataSource
import com.orange.es.wasabi.remote.DcsRemoteDataSource
import com.orange.es.wasabi.remote.DownloadsRemoteDataSource
import com.orange.es.wasabi.remote.VideoRemoteDataSource
import com.orange.es.wasabi.remote.impl.ChannelsRemoteDataSourceImpl
import com.orange.es.wasabi.remote.impl.DcsRemoteDataSourceImpl
import com.orange.es.wasabi.remote.impl.DownloadsRemoteDataSourceImpl
import com.orange.es.wasabi.remote.impl.VideoRemoteDataSourceImpl
import com.orange.es.wasabi.repository.AppsRepository
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.repository.DcsRepository
import com.orange.es.wasabi.repository.IRecordingsRepository
import com.orange.es.wasabi.repository.SceneRepository
import com.orange.es.wasabi.repository.VideoRepository
import com.orange.es.wasabi.repository.impl.AppsRepositoryImpl
import com.orange.es.wasabi.repository.impl.ChannelRepositoryImpl
import com.orange.es.wasabi.repository.impl.DcsRepositoryImpl
import com.orange.es.wasabi.repository.impl.RecordingsRepositoryImpl
import com.orange.es.wasabi.repository.impl.SceneRepositoryImpl
import com.orange.es.wasabi.repository.impl.VideoRepositoryImpl
import com.orange.es.wasabi.rtv.RightTV
import com.orange.es.wasabi.rtv.RightTVApi
import com.orange.es.wasabi.rtv.RightTVBis
import com.orange.es.wasabi.sessionManager.SessionManager
import com.orange.es.wasabi.sessionManager.SessionManagerApi
import com.orange.es.wasabi.util.CustomCookieJar
import com.orange.es.wasabi.util.OrangeInterceptor
import com.orange.es.wasabi.util.UlisesInterceptor
import app.lineup.ApiUrls
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import org.simpleframework.xml.core.Persister
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Qualifier names that tell the Retrofit instances in networkModule apart; the SUPER_AGGREGATOR
 * and pcw Retrofits are registered, but no API interface in this file is created from them.
 */
private const val dcs = "DCS"
private const val retrofit_RTV = "RightTV"
private const val compass = "compass_reco"
private const val retrofit_SM = "sessionManager"
private const val retrofit_AM = "accessManager"
private const val SUPER_AGGREGATOR = "sa"
private const val pcw = "pcw"
private const val retrofit_VerticalEPG = "verticalEPG"

val appModule = module {
    // As a single, the client, its HTTP cache, its cookie jar and the Coil loader set up inside it
    // are created once, on first resolution; OrangeInterceptor is fetched with get() at that
    // moment, so declaration order within the module does not matter.
    single { createOkHttpClient() }
    single { OrangeInterceptor() }
    single { UlisesInterceptor() }
    single { createGson() }
}

private fun Scope.createOkHttpClient(): OkHttpClient {
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.NONE
    // 40 * 1024 * 1024 = 41,943,040 bytes of HTTP response cache, kept in the http-cache subfolder
    // of the app cache directory.
    val cacheSize = 40 * 1024 * 1024L
    val cacheDir = File(androidContext().cacheDir, "http-cache")
    val cache = Cache(cacheDir, cacheSize)
        val cookieManager = CookieManager()
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that sent them,
        // and CustomCookieJar hands this manager to OkHttp.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        val cookieJar = CustomCookieJar(cookieManager)

        val context = get<Context>()
        val activityManger = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // memoryClass is the per-app heap limit in megabytes; if the service is missing, 64 is
        // assumed, which picks 0.02. For example, 96 gives 0.02 and 256 gives 0.03, the fraction
        // later handed to Coil's disk cache.
        val percentageCacheMem = if ((activityManger?.memoryClass ?: 64) < 128) 0.02 else 0.03
        // Connecting may take up to 10 s, and reads and writes up to 30 s each; OrangeInterceptor
        // runs on every call made through any Retrofit built from this client.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(get<OrangeInterceptor>())
            .cache(cache)
            .cookieJar(cookieJar)
            .retryOnConnectionFailure(true)
        val client = builder.build()

        // Global image loader sharing this HTTP client; disk cache sized by the device memory class
        val imageLoader = ImageLoader.Builder(context)
            .crossfade(false)
            .okHttpClient(client)
            .diskCache {
                DiskCache.Builder()
                    .directory(context.cacheDir.normalize())
                    .maxSizePercent(percentageCacheMem)
                    .build()
            }
            .components {
                // Adds GIF and SVG decoding on top of Coil's built-in bitmap formats.
                add(GifDecoder.Factory())
                add(SvgDecoder.Factory())
            }
            .build()
        // Replaces Coil's process-wide loader as a side effect of building the client, so image
        // requests share its cookies and interceptor; this only happens when the OkHttpClient
        // single is first resolved.
        Coil.setImageLoader(imageLoader)
        return client
}

private fun createGson (): Gson {
    val gsonBuilder = GsonBuilder()

    // Int::class.java is the primitive int type, so Gson uses this adapter for fields declared as
    // that type.
    gsonBuilder.registerTypeAdapter(Int::class.java, EmptyStringAsNullTypeAdapter())

    return gsonBuilder.create()
}

/**
 * Retrofit requires urlBase to end with "/", and the build fails otherwise; response bodies are
 * parsed with the shared Gson, including its Int adapter.
 */
fun provideRetrofit(okHttpClient: OkHttpClient, urlBase: String, gson: Gson): Retrofit {
    return Retrofit.Builder()
        .baseUrl(urlBase)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

/**
 * Same client and base URL rules as provideRetrofit, but bodies are converted as XML through a
 * Simple XML Persister.
 */
fun provideXmlRetrofit(okHttpClient: OkHttpClient, urlBase: String): Retrofit {
    val serializer = Persister()
    return Retrofit.Builder()
            .baseUrl(urlBase)
            .client(okHttpClient)
            .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
            .build()
}

/**
 * Reified T lets callers write provideApi<SomeApi>(retrofit) without passing the class object.
 */
inline fun <reified T> provideApi(retrofit: Retrofit): T = retrofit.create(T::class.java)

val repositoryModule = module {
    // factory gives a new repository on every injection; each get() is matched by constructor
    // parameter type against bindings such as remoteModule's.
    factory<AppsRepository> { AppsRepositoryImpl(get()) }
    factory<ChannelRepository> { ChannelRepositoryImpl(get(), get(), get(), get()) }
    factory<VideoRepository> { VideoRepositoryImpl(get()) }
    factory<SceneRepository> { SceneRepositoryImpl(get()) }
    factory<IRecordingsRepository> { RecordingsRepositoryImpl(get()) }
    factory<DcsRepository> { DcsRepositoryImpl(get()) }
}

val remoteModule = module {
    factory<ChannelsRemoteDataSource> { ChannelsRemoteDataSourceImpl(get()) }
    factory<VideoRemoteDataSource> { VideoRemoteDataSourceImpl(get()) }
    factory<DownloadsRemoteDataSource> { DownloadsRemoteDataSourceImpl(get()) }
    factory<DcsRemoteDataSource> { DcsRemoteDataSourceImpl(get()) }
}

val networkModule = module {
    // Each API is built from the Retrofit that has the matching qualifier; because that Retrofit
    // is itself a factory, every injection builds a new Retrofit around the single shared client.
    factory { get<Retrofit>(named(retrofit_RTV)).create(RightTVApi::class.java) }
    factory { get<Retrofit>(named(compass)).create(CompassAPI::class.java) }
    factory { get<Retrofit>(named(retrofit_SM)).create(SessionManagerApi::class.java) }
    factory { get<Retrofit>(named(retrofit_AM)).create(AccessManagerApi::class.java) }
    factory { get<Retrofit>(named(retrofit_VerticalEPG)).create(EpgApi::class.java) }
    factory { get<Retrofit>(named(dcs)).create(DcsApi::class.java) }
    factory(named(retrofit_RTV)) { provideRetrofit(get(), ApiUrls.rteData, get()) }
    factory(named(SUPER_AGGREGATOR)) { provideRetrofit(get(), ApiUrls.saData, get()) }
    factory(named(compass)) { provideRetrofit(get(), ApiUrls.compass, get()) }
    factory(named(retrofit_SM)) { provideRetrofit(get(), ApiUrls.sessionManager, get()) }
    factory(named(retrofit_AM)) { provideRetrofit(get(), ApiUrls.accessManager, get()) }
    factory(named(pcw)) { provideRetrofit(get(), ApiUrls.pcwData, get()) }
    factory(named(retrofit_VerticalEPG)) { provideRetrofit(get(), ApiUrls.verticalEpg, get()) }
    factory(named(dcs)) { provideRetrofit(get(), "https://localhost/", get()) }
}

val wasABIModule = module {
    // Callers must pass both values with parametersOf in this order, a DCSParams followed by a
    // nullable String; a wrong type or order fails when the value is resolved.
    factory { (params: DCSParams, value: String?) ->
        DCS(
            params,
            value
        )
    }
    factory { RightTVBis(get()) }
    factory { (value: String) -> RightTV(value) }
    factory { CompassBis(get()) }
    factory { (first: String, second: String) -> Compass(first, second) }
    factory { SessionManager(get()) }
    factory { AccessManager(get()) }
    // WamUserConfig is a single, so every consumer shares one instance, while WAMDCS and WAMConfig
    // are new on each injection.
    single { WamUserConfig() }
    factory { WAMDCS() }
    factory { WAMConfig() }
    factory { (value: String) -> WAMScene(value) }
    factory { DCSNetflixRecorules(get()) }
    // The three constructor arguments are resolved by type from the loaded modules, so each type
    // needs exactly one matching binding.
    factory { UserRemoteDatasource(get(), get(), get()) }
}
