/*
 * Chooses a body by kind. Kind 0 passes a SaverScope and ParagraphStyle to e0. Kinds 1 and 2, and
 * every other kind, build use cases from dependencies resolved in the Koin scope given as the
 * first argument. Only kind 0 reads the second argument.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import app.api2.ClientDataApi
import app.api2.CompassRepositoryApi
import app.content.details.RecommendationsUseCase
import app.playback.OrderVideoUseCase
import app.profile.usecase.GetSelectedProfileUseCase
import app.subscription.HouseholdDataUseCase
import app.subscription.SubscribedServicesUseCase
import app.usecase.VideoRecommendationUseCase
import org.koin.core.scope.Scope

// A Compose saver and several Koin factory lambdas merged into one class; [kind] selects the body.
class ParagraphStyleDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        1 -> SubscribedServicesUseCase((p1 as Scope).get<ClientDataApi>())
        // The cast in the first argument smart-casts p1 to Scope, so the second get needs no cast.
        2 -> RecommendationsUseCase(
            (p1 as Scope).get<VideoRecommendationUseCase>(),
            p1.get<HouseholdDataUseCase>()
        )
        0 -> e0(p1 as SaverScope, p2 as ParagraphStyle)
        else -> OrderVideoUseCase(
            (p1 as Scope).get<CompassRepositoryApi>(),
            p1.get<GetSelectedProfileUseCase>()
        )
    }
}
