/*
 * Serves as a Koin definition body: invoke receives a scope and parameters, and the fixed kind
 * number chooses which object to build, resolving each constructor argument from the scope by
 * type.
 */
package app.di2

import app.favorites.CouponSource
import app.playback.LiveChannelLineupLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KoinDefinitionSetA(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        0 -> app.subscriptions.ui2.SubscriptionsViewModel(p1.get(), p1.get(), p1.get(), p1.get())
        1 -> CouponSource()
        // Any kind other than 0, 1 or 2, negatives included, falls to the last branch.
        2 -> app.usecases.GetOfferSubscriptionUseCase(p1.get())
        else -> LiveChannelLineupLoader(p1.get())
    }
}
