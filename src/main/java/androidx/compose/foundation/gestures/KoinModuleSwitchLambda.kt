/*
 * Turns one index into one of several single-argument actions behind a plain function type. invoke
 * switches on caseIndex, casts the argument to the type that branch expects and returns that
 * branch's result. Most branches forward to a single call, while index 5 fills a Koin module with
 * the factories and singletons of the remote layer and returns Unit. The instance holds no other
 * state, so the same object takes the same branch on every call, and an argument of the wrong type
 * fails at the cast. The file-level suppression allows references that the compiler would
 * otherwise reject as not visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.n
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.c
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.compose.B

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.inappmessaging.internal.l0_2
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

import app.di.ApiDefinitions
import app.di.ClientFactoryDispatcher
import app.di.CompassDefinitions
import app.di.DataModuleFactory
import app.di.DcsClientDefinitions
import app.di.DcsDefinitions
import app.di.DeepLinkApiDefinitions
import app.di.DeepLinkClientDefinitions
import app.di.GetIpClientDefinitions
import app.di.GetIpDefinitions
import app.di.MixedModuleDefinitions
import app.di.NetworkModuleFactory
import app.di.ProfileCompassDefinitions
import app.di.RemoteDefinitions
import app.di.RepositoryFactoryDispatcher
import app.di.RtvApiDefinitions
import app.di.SingletonAndFactoryDefinitions
import app.di.TcsClientDefinitions
import app.modules.DeviceIdentifierDefinitions
import app.modules.NpvrApiDefinitions
import app.modules.NpvrDefinitions
import app.device.DevicesMode
import app.device.DevicesUiState

import app.api.client.ApiClientProvider

import androidx.compose.foundation.lazy.staggeredgrid.r
import androidx.compose.ui.layout.a_2

import app.shapes.ClipShapes

import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * caseIndex is fixed at construction and is the only thing that tells the branches apart. Nothing
 * else is stored, so each result depends on the argument alone.
 */
class KoinModuleSwitchLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Indexes 0 to 5 are listed. Any other index, negative ones included, takes the final
        // branch, which returns a DevicesUiState built from the given one with DevicesMode.LIST
        // and a false flag.
        when (caseIndex) {
            // Indexes 0 to 4 just forward the cast argument and pass back whatever the called
            // function returns, with no further checks.
            0 -> return j(o as Offset)
            1 -> return n(o as TextLayoutResult)
            2 -> return TextFieldKeyInput.c(o as TextFieldPreparedSelection)
            3 -> return c(o as SemanticsPropertyReceiver)
            4 -> return B(o as AnimatedContentTransitionScope<*>)
            5 -> {
                // Each remote source gets a data source, a qualified API client and its API definition.
                val module = o as Module
                // Every definition except the two Firebase ones uses this shared Kind.Factory.
                // Koin therefore builds a fresh data source, client or API object each time one is
                // requested rather than reusing one.
                val kind = Kind.Factory

                // TCS shows the order each qualified group follows. First the data source is
                // registered with no qualifier. Then that registration, the module and a string go
                // to l0_2.b, and its result becomes the qualifier of the ApiClientProvider
                // definition. Last, the API type is registered unqualified. The client step must
                // come after the data source step because it needs that qualifier value.
                val tcsRemoteDefinition = ApiDefinitions(3)
                val tcsQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, TCSRemoteDataSource::class, null, tcsRemoteDefinition, kind, emptyList<KClass<*>>()), module),
                    "MSTCS"
                )
                val tcsClientDefinition = TcsClientDefinitions(2)
                // Koin keys a definition by its scope, type and qualifier. The seven
                // ApiClientProvider definitions in this branch share the root scope and the type,
                // so the qualifiers, each derived from a different string, are what keep them
                // apart.
                val tcsClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, tcsQualifier, tcsClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, tcsClientFactory)

                // Each API type is registered only once in this module, so it carries a null
                // qualifier and resolves by its type alone.
                val tcsApiDefinition = MixedModuleDefinitions(5)
                val tcsApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, TCSApi::class, null, tcsApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, tcsApiFactory)

                val deepLinkRemoteDefinition = SingletonAndFactoryDefinitions(3)
                val deepLinkQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeepLinkRemoteDataSource::class, null, deepLinkRemoteDefinition, kind, emptyList<KClass<*>>()), module),
                    "DEEP_LINKS"
                )
                val deepLinkClientDefinition = DeepLinkClientDefinitions(4)
                val deepLinkClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, deepLinkQualifier, deepLinkClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, deepLinkClientFactory)

                val deepLinkApiDefinition = DeepLinkApiDefinitions(2)
                val deepLinkApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeepLinkApi::class, null, deepLinkApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, deepLinkApiFactory)

                // Unlike its neighbours, ProfileCompassDataSource has no qualifier step and no
                // ApiClientProvider of its own here. ProfileCompassApi is registered further down,
                // also unqualified.
                val profileCompassDefinition = ProfileCompassDefinitions(2)
                val profileCompassFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileCompassDataSource::class, null, profileCompassDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, profileCompassFactory)

                // Compass, NPVR, RTV, GetIP and DCS below repeat the TCS order exactly: data
                // source, then the qualifier from its string, then the qualified client, then the
                // plain API.
                val compassDefinition = CompassDefinitions(3)
                val compassQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, CompassDataSource::class, null, compassDefinition, kind, emptyList<KClass<*>>()), module),
                    "COMPASS"
                )
                val compassClientDefinition = DataModuleFactory(2)
                val compassClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, compassQualifier, compassClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, compassClientFactory)

                val profileCompassApiDefinition = NetworkModuleFactory(2)
                val profileCompassApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileCompassApi::class, null, profileCompassApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, profileCompassApiFactory)

                val compassApiDefinition = androidx.compose.foundation.lazy.SettingsHandlerDefinitions(4)
                val compassApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, CompassApi::class, null, compassApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, compassApiFactory)

                val npvrRemoteDefinition = NpvrDefinitions(1)
                val npvrQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, NpvrRemoteDataSource::class, null, npvrRemoteDefinition, kind, emptyList<KClass<*>>()), module),
                    "NPVR"
                )
                val npvrClientDefinition = androidx.compose.ui.text.n(2)
                val npvrClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, npvrQualifier, npvrClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, npvrClientFactory)

                val npvrApiDefinition = NpvrApiDefinitions(1)
                val npvrApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, NpvrApi::class, null, npvrApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, npvrApiFactory)

                // Analytics and device identifier sources take the plain form: one unqualified
                // factory each, with no client or API registered beside them.
                val analyticsDefinition = androidx.compose.foundation.lazy.AnalyticsTrackerDefinitions(3)
                val analyticsFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, AnalyticsDataSource::class, null, analyticsDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, analyticsFactory)

                val deviceIdentifierDefinition = DeviceIdentifierDefinitions(1)
                val deviceIdentifierFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceIdentifierDataSource::class, null, deviceIdentifierDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, deviceIdentifierFactory)

                // FirebaseAnalytics is the first of two singletons. It uses Kind.Singleton instead
                // of the shared kind, and it is registered through ClipShapes.b rather than a_2.b,
                // whose result is what prepareForCreationAtStart receives. Koin then keeps one
                // instance in the root scope instead of building one per lookup.
                val firebaseAnalyticsDefinition = androidx.compose.foundation.lazy.FirebaseAnalyticsDefinitions(3)
                val firebaseAnalyticsFactory = ClipShapes.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseAnalytics::class, null, firebaseAnalyticsDefinition, Kind.Singleton, emptyList<KClass<*>>()), module)
                // Eager creation depends on the module. Only when the module's start flag is set
                // is this singleton queued to be built when Koin starts; otherwise it is built on
                // first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(firebaseAnalyticsFactory)
                }
                KoinDefinition(module, firebaseAnalyticsFactory)

                // FirebaseInstallations repeats the same singleton steps, including the start-flag
                // check, so both Firebase objects follow one creation rule.
                val firebaseInstallationsDefinition = r(3)
                val firebaseInstallationsFactory = ClipShapes.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, FirebaseInstallations::class, null, firebaseInstallationsDefinition, Kind.Singleton, emptyList<KClass<*>>()), module)
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(firebaseInstallationsFactory)
                }
                KoinDefinition(module, firebaseInstallationsFactory)

                // RTV's client qualifier is derived from the RTV_NEW string, and a lookup of this
                // client has to use the qualifier built from that same string.
                val rtvDefinition = RepositoryFactoryDispatcher(1)
                val rtvQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, RtvDataSource::class, null, rtvDefinition, kind, emptyList<KClass<*>>()), module),
                    "RTV_NEW"
                )
                val rtvClientDefinition = ClientFactoryDispatcher(2)
                val rtvClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, rtvQualifier, rtvClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, rtvClientFactory)

                val rtvApiDefinition = RtvApiDefinitions(2)
                val rtvApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, RtvApi::class, null, rtvApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, rtvApiFactory)

                val getIpRemoteDefinition = GetIpDefinitions(3)
                val getIpQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetIPRemoteDataSource::class, null, getIpRemoteDefinition, kind, emptyList<KClass<*>>()), module),
                    "GETIP"
                )
                val getIpClientDefinition = GetIpClientDefinitions(1)
                val getIpClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, getIpQualifier, getIpClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, getIpClientFactory)

                val getIpApiDefinition = androidx.compose.ui.text.GetIpApiFactoryDispatcher(1)
                val getIpApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetIPApi::class, null, getIpApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, getIpApiFactory)

                val dcsRemoteDefinition = DcsDefinitions(2)
                val dcsQualifier = l0_2.b(
                    module,
                    a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, DcsRemoteDataSource::class, null, dcsRemoteDefinition, kind, emptyList<KClass<*>>()), module),
                    "DCS_API"
                )
                val dcsClientDefinition = DcsClientDefinitions(1)
                val dcsClientFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiClientProvider::class, dcsQualifier, dcsClientDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, dcsClientFactory)

                val dcsApiDefinition = RemoteDefinitions(2)
                val dcsApiFactory = a_2.b(BeanDefinition(ScopeRegistry.rootScopeQualifier, DcsApi::class, null, dcsApiDefinition, kind, emptyList<KClass<*>>()), module)
                KoinDefinition(module, dcsApiFactory)
                // Unit is returned only after every definition is added. The module passed in is
                // filled in place and not returned, so the caller must keep its own reference to
                // it.
                return Unit
            }
            else -> return DevicesUiState.`copy$default`(
                o as DevicesUiState,
                false,
                null,
                DevicesMode.LIST,
                null,
                null,
                27
            )
        }
    }
}
