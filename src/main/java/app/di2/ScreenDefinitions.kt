/*
 * Builds a new object per call for Koin, selected by kind. Kind 0 gives a
 * SetPlayVideosWithWifiAction and kind 1 a WordingUseCase, each from one scope lookup. Any other
 * kind gives a GetContributorsDetailsUseCase, which has no dependencies.
 */
package app.di2

import app.playback.GetContributorsDetailsUseCase
import app.settings.profile.SetPlayVideosWithWifiAction
import app.wording.WordingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScreenDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                SetPlayVideosWithWifiAction(
                    scope.get()
                )
            }

            1 -> {
                WordingUseCase(
                    scope.get()
                )
            }

            else -> {
                GetContributorsDetailsUseCase()
            }
        }
    }
}
