/*
 * Builds one of four objects for Koin, picked by kind, with arguments drawn from the scope by
 * type; p2 is never read.
 */
package app.di2

import app.api2.AppConfigApi
import app.api2.ChannelApi
import app.api2.CompassRepositoryApi
import app.api2.ProfileApi
import app.api2.TcsApi
import app.analytics.wam.LoginCompassWithProfileUseCase
import app.player.viewmodel.PlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetD(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> {
            // Resolved only so that the dependency must exist; the view model keeps no reference to it
            p1.get<download2.SetLicenseEndDateAction>()
            PlayerViewModel()
        }

        // Kind 1 resolves five API types into locals by explicit type, then passes them in
        // constructor order with a sixth argument resolved from that parameter's type.
        1 -> {
            val compassRepositoryApi = p1.get<CompassRepositoryApi>()
            val profileApi = p1.get<ProfileApi>()
            val tcsApi = p1.get<TcsApi>()
            val appConfigApi = p1.get<AppConfigApi>()
            val channelApi = p1.get<ChannelApi>()
            LoginCompassWithProfileUseCase(
                compassRepositoryApi, profileApi, tcsApi, appConfigApi, channelApi, p1.get()
            )
        }

        // Every kind not handled above, including 3 and any negative value, falls through to
        // UpdateChannelCommand.
        2 -> app.videos.VideoAggregatedUseCase(p1.get())
        else -> app.channel.command.UpdateChannelCommand(p1.get())
    }
}
