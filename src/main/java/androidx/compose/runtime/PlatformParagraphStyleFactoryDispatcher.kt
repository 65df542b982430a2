/*
 * Lets one class serve as several two-argument callbacks, chosen by caseIndex. Case 0 runs a
 * composable singleton and case 1 saves a PlatformParagraphStyle. The remaining cases are Koin
 * factory bodies. Each builds a settings view model, a video order service, a data source or a use
 * case. It does so from the Scope and ParametersHolder it is given, with every dependency resolved
 * by scope.get.
 */
package androidx.compose.runtime

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.d
import app.api2.ClientDataApi
import com.orange.es.wasabi.dcs.DCSParams
import com.orange.es.wasabi.refactor.rtv.di.createVideoDataSource
import app.configuration.AppConfigurationUseCase
import app.content.details.VideoOrderService
import app.events.ClientEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.playback.RecordingEventUseCase
import app.profile3.GetSelectedProfileUseCase
import app.settings.SettingsViewModel
import app.subscription.HouseholdSubscriptionsUseCase
import app.subscription.StubUseCase
import app.subscription.SubscribedServicesUseCase
import tcs.usecases.GetTcsForProfileUseCase
import app.usecase.ItemUseCase
import app.usecase.VideoAssetUseCase

// Composable lambdas and Koin definitions, picked by [caseIndex].
class PlatformParagraphStyleFactoryDispatcher(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments are cast without checks, so a factory case called without a Scope throws
     * ClassCastException. A missing Koin definition makes scope.get throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return `ComposableSingletons$CompositionKt`.b(p1 as Composer, p2 as Int)
            1 -> return d(p1 as SaverScope, p2 as PlatformParagraphStyle)
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val tcsUseCase = scope.get<GetTcsForProfileUseCase>()
                val appConfigUseCase = scope.get<AppConfigurationUseCase>()
                // Both handler maps have the same Map type, so only these named qualifiers tell
                // the two definitions apart. Each name must match a map registered under it.
                val changeQualifier = named("MAP_CHANGE_HANDLERS")
                val changeHandlers = scope.get<Map<*, *>>(changeQualifier)
                val loadQualifier = named("MAP_LOAD_HANDLERS")
                val loadHandlers = scope.get<Map<*, *>>(loadQualifier)
                val selectedProfileUseCase = scope.get<GetSelectedProfileUseCase>()
                // The arguments are passed in the order they are resolved above. The change
                // handlers come before the load handlers.
                return SettingsViewModel(tcsUseCase, appConfigUseCase, changeHandlers, loadHandlers, selectedProfileUseCase)
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val clientDataApi = scope.get<ClientDataApi>()
                return StubUseCase(clientDataApi)
            }
            4 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val itemUseCase = scope.get<ItemUseCase>()
                val subscribedServicesUseCase = scope.get<SubscribedServicesUseCase>()
                val videoAssetUseCase = scope.get<VideoAssetUseCase>()
                val params = scope.get<DCSParams>()
                val householdSubscriptionsUseCase = scope.get<HouseholdSubscriptionsUseCase>()
                return VideoOrderService(itemUseCase, subscribedServicesUseCase, videoAssetUseCase, params, householdSubscriptionsUseCase)
            }
            // Only this Koin case passes the ParametersHolder on; the other cases resolve from the
            // scope alone.
            5 -> return createVideoDataSource(p1 as Scope, p2 as ParametersHolder)
            else -> {
                // Every index outside 0..5, negatives included, builds RecordingEventUseCase.
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val clientEventsUseCase = scope.get<ClientEventsUseCase>()
                return RecordingEventUseCase(clientEventsUseCase)
            }
        }
    }
}
