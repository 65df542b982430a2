package app.api.client

import app.firebase.FirebaseDeviceIdentifierDataSource
import app.ipaddress.PublicIpDataSource
import app.profile.repository.ProfileCompassDataSourceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.orange.es.remote.compass.CompassApi
import com.orange.es.remote.compass.profile.ProfileCompassApi
import com.orange.es.remote.dcs.DcsApi
import com.orange.es.remote.deeplink.DeepLinkApi
import com.orange.es.remote.getip.GetIPApi
import com.orange.es.remote.npvr.NpvrApi
import com.orange.es.remote.rtv.RtvApi
import com.orange.es.remote.tcs.TCSApi
import com.orange.es.repository.datasource.compass.CompassDataSource
import com.orange.es.repository.datasource.compass.profile.ProfileCompassDataSource
import com.orange.es.repository.datasource.deeplink.DeepLinkRemoteDataSource
import com.orange.es.repository.datasource.firebase.analytics.AnalyticsDataSource
import com.orange.es.repository.datasource.firebase.installation.DeviceIdentifierDataSource
import com.orange.es.repository.datasource.getip.GetIPRemoteDataSource
import com.orange.es.repository.datasource.npvr.NpvrRemoteDataSource
import com.orange.es.repository.datasource.rtv.RtvDataSource
import com.orange.es.repository.datasource.tcs.TCSRemoteDataSource
import com.orange.es.repository.datasource.wording.DcsRemoteDataSource
import app.lineup.ApiUrls
import data.compass.CompassRemoteDataSource
import data.deeplink.DeepLinkRemoteDataSourceImpl
import npvr.NpvrRemoteDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import rennolia.DcsRemoteSource
import rtv.RtvDataSourceImpl
import tcs.remote.TcsRemoteDataSourceImpl
import tracking.FirebaseAnalyticsTracker

/**
 * The remote sources of the refactored data layer (the module body of
 * androidx.compose.foundation.gestures.KoinModuleSwitchLambda, case 5, as plain Koin definitions):
 * each backend gets its data source, a client qualified by the backend's name and its API created
 * from that client. Everything is a factory except the two Firebase singletons.
 */
private val apiClientModule = module {
    factory<TCSRemoteDataSource> { TcsRemoteDataSourceImpl(get()) }
    // The TCS host is a setting (system property "app.tcs.url"); its default is the given host.
    factory(named("MSTCS")) { ApiClientFactory.create(get(), System.getProperty("app.tcs.url", "https://dcs.tv.example/mob/api/mstcs/v1/"), get()) }
    factory<TCSApi> { get<ApiClientProvider>(named("MSTCS")).create(TCSApi::class.java) }

    factory<DeepLinkRemoteDataSource> { DeepLinkRemoteDataSourceImpl(get()) }
    // The link shortener (the TCS answer's shortio service).
    factory(named("DEEP_LINKS")) { ApiClientFactory.create(get(), ApiUrls.shortIo, get()) }
    factory<DeepLinkApi> { get<ApiClientProvider>(named("DEEP_LINKS")).create(DeepLinkApi::class.java) }

    factory<ProfileCompassDataSource> { ProfileCompassDataSourceImpl(get()) }

    factory<CompassDataSource> { CompassRemoteDataSource(get()) }
    factory(named("COMPASS")) { ApiClientFactory.create(get(), ApiUrls.compass, get()) }
    factory<ProfileCompassApi> { get<ApiClientProvider>(named("COMPASS")).create(ProfileCompassApi::class.java) }
    factory<CompassApi> { get<ApiClientProvider>(named("COMPASS")).create(CompassApi::class.java) }

    factory<NpvrRemoteDataSource> { NpvrRemoteDataSourceImpl(get()) }
    factory(named("NPVR")) { ApiClientFactory.create(get(), ApiUrls.baseUrl, get()) }
    factory<NpvrApi> { get<ApiClientProvider>(named("NPVR")).create(NpvrApi::class.java) }

    factory<AnalyticsDataSource> { FirebaseAnalyticsTracker(get()) }
    factory<DeviceIdentifierDataSource> { FirebaseDeviceIdentifierDataSource(get(), get()) }
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single { FirebaseInstallations.getInstance() }

    factory<RtvDataSource> { RtvDataSourceImpl(get()) }
    // RtvApi's paths are relative to the RTV service, whose base the TCS answer sets (rteData).
    factory(named("RTV_NEW")) { ApiClientFactory.create(get(), ApiUrls.baseUrl, get()) }
    factory<RtvApi> { get<ApiClientProvider>(named("RTV_NEW")).create(RtvApi::class.java) }

    factory<GetIPRemoteDataSource> { PublicIpDataSource(get()) }
    factory(named("GETIP")) { ApiClientFactory.create(get(), ApiUrls.BASE_URL, get()) }
    factory<GetIPApi> { get<ApiClientProvider>(named("GETIP")).create(GetIPApi::class.java) }

    factory<DcsRemoteDataSource> { DcsRemoteSource(get()) }
    // DCS calls carry their full URLs, so the client's host is the placeholder.
    factory(named("DCS_API")) { ApiClientFactory.create(get(), "https://localhost/", get()) }
    factory<DcsApi> { get<ApiClientProvider>(named("DCS_API")).create(DcsApi::class.java) }
}

/**
 * The module MobileApplication loads as ApiClientFactory.module.
 */
val ApiClientFactory.module: Module
    get() = apiClientModule
