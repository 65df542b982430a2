/*
 * A Function1 with no captured values that maps kind to one of ten behaviours, each casting arg to
 * the type its branch expects. Several branches forward to other functions or to Koin module
 * setup. Kind 6 accepts only SceneLoaded events, kind 7 returns a category name, and kind 8 builds
 * a not-started streaming transaction. Kinds above 8, and negative ones, register repository
 * definitions on the Koin module.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.orange.es.wasabi.di.registerRepositoryDefinitions
import com.orange.es.wasabi.refactor.notification.di.defineModule
import app.vps.TransactionState
import app.vps.TransactionVO
import app.vps.VpsUiState
import vps.findStreamingPricing
import app.viewmodel.EpgCategoryVo
import scene.SceneEvent
import org.koin.core.module.Module
import kotlin.NoWhenBranchMatchedException

class MultiplexFunctionE(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return i((arg as AnimationScope<*, *>))
            1 -> return DraggableElement.a((arg as PointerType))
            2 -> return LazyStaggeredGridState.b((arg as List<*>))
            3 -> return TextLinkScope.a((arg as SemanticsPropertyReceiver))
            4 -> return androidx.compose.ui.text.T(arg)
            5 -> return defineModule((arg as Module))
            6 -> {
                val sceneEvent = (arg as SceneEvent)
                // Any SceneEvent other than SceneLoaded throws NoWhenBranchMatchedException
                // instead of returning Unit.
                if (sceneEvent !is SceneEvent.SceneLoaded) throw NoWhenBranchMatchedException()
                return Unit
            }
            7-> {
                val  epg= arg as EpgCategoryVo
                return epg.name
            }
            8 -> {
                val vpsUiState = (arg as VpsUiState)
                val vpsVo = vpsUiState.vpsVo
                // When vpsVo is null, both title and pricing become null, and pricing is also null
                // when pricingInfo is; findStreamingPricing runs only on a non-null pricingInfo.
                val title = vpsVo?.title
                val pricing = vpsVo?.pricingInfo?.let { findStreamingPricing(it) }
                // The first TransactionVO argument is true here, while the matching branch in
                // MultiplexFunctionF passes false together with the EST pricing.
                val transaction = TransactionVO(true, title, pricing)
                // copy replaces only transactionState and keeps every other field of the incoming
                // state.
                return vpsUiState.copy(transactionState = TransactionState.NotStarted(transaction))
            }else -> return registerRepositoryDefinitions((arg as Module))
        }
    }
}
