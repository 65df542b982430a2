package app.ui.row

import androidx.appcompat.view.a_2
import androidx.compose.animation.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun EmptyTeamRow(
    title: String?,
    onSelectTeamClick: () -> Unit,
    modifier: Modifier.Companion?,
    composer: Composer,
    changedFlags: Int
) {
    // Restart group for the placeholder row; the scope registered at its end re-runs this function
    // with the same arguments when it is invalidated.
    val composer1 = composer.startRestartGroup(-1774340205)
    var dirty = changedFlags
    // Each parameter takes two bits of the mask. When the caller gives no stability information,
    // the parameter is compared here: 4 means changed, 2 means the same.
    if ((changedFlags and 6) == 0) {
        dirty = changedFlags or if (composer1.changed(title)) 4 else 2
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or if (composer1.changedInstance(onSelectTeamClick)) 32 else 16
    }
    // The modifier's bits are forced to "static", since the received modifier is never read while
    // composing.
    val dirty2 = dirty or 0x180
    val rowModifier: Modifier.Companion?
    if ((dirty2 and 0x93) != 146 || !composer1.skipping) {
        // The caller's modifier is not used; the column always starts from the empty Modifier.
        rowModifier = Modifier.Companion
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1774340205,
                dirty2,
                -1,
                "com.orange.es.orangetv.presentation.view.component.newnavigation.ui.row.EmptyTeamRowCompose (EmptyTeamRowCompose.kt:19)",
            )
        }
        val fullWidth = SizeKt.`fillMaxWidth$default`(rowModifier, 0.0f, 1, null)
        val verticalPadding = Dp.constructor_impl(24f)
        val horizontalPadding = 16f
        // Full width, with 16 dp at the sides and 24 dp above and below.
        val paddedModifier = PaddingKt.padding_VpY3zN4(fullWidth, Dp.constructor_impl(horizontalPadding), verticalPadding)
        val policy: MeasurePolicy =
            ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer1, 0)
        val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0).hashCode()
        val localMap: CompositionLocalMap = composer1.currentCompositionLocalMap
        val materialized = ComposedModifierKt.materializeModifier(composer1, paddedModifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.Constructor
        if (composer1.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val composer2 = Updater.constructor_impl(composer1)
        a_2.f(uiNode, composer2, policy, composer2, localMap)
        Updater.set_impl_2(composer2, materialized, c_2.c(uiNode, composer2, keyHash, composer2))
        // A null title is shown as empty text rather than skipping the text, so the button
        // position stays the same.
        val text = title ?: ""
        // Mask 7 applies only the bottom padding, giving a 16 dp gap between the title and the
        // button.
        GenericText(
            PaddingKt.`padding_qDBjuR0$default`(rowModifier, 0.0f, 0.0f, 0.0f, Dp.constructor_impl(horizontalPadding), 7, null),
            TextStyleType.TITLE_MEDIUM,
            null,
            text,
            null,
            null,
            false,
            true,
            0,
            0L,
            null,
            null,
            null,
            composer1,
            12582966,
            0,
            8052
        )
        ButtonKt.Button(
            onSelectTeamClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            EmptyTeamRowLambdas.selectTeamButtonContent,
            composer1,
            dirty2 shr 3 and 0xe or 0x30000000,
            510
        )
        composer1.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
        // On a skipped pass, the received modifier is passed on unchanged to the restart lambda.
        rowModifier = modifier
    }
    val scope: ScopeUpdateScope? = composer1.endRestartGroup()
    // The original changedFlags are stored, not dirty2, so a restart recomputes the comparisons.
    scope?.updateScope(EmptyTeamRowRestartLambda(title, onSelectTeamClick, rowModifier, changedFlags))
}
