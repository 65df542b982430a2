package app.ui.row

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ci.SectionHeader
import app.content.model.Playable
import java.util.ArrayList

/**
 * The card with the video club header, description, logo and horizontal list of playables.
 */
@Composable
@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
fun ObviZaRow(
    header: SectionHeader?,
    items: ArrayList<Playable>,
    imageUrl: String?,
    title: String?,
    description: String?,
    onMoreClick: () -> Unit,
    onItemClick: (Playable) -> Unit,
    composer: Composer,
    changedFlags: Int
) {
    val composer1 = composer.startRestartGroup(-623034047)
    var dirty = changedFlags
    // Seven parameters, each using two mask bits; header, items and the callbacks are compared by
    // identity or equality as shown. Any change re-runs the body.
    if ((changedFlags and 6) == 0) {
        dirty = changedFlags or if (composer1.changed(header)) 4 else 2
    }
    if ((changedFlags and 0x30) == 0) {
        dirty = dirty or if (composer1.changedInstance(items)) 32 else 16
    }
    if ((changedFlags and 0x180) == 0) {
        dirty = dirty or if (composer1.changed(imageUrl)) 256 else 128
    }
    if ((changedFlags and 0xC00) == 0) {
        dirty = dirty or if (composer1.changed(title)) 2048 else 1024
    }
    if ((changedFlags and 0x6000) == 0) {
        dirty = dirty or if (composer1.changed(description)) 16384 else 8192
    }
    if ((changedFlags and 0x30000) == 0) {
        dirty = dirty or if (composer1.changedInstance(onMoreClick)) 131072 else 65536
    }
    if ((changedFlags and 0x180000) == 0) {
        dirty = dirty or if (composer1.changedInstance(onItemClick)) 1048576 else 524288
    }
    // 599186 is the "unchanged" bit for all seven parameters; any changed bit, or disabled
    // skipping, forces composition.
    if ((dirty and 599187) != 599186 || !composer1.skipping) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -623034047,
                dirty,
                -1,
                "com.orange.es.orangetv.presentation.view.component.newnavigation.ui.row.ObviZaRow (ObviZaRow.kt:53)",
            )
        }
        // The list state is remembered here, outside the card content, so the scroll position
        // survives recomposition of the content lambda.
        val listState: LazyListState = LazyListStateKt.rememberLazyListState(
            0,
            0,
            composer1,
            0,
            3
        )
        // Full width with content-based height, 4 dp on all sides, and, with mask 13, an extra 28
        // dp on top only.
        val modifier = PaddingKt.`padding_qDBjuR0$default`(
            PaddingKt.padding_3ABfNKs(
                SizeKt.`wrapContentHeight$default`(
                    SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                    null,
                    false,
                    3,
                    null
                ),
                Dp.constructor_impl(4f)
            ),
            0.0f,
            Dp.constructor_impl(28f),
            0.0f,
            0.0f,
            13,
            null
        )
        val corner = 8f
        // The same 8 dp value sets both the corner radius and the default elevation.
        CardKt.Card(
            modifier,
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(corner)),
            null,
            CardDefaults.cardElevation_aqJV_2Y(
                Dp.constructor_impl(corner),
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                composer1,
                CardDefaults.`$stable` shl 18 or 6,
                62
            ),
            null,
            ComposableLambdaKt.rememberComposableLambda(
                988737843,
                true,
                ObviZaRowContent(title, header, listState, items, onItemClick, description, imageUrl, onMoreClick),
                composer1,
                54
            ),
            composer1,
            196614,
            20
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
    // The restart lambda is given the original changedFlags so a later restart recomputes the
    // comparisons.
    endRestartGroup?.updateScope(SectionHeaderLambda(header, items, imageUrl, title, description, onMoreClick, onItemClick, changedFlags))
}
