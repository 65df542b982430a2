/*
 * Lets one class serve as several two-argument callbacks, chosen by caseIndex. Cases 0 and 1
 * forward to a composable singleton and to a saver for EmojiSupportMatch. The others are Koin
 * factory bodies. Each factory takes the Scope and ParametersHolder and builds its object from
 * definitions it resolves in that scope.
 */
package androidx.compose.runtime

import app.actions2.ActionHandler
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.i
import app.api2.ClientDataApi
import com.orange.es.wasabi.refactor.rtv.di.createNrsDataSource
import app.content.details.GetContentUseCase
import app.feature.EligibilityStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import norvaren.PinCheckViewModel
import app.playback.UserInfoProvider
import app.recordings.ContentDetailUseCase
import app.subscription.ReleaseSubscriptionsCacheUseCase

// Composable lambdas and Koin definitions, picked by [caseIndex].
class EmojiSupportMatchFactoryDispatcher(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each Koin case ignores the ParametersHolder, except case 5, which passes it on. scope.get
     * throws when no matching definition is registered.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return `ComposableSingletons$RecomposerKt`.a(p1 as Composer, p2 as Int)
            1 -> return i(p1 as SaverScope, p2 as EmojiSupportMatch)
            2 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return PinCheckViewModel(scope.get<UserInfoProvider>())
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return ReleaseSubscriptionsCacheUseCase(scope.get<ClientDataApi>())
            }
            4 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return GetContentUseCase(scope.get<ContentDetailUseCase>())
            }
            5 -> return createNrsDataSource(p1 as Scope, p2 as ParametersHolder)
            else -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Every index outside 0..5, negatives included, builds EligibilityStatusUseCase.
                return EligibilityStatusUseCase(scope.get<ActionHandler>())
            }
        }
    }
}
