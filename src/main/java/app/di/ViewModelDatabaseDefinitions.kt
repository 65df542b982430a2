/*
 * Supplies Koin definitions through one Any-typed two-argument function, with the selector fixed
 * at construction choosing the branch. Most branches cast the first argument to a Scope and
 * resolve their inputs with get. The endpoint and player branches also cast the second argument to
 * ParametersHolder. Any selector outside 0 to 7 returns the recordings DAO from the registered
 * AppDatabase.
 */
package app.di

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSizeKt
import androidx.compose.ui.unit.Density

import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.refactor.data.di.resolveSessionManagerEndpoint
import com.orange.es.wasabi.refactor.player.di.createPlayerDataSource

import teams.TeamSelectionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared definition body; the selector picks which dependency or inset value is produced.
class ViewModelDatabaseDefinitions(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Unlike the other branches, selector 1 expects a WindowInsets and a Density, so passing a
     * Scope with that selector fails at the cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (selector) {
        0 -> resolveSessionManagerEndpoint(first as Scope, second as ParametersHolder)

        1 -> WindowInsetsSizeKt.c(
            first as WindowInsets,
            second as Density
        )

        2 -> {
            val scope = first as Scope
            TeamSelectionViewModel(
                scope.get(),
                scope.get(),
                scope.get()
            )
        }

        3 -> (first as Scope).get<app.api2.ProfileApi>().let {
            app.profile.usecase.ClearProfilesUseCase(
                it
            )
        }

        4 -> {
            val scope = first as Scope
            scope.get<app.api2.ChannelApi>().let {
                app.channel.favorite.ToggleChannelFavorite(
                    it,
                    scope.get()
                )
            }
        }

        5 -> createPlayerDataSource(first as Scope, second as ParametersHolder)

        // Both constructor arguments are resolved from the scope by their inferred types, so each
        // type must be registered in the container.
        6 -> {
            val scope = first as Scope
            app.epg.alert2.ToggleAlertUseCase(
                scope.get(),
                scope.get()
            )
        }

        7 -> {
            val scope = first as Scope
            scope.get<app.api2.CompassRepositoryApi>().let {
                app.playback.WishListUpdater(
                    it,
                    scope.get()
                )
            }
        }

        else -> (first as Scope).get<AppDatabase>().getRecordingsDao()
    }
}
