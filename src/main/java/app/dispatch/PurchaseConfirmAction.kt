/*
 * Opcode 0 tracks a purchase-confirm event and then sends the ad slot to the scene view model's
 * purchase handling, so tracking always comes first. Other opcodes run `fragment` and then
 * `target` as lambdas.
 */
package app.dispatch

import app.selection.SceneViewModel
import app.vps.AdSlot
import com.orange.es.wasabi.WasABI

class PurchaseConfirmAction(
    val opcode: Int,
    val fragment: Any,
    val target: Any
) : () -> Unit {

    override fun invoke() {
        when (opcode) {
            0 -> {
                val position = WasABI.getWordingString("common.accept")
                val duration = WasABI.getWordingString("common.accept")
                val fragment = fragment as SceneFragment
                val slot = target as AdSlot

                fragment.trackPurchaseEvent("compraConfirm", position, duration, slot)

                val sceneVm = fragment.viewModel
                (sceneVm as SceneViewModel).handlePurchaseIntent(slot)
            }
            else -> {
                (fragment as () -> Unit).invoke()
                (target as () -> Unit).invoke()
            }
        }
    }
}
