/*
 * Opcode 0 records a purchase-cancel analytics event on the scene fragment, passing the same
 * cancel wording twice. Any other opcode runs two stored lambdas, `fragment` first and then
 * `target`.
 */
package app.dispatch

import app.vps.AdSlot
import com.orange.es.wasabi.WasABI

class PurchaseCancelAction(
    val opcode: Int,
    val fragment: Any,
    val target: Any
) : () -> Any? {

    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                val position = WasABI.getWordingString("common.cancel")
                val duration = WasABI.getWordingString("common.cancel")
                val fragment = fragment as SceneFragment
                val slot = target as AdSlot

                fragment.trackPurchaseEvent("compraCancel", position, duration, slot)
            }
            else -> {
                (fragment as () -> Unit).invoke()
                (target as () -> Unit).invoke()
            }
        }
        return Unit
    }
}
