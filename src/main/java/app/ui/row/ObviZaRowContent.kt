package app.ui.row

import androidx.appcompat.view.a_2
import androidx.compose.animation.c_2
import androidx.compose.animation.core.k0_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.Dp
import ci.SectionHeader
import com.orange.es.orangetv.R
import app.content.model.Playable
import ui.components.generic.GenericImage
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType
import java.util.ArrayList

/**
 * Card body for the video club row, built as a column-scope lambda so it can be handed to Card as
 * its content; every field is read on each recomposition.
 */
class ObviZaRowContent(
    val backgroundImageUrl: String?,
    val item: SectionHeader?,
    val listState: LazyListState,
    val items: ArrayList<Playable>,
    val onItemClick: (Playable) -> Unit,
    val description: String?,
    val imageUrl: String?,
    val onMoreClick: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Composition here runs in strict node order: each layout opens a node, fills its children,
     * and later closes with endNode. Adding or removing a child means keeping those open and close
     * calls paired.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changedFlags: Int) {
        // When only the "unchanged" bit is set in the mask 0x11 and the composer allows skipping,
        // the whole group is skipped. Because of that, new inputs must reach this lambda through
        // its fields, or a recomposition can miss them.
        if ((changedFlags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    988737843,
                    changedFlags,
                    -1,
                    "com.orange.es.orangetv.presentation.view.component.newnavigation.ui.row.ObviZaRow.<anonymous> (ObviZaRow.kt:64)",
                )
            }
            val companion: Modifier.Companion = Modifier.Companion
            val alignment = Alignment.Companion
            // The box aligns children at the top start and does not propagate minimum constraints,
            // so the black layer and the image below can size themselves with matchParentSize.
            val boxPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxModifier = ComposedModifierKt.materializeModifier(composer, companion)
            val uiNode = ComposeUiNode.Companion
            val boxConstructor = uiNode.Constructor
            // Creating a layout node needs a UI applier; without one, composition fails here
            // instead of producing a broken tree.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only its policy, locals and modifier are updated.
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxComposer = Updater.constructor_impl(composer)
            a_2.f(uiNode, boxComposer, boxPolicy, boxComposer, boxLocalMap)
            Updater.set_impl_2(
                boxComposer,
                boxModifier,
                c_2.c(uiNode, boxComposer, boxKeyHash, boxComposer)
            )
            val boxScope: BoxScope = BoxScopeInstance
            // This black layer is drawn first, so it sits under the image and shows while the
            // image loads or wherever it does not cover the card.
            BoxKt.Box(
                BackgroundKt.`background_bw27NRU$default`(
                    boxScope.matchParentSize(companion),
                    Color.Companion.getBlack_0d7_KjU(),
                    null,
                    2,
                    null
                ),
                composer,
                0
            )
            // Without its own background URL the header's image is used, else an empty URL
            val background = if (backgroundImageUrl != null) {
                // This value is used as given, even if it is an empty string; only null falls back
                // to the header image.
                backgroundImageUrl
            } else {
                item?.imageUrl.orEmpty()
            }
            val contentScale = ContentScale.Companion
            val crop: ContentScale = contentScale.Crop
            // The image is cropped to the box and uses the bundled obviza background drawable
            // as its fallback resource.
            LoadImageByUrl(
                background,
                "obviza",
                boxScope.matchParentSize(companion),
                false,
                crop,
                null,
                null,
                false,
                R.drawable.background_obviza_row,
                0.0f,
                composer,
                100687920,
                744
            )
            // The 16 dp is reused for the vertical padding of the outer column, the horizontal
            // padding of the header, and the list content padding, so the row edges line up.
            val horizontalPadding = 16f
            // With the default mask 1, only the vertical padding of 16 dp is applied here;
            // horizontal padding is left to the header column and the list, so the list can scroll
            // to the card edges.
            val outerColumnModifier = PaddingKt.`padding_VpY3zN4$default`(
                companion,
                0.0f,
                Dp.constructor_impl(horizontalPadding),
                1,
                null
            )
            val arrangement = Arrangement
            val outerColumnPolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val outerColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val outerColumnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val outerColumnMaterialized = ComposedModifierKt.materializeModifier(composer, outerColumnModifier)
            val outerColumnConstructor = uiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(outerColumnConstructor)
            } else {
                composer.useNode()
            }
            val outerColumnComposer = Updater.constructor_impl(composer)
            a_2.f(uiNode, outerColumnComposer, outerColumnPolicy, outerColumnComposer, outerColumnLocalMap)
            Updater.set_impl_2(
                outerColumnComposer,
                outerColumnMaterialized,
                c_2.c(uiNode, outerColumnComposer, outerColumnKeyHash, outerColumnComposer)
            )
            // With mask 2, only horizontal padding of 16 dp is applied, which insets the header
            // text and the logo but not the list below.
            val innerColumnModifier = PaddingKt.`padding_VpY3zN4$default`(
                companion,
                Dp.constructor_impl(horizontalPadding),
                0.0f,
                2,
                null
            )
            val innerColumnPolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val innerColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val innerColumnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val innerColumnMaterialized = ComposedModifierKt.materializeModifier(composer, innerColumnModifier)
            val innerColumnConstructor = uiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(innerColumnConstructor)
            } else {
                composer.useNode()
            }
            val innerColumnComposer = Updater.constructor_impl(composer)
            a_2.f(uiNode, innerColumnComposer, innerColumnPolicy, innerColumnComposer, innerColumnLocalMap)
            Updater.set_impl_2(
                innerColumnComposer,
                innerColumnMaterialized,
                c_2.c(uiNode, innerColumnComposer, innerColumnKeyHash, innerColumnComposer)
            )
            val headerRowModifier = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            // SpaceBetween pushes the text column to the start and any trailing content to the end
            // of the full-width row.
            val headerRowPolicy: MeasurePolicy =
                RowKt.rowMeasurePolicy(arrangement.SpaceBetween, alignment.CenterVertically, composer, 54)
            val headerRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val headerRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val headerRowMaterialized = ComposedModifierKt.materializeModifier(composer, headerRowModifier)
            val headerRowConstructor = uiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerRowConstructor)
            } else {
                composer.useNode()
            }
            val headerRowComposer = Updater.constructor_impl(composer)
            a_2.f(uiNode, headerRowComposer, headerRowPolicy, headerRowComposer, headerRowLocalMap)
            Updater.set_impl_2(
                headerRowComposer,
                headerRowMaterialized,
                c_2.c(uiNode, headerRowComposer, headerRowKeyHash, headerRowComposer)
            )
            val textColumnPolicy: MeasurePolicy =
                ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val textColumnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val textColumnLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, companion)
            val textColumnConstructor = uiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(textColumnConstructor)
            } else {
                composer.useNode()
            }
            val textColumnComposer = Updater.constructor_impl(composer)
            a_2.f(uiNode, textColumnComposer, textColumnPolicy, textColumnComposer, textColumnLocalMap)
            Updater.set_impl_2(
                textColumnComposer,
                textColumnMaterialized,
                c_2.c(uiNode, textColumnComposer, textColumnKeyHash, textColumnComposer)
            )
            // This row holds the logo on one side and, when a header exists, the "more" button on
            // the other.
            val logoRowModifier = SizeKt.`fillMaxSize$default`(companion, 0.0f, 1, null)
            val logoRowPolicy: MeasurePolicy =
                RowKt.rowMeasurePolicy(arrangement.SpaceBetween, alignment.CenterVertically, composer, 54)
            val logoRowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val logoRowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val logoRowMaterialized = ComposedModifierKt.materializeModifier(composer, logoRowModifier)
            val logoRowConstructor = uiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(logoRowConstructor)
            } else {
                composer.useNode()
            }
            val logoRowComposer = Updater.constructor_impl(composer)
            a_2.f(uiNode, logoRowComposer, logoRowPolicy, logoRowComposer, logoRowLocalMap)
            Updater.set_impl_2(
                logoRowComposer,
                logoRowMaterialized,
                c_2.c(uiNode, logoRowComposer, logoRowKeyHash, logoRowComposer)
            )
            val logoUrl = imageUrl
            // An empty URL is treated like null here, so it never reaches the URL loader and the
            // bundled logo is shown instead.
            if (logoUrl != null && logoUrl.length != 0) {
                // The two branches use different replace-group keys so that switching between the
                // URL logo and the bundled logo replaces the subtree instead of reusing mismatched
                // slots.
                composer.startReplaceGroup(-432164727)
                val fit: ContentScale = contentScale.Fit
                // The logo is 56 dp high and at most 102 dp wide, so a wide logo keeps the row
                // height fixed.
                LoadImageByUrl(
                    logoUrl,
                    null,
                    SizeKt.`widthIn_VpY3zN4$default`(
                        SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(56f)),
                        0.0f,
                        Dp.constructor_impl(102f),
                        1,
                        null
                    ),
                    false,
                    fit,
                    null,
                    null,
                    false,
                    0,
                    0.0f,
                    composer,
                    25008,
                    1000
                )
                composer.endReplaceGroup()
            } else {
                // No logo URL: the bundled logo is shown instead
                composer.startReplaceGroup(-431655955)
                // The bundled logo has a fixed 56 × 102 dp box, the same as the upper bound of the
                // URL logo.
                GenericImage(
                    PainterResources_androidKt.painterResource(R.drawable.rakuten_logo, composer, 6),
                    SizeKt.width_3ABfNKs(
                        SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(56f)),
                        Dp.constructor_impl(102f)
                    ),
                    contentScale.Fit,
                    composer,
                    Painter.`$stable` or 0xdb0,
                    0
                )
                composer.endReplaceGroup()
            }
            // The group wraps the optional button, so its presence can change between compositions
            // without shifting the slots that follow.
            composer.startReplaceGroup(-1399379355)
            // The "more" button appears only when a header is present; onMoreClick is not
            // reachable otherwise.
            if (item != null) {
                val moreButtonContent: ComposableLambda = ObviZaRowLambdas.moreButtonContent
                ButtonKt.TextButton(
                    onMoreClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    moreButtonContent,
                    composer,
                    805306368,
                    510
                )
            }
            composer.endReplaceGroup()
            // This closes the logo row. The next three endNode calls close the text column, the
            // header row and the inner column, in that order.
            composer.endNode()
            // The description wraps within 400 dp so long text does not run under the trailing
            // button.
            val descriptionModifier = SizeKt.`widthIn_VpY3zN4$default`(companion, 0.0f, Dp.constructor_impl(400f), 1, null)
            val text = description
            // Without a usable description the translation key is shown instead
            val descriptionKey = if (text != null && !text.isBlank()) null else "vps.obviza.desc"
            // Exactly one of key and text is non-null. For example, for "  " the key is used and
            // the text is null; for "Films" the text is used and the key is null.
            val descriptionText = if (text == null || text.isBlank()) null else text
            GenericText(
                descriptionModifier,
                TextStyleType.BODY_LARGE,
                descriptionKey,
                descriptionText,
                null,
                null,
                false,
                true,
                0,
                0L,
                null,
                null,
                null,
                composer,
                12582966,
                0,
                8048
            )
            composer.endNode()
            composer.endNode()
            composer.endNode()
            // A 24 dp gap separates the header block from the list; it sits inside the outer
            // column and outside the padded inner column.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(24f)), composer, 6)
            val itemSpacing: Arrangement.HorizontalOrVertical = arrangement.spacedBy_0680j_4(Dp.constructor_impl(8f))
            val contentPadding: PaddingValues =
                PaddingKt.`PaddingValues_YgX7TsA$default`(Dp.constructor_impl(horizontalPadding), 0.0f, 2, null)
            // Snap flinging uses the list state passed in, so scrolls come to rest aligned on an
            // item.
            val flingBehavior: FlingBehavior =
                LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(listState, null, composer, 0, 2)
            composer.startReplaceGroup(293586273)
            val rowItems = items
            // changedInstance compares by identity. Mutating the same ArrayList in place does not
            // rebuild the item content; only a new list instance or a new click callback does.
            val itemsChanged = composer.changedInstance(rowItems)
            val itemClick = onItemClick
            val changed = itemsChanged or composer.changed(itemClick)
            var rowContent = composer.rememberedValue()
            // The LazyRow content lambda is cached in the slot table so that the list is not
            // rebuilt on every recomposition of this card.
            if (changed || rowContent == Composer.Companion.Empty) {
                rowContent = k0_2(1, rowItems, itemClick)
                composer.updateRememberedValue(rowContent)
            }
            @Suppress("UNCHECKED_CAST")
            val content = rowContent as (LazyListScope) -> Unit
            composer.endReplaceGroup()
            LazyDslKt.LazyRow(
                null,
                null,
                contentPadding,
                false,
                itemSpacing,
                null,
                flingBehavior,
                false,
                null,
                content,
                composer,
                24960,
                427
            )
            // Closes the outer column and then the root box; these must match the two nodes opened
            // at the top.
            composer.endNode()
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
