/*
 * Draws the body of an in-app card dialog as a Compose content lambda that takes padding, a
 * composer and change flags. A non-empty body text selects a stacked column layout: the image, a
 * weighted column with the title and body, and a bottom row of buttons. With no body text, the
 * portrait image is cropped to fill a box and a bottom-aligned button row is stacked over it. The
 * image URL and the wide-image flag are read from the passed states and never written here, and
 * each secondary button gets a click handler remembered across recompositions.
 */
package app.inapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.PrimaryButton
import ui.components.generic.SecondaryButton
import ui.components.generic.TextStyleType
import com.google.firebase.inappmessaging.model.CardMessage

// Modal body: with a text body it shows image, title, body and buttons in columns,
// otherwise the image fills the box and only the buttons are laid over it.
class InAppModalContent(
    val message: CardMessage,
    val fullScreen: Boolean,
    val wideImageState: MutableState<Boolean>,
    val imageUrlState: MutableState<String>,
    val onSecondaryAction: () -> Unit,
    val onDismiss: () -> Unit,
    val onPrimaryClick: () -> Unit,
    val readyState: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, flags: Int) {
        // When the flag test and the composer both allow skipping, the previous output is kept and
        // nothing below runs, so the states and message are not read again.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace section opened here is closed at the end of the else branch only if
            // tracing is still in progress at that point.
            if (isTraceInProgress()) {
                traceEventStart(715588129, flags, -1, "com.orange.es.orangetv.presentation.view.ui.components.functionality.inapp.FiamModalDialog.<anonymous> (FiamModalDialog.kt:110)")
            }

            val bodyText = message.body?.text
            // A null body and an empty body both fall through to the image-only layout; only text
            // with at least one character gets the column layout.
            if (bodyText != null && bodyText.isNotEmpty()) {
                // Each branch opens a replace group with its own key, so switching between layouts
                // replaces the slots instead of reusing the other branch's nodes.
                composer.startReplaceGroup(353693858)
                // Full-screen dialogs use the whole area; other dialogs keep a 16dp inset on every
                // side.
                val rootModifier = if (fullScreen) {
                    Modifier.fillMaxSize()
                } else {
                    Modifier.fillMaxSize().padding(16.dp)
                }

                val column1 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                val column1Key = composer.compositeKeyHashCode.hashCode()
                val column1Local = composer.currentCompositionLocalMap
                val column1Mods = composer.materializeModifier(rootModifier)
                val column1Node = ComposeUiNode.Constructor
                // Every layout node below follows the same sequence: check the applier, start a
                // reusable node, create it on first insertion or reuse the existing one, then set
                // its policy, locals and modifiers; each must later be closed with endNode in
                // reverse order of opening.
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(column1Node)
                } else {
                    composer.useNode()
                }
                androidx.appcompat.view.a_2.f(ComposeUiNode.Companion, composer, column1, composer, column1Local)
                Updater<ComposeUiNode>(composer).set(column1Mods, androidx.compose.animation.c_2.c(ComposeUiNode.Companion, composer, column1Key, composer))

                val columnScope = ColumnScopeInstance

                // A wide image spans the width and keeps its aspect ratio; otherwise the image is
                // limited by height, so for a 1000px tall dialog it takes at most 300px.
                if (wideImageState.value) {
                    composer.startReplaceGroup(-745573759)
                    LoadImageByUrl(imageUrlState.value, null, Modifier.fillMaxWidth(), false, ContentScale.FillWidth, null, null, false, 0, 0.0f, composer, 28080, 992)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-745165892)
                    LoadImageByUrl(imageUrlState.value, null, Modifier.fillMaxHeight(0.3f), false, ContentScale.FillHeight, null, null, false, 0, 0.0f, composer, 28080, 992)
                    composer.endReplaceGroup()
                }

                Spacer(Modifier.height(16.dp), composer, 6)

                // The weight is applied inside the column scope, so the text column gets only the
                // height left after the image, spacer and button row are measured, which keeps the
                // buttons on screen when the text is long.
                val textColumn = with(columnScope) { Modifier.fillMaxWidth().weight(1.0f) }
                val textColumnPadded = textColumn.padding(horizontal = 16.dp)
                val column2 = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                val column2Key = composer.compositeKeyHashCode.hashCode()
                val column2Local = composer.currentCompositionLocalMap
                val column2Mods = composer.materializeModifier(textColumnPadded)
                val column2Node = ComposeUiNode.Constructor
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(column2Node)
                } else {
                    composer.useNode()
                }
                androidx.appcompat.view.a_2.f(ComposeUiNode.Companion, composer, column2, composer, column2Local)
                Updater<ComposeUiNode>(composer).set(column2Mods, androidx.compose.animation.c_2.c(ComposeUiNode.Companion, composer, column2Key, composer))

                // The title object itself is used without a null check; only its text falls back
                // to an empty string.
                GenericText(null, TextStyleType.HEADLINE_LARGE, null, message.title.text ?: "", null, null, false, false, 0, 0L, TextAlign.Center, null, null, composer, 48, 0, 7157)
                Spacer(Modifier.height(32.dp), composer, 6)
                // The body text is known to be non-empty here because of the branch test, so the
                // fallback is not reached.
                GenericText(null, TextStyleType.BODY_LARGE, null, message.body?.text ?: "", null, null, false, false, 0, 0L, TextAlign.Center, null, null, composer, 48, 0, 7157)
                // Closes the text column only, so the button row that follows becomes a sibling of
                // it inside the outer column.
                composer.endNode()

                val buttonRow = Modifier.fillMaxWidth()
                val buttonRowPadded = buttonRow.padding(start = 8.dp, end = 8.dp, bottom = 32.dp)
                // Buttons sit 16dp apart and the group is centered; with two buttons there is one
                // 16dp gap between them.
                val row = rowMeasurePolicy(Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally), Alignment.Top, composer, 6)
                val rowKey = composer.compositeKeyHashCode.hashCode()
                val rowLocal = composer.currentCompositionLocalMap
                val rowMods = composer.materializeModifier(buttonRowPadded)
                val rowNode = ComposeUiNode.Constructor
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowNode)
                } else {
                    composer.useNode()
                }
                androidx.appcompat.view.a_2.f(ComposeUiNode.Companion, composer, row, composer, rowLocal)
                Updater<ComposeUiNode>(composer).set(rowMods, androidx.compose.animation.c_2.c(ComposeUiNode.Companion, composer, rowKey, composer))

                val rowScope = RowScopeInstance

                composer.startReplaceGroup(1982132793)
                val secondaryText = message.secondaryAction?.button?.text?.text
                // The secondary button is emitted only when its label text is non-null and
                // non-empty, and the group around it keeps the slot layout stable whether or not
                // it appears.
                if (!secondaryText.isNullOrEmpty()) {
                    val label = message.secondaryAction?.button?.text?.text ?: ""
                    val secondaryModifier = Modifier.padding(end = 4.dp)
                    composer.startReplaceGroup(1982140786)
                    // The non-short-circuit or makes every changed call run on each pass, so the
                    // composer compares all three values even when the first one already differs.
                    val changed = composer.changedInstance(message) or composer.changed(onSecondaryAction) or composer.changed(onDismiss)
                    var handler = composer.rememberedValue()
                    // On first composition the remembered slot is empty, so a handler is always
                    // built then; later it is rebuilt only when the message or a callback instance
                    // changes.
                    if (changed || handler === Composer.Empty) {
                        // The handler receives the ready state as well as both callbacks, so the
                        // click can use the message, the secondary action, the dismiss callback
                        // and the dialog flag together.
                        handler = SecondaryActionHandler(message, onSecondaryAction, onDismiss, readyState)
                        composer.updateRememberedValue(handler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = handler as () -> Unit
                    composer.endReplaceGroup()
                    // The remember group is closed before the button call so the button's own
                    // slots are not mixed into the handler's group.
                    SecondaryButton(label, secondaryModifier, false, null, 0L, null, onClick, composer, 48, 124)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(1982158353)
                val actionUrl = message.primaryAction.actionUrl
                // In this layout the primary button needs both a non-empty action URL and a
                // non-empty label; a label without a URL shows no primary button.
                if (!actionUrl.isNullOrEmpty()) {
                    val primaryText = message.primaryAction.button?.text?.text
                    if (!primaryText.isNullOrEmpty()) {
                        val label = message.primaryAction.button?.text?.text ?: ""
                        // The primary click callback is passed straight through without
                        // remembering, unlike the secondary handler.
                        PrimaryButton(label, 0L, 0L, null, null, 0L, Modifier.padding(end = 4.dp), false, false, onPrimaryClick, composer, 12582912, 0, 894)
                    }
                }
                // Closes the primary group, then the button row, then the outer column, then the
                // branch's replace group, matching the order in which they were opened.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Image-only layout used when the body text is null or empty.
                composer.startReplaceGroup(357576143)
                val boxMods = Modifier.fillMaxSize()
                // The box uses top-start alignment, so its children are stacked from the top-left
                // corner in the order they are emitted.
                val box = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKey = composer.compositeKeyHashCode.hashCode()
                val boxLocal = composer.currentCompositionLocalMap
                val boxMerged = composer.materializeModifier(boxMods)
                val boxNode = ComposeUiNode.Constructor
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxNode)
                } else {
                    composer.useNode()
                }
                androidx.appcompat.view.a_2.f(ComposeUiNode.Companion, composer, box, composer, boxLocal)
                Updater<ComposeUiNode>(composer).set(boxMerged, androidx.compose.animation.c_2.c(ComposeUiNode.Companion, composer, boxKey, composer))

                val boxScope = BoxScopeInstance
                // This layout reads the portrait URL straight from the message rather than from
                // the URL state, and an absent image gives an empty URL.
                LoadImageByUrl(message.portraitImageData?.imageUrl ?: "", null, null, false, ContentScale.Crop, null, null, false, 0, 0.0f, composer, 24624, 1004)

                val column3 = Modifier.fillMaxHeight()
                // The column fills the box height and arranges from the bottom, so the button row
                // it holds ends up at the lower edge, laid over the image.
                val column3Policy = columnMeasurePolicy(Arrangement.Bottom, Alignment.Start, composer, 6)
                val column3Key = composer.compositeKeyHashCode.hashCode()
                val column3Local = composer.currentCompositionLocalMap
                val column3Mods = composer.materializeModifier(column3)
                val column3Node = ComposeUiNode.Constructor
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(column3Node)
                } else {
                    composer.useNode()
                }
                androidx.appcompat.view.a_2.f(ComposeUiNode.Companion, composer, column3Policy, composer, column3Local)
                Updater<ComposeUiNode>(composer).set(column3Mods, androidx.compose.animation.c_2.c(ComposeUiNode.Companion, composer, column3Key, composer))

                val column3Scope = ColumnScopeInstance

                val row2Mods = Modifier.fillMaxWidth()
                // Same padding and spacing as the button row in the text layout, so the buttons
                // sit in the same place in both layouts.
                val row2Padded = row2Mods.padding(start = 8.dp, end = 8.dp, bottom = 32.dp)
                val row2Policy = rowMeasurePolicy(Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally), Alignment.Top, composer, 6)
                val row2Key = composer.compositeKeyHashCode.hashCode()
                val row2Local = composer.currentCompositionLocalMap
                val row2Mods2 = composer.materializeModifier(row2Padded)
                val row2Node = ComposeUiNode.Constructor
                if (composer.applier == null) invalidApplier()
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(row2Node)
                } else {
                    composer.useNode()
                }
                androidx.appcompat.view.a_2.f(ComposeUiNode.Companion, composer, row2Policy, composer, row2Local)
                Updater<ComposeUiNode>(composer).set(row2Mods2, androidx.compose.animation.c_2.c(ComposeUiNode.Companion, composer, row2Key, composer))

                val row2Scope = RowScopeInstance

                // The group keys here differ from those in the text layout so the two
                // secondary-button groups never share slots.
                composer.startReplaceGroup(484699244)
                val secondaryText2 = message.secondaryAction?.button?.text?.text
                if (!secondaryText2.isNullOrEmpty()) {
                    val label = message.secondaryAction?.button?.text?.text ?: ""
                    val secondaryModifier = Modifier.padding(end = 4.dp)
                    composer.startReplaceGroup(484707597)
                    val changed = composer.changedInstance(message) or composer.changed(onSecondaryAction) or composer.changed(onDismiss)
                    var handler = composer.rememberedValue()
                    if (changed || handler === Composer.Empty) {
                        // The same change checks as in the text layout decide when to rebuild, but
                        // a different handler class is remembered in this layout.
                        handler = SecondaryActionAltHandler(message, onSecondaryAction, onDismiss, readyState)
                        composer.updateRememberedValue(handler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = handler as () -> Unit
                    composer.endReplaceGroup()
                    SecondaryButton(label, secondaryModifier, false, null, 0L, null, onClick, composer, 48, 124)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(484726512)
                val primaryText2 = message.primaryAction.button?.text?.text
                // Unlike the text layout, the primary button here depends only on a non-empty
                // label; the action URL is not checked.
                if (!primaryText2.isNullOrEmpty()) {
                    val label = message.primaryAction.button?.text?.text ?: ""
                    PrimaryButton(label, 0L, 0L, null, null, 0L, Modifier.padding(end = 4.dp), false, false, onPrimaryClick, composer, 12582912, 0, 894)
                }
                composer.endReplaceGroup()
                // Three endNode calls close the button row, the bottom column and the box,
                // innermost first.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
