package app.api.client

import app.firebase.FirebaseDeviceIdentifierDataSource
import app.ipaddress.PublicIpDataSource
import app.lineup.ApiUrls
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
 * Koin definitions of this package whose target classes are not built yet: this file stays in
 * build-excludes.txt, and each definition moves back into its module (the object's name less
 * "Pending") once its class compiles.
 */

object ApiClientModulePending {
    private val apiClientModule = module {
    factory<CompassDataSource> { CompassRemoteDataSource(get()) }
    factory<DeviceIdentifierDataSource> { FirebaseDeviceIdentifierDataSource(get(), get()) }
    }
}
