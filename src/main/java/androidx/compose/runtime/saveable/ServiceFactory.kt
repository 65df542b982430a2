/*
 * Implements one two-argument function chosen by kind. Kinds 0 and 1 forward a SaverScope and a
 * value to saver helpers. Every higher kind treats the first argument as a Koin scope, ignores the
 * second and builds one object from dependencies fetched from that scope. A new instance is
 * constructed on each call.
 */
package androidx.compose.runtime.saveable

import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.style.LineBreak
import app.api2.ClientDataApi
import app.cache.release.ReleaseCachesUseCase
import app.channel.favorite.ChannelCategoryFilter
import app.configuration.AppConfigurationUseCase
import app.devices.viewmodel.DeviceSettingsViewModel
import org.koin.core.scope.Scope
import wam.quota.RecordingQuotaFetch
import app.download.quota.NpvrQuotaLoader
import app.subscription.BlockedNasUseCase
import tcs.usecases.GetTcsForProfileUseCase
import app.playback.ChannelCategoriesUseCase
import app.playback.LogAnalyticsEventUseCase
import app.playback.LogoutAndClearAction
import usecase.OfferSource
import app.playback.RegisterTerminalUseCase
import app.playback.UnregisterTerminalUseCase

class ServiceFactory(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The value is passed through without a cast, unlike kind 1, which requires a
            // LineBreak.
            0 -> SaverKt.a(p1 as SaverScope, p2)
            1 -> Savers_androidKt.g(p1 as SaverScope, p2 as LineBreak)
            2 -> {
                val scope = p1 as Scope
                // Each dependency is looked up by class with no qualifier and no parameters, and
                // get throws if the scope cannot provide that class.
                DeviceSettingsViewModel(
                    scope.get(RegisterTerminalUseCase::class, null, null),
                    scope.get(LogoutAndClearAction::class, null, null),
                    scope.get(UnregisterTerminalUseCase::class, null, null),
                    scope.get(ReleaseCachesUseCase::class, null, null),
                    scope.get(OfferSource::class, null, null),
                    scope.get(LogAnalyticsEventUseCase::class, null, null),
                    scope.get(GetTcsForProfileUseCase::class, null, null),
                    scope.get(AppConfigurationUseCase::class, null, null),
                )
            }
            3 -> {
                val scope = p1 as Scope
                BlockedNasUseCase(
                    scope.get(ClientDataApi::class, null, null),
                )
            }
            4 -> {
                val scope = p1 as Scope
                RecordingQuotaFetch(
                    scope.get(NpvrQuotaLoader::class, null, null),
                )
            }
            else -> {
                // Kind 5 and any other unlisted kind build the categories use case.
                val scope = p1 as Scope
                ChannelCategoriesUseCase(
                    scope.get(ChannelCategoryFilter::class, null, null),
                )
            }
        }
    }
}
