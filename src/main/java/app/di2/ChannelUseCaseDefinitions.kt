/*
 * Works as a Koin definition function that builds a new object on each call, chosen by the fixed
 * kind: a DownloadDelayer, a VideoPricingUseCase, a GetPlayVideosWithWifiPreference, or, for any
 * kind other than 0, 1 or 2 (negatives included), a LivePlayerInfoUseCase. The ParametersHolder is
 * never read.
 */
package app.di2

import app.catalog.usecase.VideoPricingUseCase
import app.playback.LivePlayerInfoUseCase
import app.preferences.usecase.GetPlayVideosWithWifiPreference
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.downloads.DownloadDelayer
import app.download.DownloadManager

class ChannelUseCaseDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                // The explicit type argument makes this lookup ask the scope for a
                // DownloadManager, rather than letting Koin infer the type from the constructor
                // parameter.
                DownloadDelayer(
                    scope.get<DownloadManager>()
                )
            }

            1 -> {
                VideoPricingUseCase()
            }

            2 -> {
                GetPlayVideosWithWifiPreference(
                    scope.get()
                )
            }

            else -> {
                // There is one lookup per constructor parameter, each resolved by type, so the
                // number of scope.get() calls must match the constructor.
                LivePlayerInfoUseCase(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
        }
    }
}
