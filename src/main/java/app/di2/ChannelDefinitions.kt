/*
 * Builds one object per call, chosen by the kind fixed at construction: a SubscriptionsViewModel
 * with no arguments for kind 0, a LiveChannelsInfoUseCase for kind 1, and a PlaybackStatusProvider
 * for every other kind.
 */
package app.di2

import app.channel.favorite.LiveChannelsInfoUseCase
import app.playback.PlaybackStatusProvider
import settings.usecase.SubscriptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChannelDefinitions(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (kind) {
            0 -> {
                SubscriptionsViewModel(
                )
            }

            1 -> {
                LiveChannelsInfoUseCase(
                    scope.get(),
                )
            }

            else -> {
                // Each scope.get() takes its type from the matching constructor parameter, so the
                // three lookups can return different types; Koin throws if the scope has no
                // definition for one of them.
                PlaybackStatusProvider(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }
        }
    }
}
