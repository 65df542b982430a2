/*
 * Selects by index one builder among Koin definitions for view models, use cases, an endpoint and
 * a DAO, plus one Compose saver branch for SheetState. Arguments are cast to the types the chosen
 * branch expects, so callers must pair the index with matching argument types.
 */
package app.di

import androidx.compose.material3.SheetState
import androidx.compose.runtime.saveable.SaverScope
import app.browse.ActiveTicketsUseCase
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.refactor.data.di.resolvePlayerManifestEndPoint
import app.usecase.ItemListUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.playback.PricingMatrixUseCase
import app.profile.usecase.UpdateProfileUseCase
import app.startup.NotificationViewModel
import wishlist.WishListBusinessLogic

// Shared by Koin definitions and a Compose saver, so arguments are cast per case.
class ServiceDefinitions(val index: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> resolvePlayerManifestEndPoint(first as Scope, second as ParametersHolder)
            // Takes a saver scope and a sheet state instead of a Koin scope and holder.
            1 -> SheetState.c(first as SaverScope, second as SheetState)
            // Like branch 5, this needs no arguments, so first and second may be anything, even
            // null.
            2 -> NotificationViewModel()
            3 -> {
                val scope = first as Scope
                UpdateProfileUseCase(
                    scope.get(),
                    scope.get()
                )
            }

            4 -> ActiveTicketsUseCase(
                (first as Scope).get()
            )

            5 -> PricingMatrixUseCase()
            6 -> {
                (first as Scope).get<ItemListUseCase>()
                WishListBusinessLogic()
            }

            else -> (first as Scope).get<AppDatabase>().channelDao
        }
    }
}
