/*
 * Fills a flow row with one selectable chip per option, in list order, showing each option's
 * selected state and reporting a click as that option's title through onSelect. invoke follows the
 * Compose composable-lambda convention: it skips when nothing changed and otherwise emits the
 * chips. Each chip's click lambda is kept in its own replace group, so it stays tied to that
 * option's slot across recompositions.
 */
package app.settings.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import com.orange.es.orangetv.presentation.view.feature.settings.model.OptionVO
import ui.components.generic.GenericSelectableChipKt

internal class SwitchOptionsContent(@JvmField val options: List<OptionVO>, @JvmField val onSelect: (String) -> Unit) : kotlin.jvm.functions.Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skipping leaves every chip and remembered lambda as it was, so an unchanged list costs
        // no chip work.
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -862217444,
                    changed,
                    -1,
                    "com.orange.es.orangetv.presentation.view.feature.settings.ui.components.SwitchComponent.<anonymous>.<anonymous>.<anonymous> (SwitchComponent.kt:124)"
                )
            }
            for (option in options) {
                val title = option.title
                // Start and end are paired within each iteration, so the remembered value read
                // below belongs to this option's slot and not to a neighbour's.
                composer.startReplaceGroup(1420399002)
                // The click callback is recreated only when the handler or the option changes
                val invalid = composer.changed(onSelect) or composer.changed(option)
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, for example when the list grows from
                // two to three options and the third slot is new.
                if (invalid || remembered == Composer.Empty) {
                    // The lambda captures the option itself and reads its title only when clicked.
                    remembered = { onSelect(option.title) }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // The chip shows the title read before the group and the option's isSelected flag,
                // while the remaining positional arguments stay at fixed values.
                GenericSelectableChipKt.GenericSelectableChip(
                    title,
                    option.isSelected,
                    onClick,
                    null,
                    false,
                    false,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    composer,
                    0,
                    0
                )
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        }
    }
}
