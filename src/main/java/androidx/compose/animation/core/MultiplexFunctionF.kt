/*
 * A Function1 with no captured values that chooses one of five behaviours by kind. Kinds 0 to 2
 * forward arg to other functions. Kind 3 places a not-started transaction, built from the VPS
 * title and EST pricing, into a copy of the UI state, and any other kind registers remote
 * definitions on a Koin module.
 */
package androidx.compose.animation.core

import androidx.compose.ui.text.TextLayoutResult
import com.orange.es.wasabi.di.registerRemoteDefinitions
import app.vps.TransactionState
import app.vps.TransactionVO
import app.vps.VpsUiState
import vps.findEstPricing
import org.koin.core.module.Module

class MultiplexFunctionF(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return b((arg as AnimationScope<*, *>))
            1 -> return androidx.compose.material3.k((arg as Int))
            2 -> return androidx.compose.material3.h((arg as TextLayoutResult))
            3 -> {
                val vpsUiState = (arg as VpsUiState)
                val vpsVo = vpsUiState.vpsVo
                val title = vpsVo?.title
                val pricing = vpsVo?.pricingInfo?.let { findEstPricing(it) }
                // Passes false as the first TransactionVO argument, where the streaming branch in
                // MultiplexFunctionE passes true; a null vpsVo or pricingInfo gives a null title
                // or pricing rather than failing.
                val transaction = TransactionVO(false, title, pricing)
                return vpsUiState.copy(transactionState = TransactionState.NotStarted(transaction))
            }
            else -> return registerRemoteDefinitions((arg as Module))
        }
    }
}
