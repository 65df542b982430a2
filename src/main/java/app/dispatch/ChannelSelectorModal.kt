/*
 * Renders the channel selection modal inside a Compose composition. It first uses the change
 * bitmask and the composer to decide whether the whole body can be skipped. Otherwise it remembers
 * two callbacks and passes them, with the FILTERS tab, to ChannelModalContent, with trace calls
 * paired around the body while tracing is active.
 */
package app.dispatch

import androidx.compose.foundation.text.input.internal.g2_2
import androidx.compose.foundation.text.selection.z
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.channels.ui.ChannelModalTab
import app.channels2.ChannelModalContent

internal class ChannelSelectorModal(
    private val homeFragment: SceneFragment
) : Function3<() -> Unit, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        onClose: () -> Unit,
        aux: Composer,
        changed1: Int
    ) {
        var dirty = changed1
        // When the bits under mask 6 are clear, the composer is asked whether onClose changed: 4
        // marks a change and 2 marks no change.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (aux.changedInstance(onClose)) 4 else 2
        }
        // Skipping needs the masked bits to equal 18 (dirty 18 and 0x13 = 18) and also needs the
        // composer to allow skipping.
        if ((dirty and 0x13) == 18 && aux.skipping) {
            aux.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1047292236, dirty, -1,
                    "com.orange.es.orangetv.presentation.view.feature.scene.fragment.SceneFragment.showChannelSelectorModal.<anonymous> (SceneFragment.kt:420)"
                )
            }
            val tab = ChannelModalTab.FILTERS

            // Close callback is remembered and only recreated when onClose changes
            aux.startReplaceGroup(-1521927536)
            // True only when the masked bits equal 4, that is, when onClose was reported changed.
            val onCloseChanged = (dirty and 0xe) == 4
            var closeCallback = aux.rememberedValue()
            if (onCloseChanged || closeCallback === Composer.Empty) {
                closeCallback = z(onClose, 2)
                aux.updateRememberedValue(closeCallback)
            }
            val onCloseClick = closeCallback as () -> Unit
            aux.endReplaceGroup()

            // Selection callback is remembered and only recreated when the fragment changes
            aux.startReplaceGroup(-1521922069)
            // A new fragment instance rebuilds the remembered selection callback.
            val fragmentChanged = aux.changedInstance(homeFragment)
            var selectCallback = aux.rememberedValue()
            if (fragmentChanged || selectCallback === Composer.Empty) {
                selectCallback = g2_2(homeFragment, 5)
                aux.updateRememberedValue(selectCallback)
            }
            val onSelect = selectCallback as (Any?) -> Unit
            aux.endReplaceGroup()

            ChannelModalContent(null, false, tab, onCloseClick, onSelect, aux, 384, 3)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
