/*
 * Per-index body for a lazy list of Playable items. After the same scope and index dirty-flag
 * checks as the other lazy bodies, it renders each item with ContentThumbnailCard and tells the
 * card whether the item is a MediaItem. The card's click handler is an ItemClickAdapter built from
 * the captured onClick and remembered across recompositions.
 */
package app.ui.row;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.content.model.MediaItem;
import app.content.model.Playable;

import app.ui.components.ContentThumbnailCardKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyTileItemsLambda implements Function4 {
    public final ArrayList items;
    public final Function1 onClick;

    public LazyTileItemsLambda(ArrayList items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope lazyItemScope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int flags = ((Number) o3).intValue();
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The first argument is false only when dirty & 147 equals 146, e.g. caller flags 146 skip
        // both composer checks, stay 146, and lead to the skip branch.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // Elements are cast to Playable, so an element of another type throws
            // ClassCastException here.
            Playable cardData = (Playable) this.items.get(index);
            composer.startReplaceGroup(-1139673198);
            // True only for MediaItem instances; every other Playable passes false.
            boolean isMediaItem = cardData instanceof MediaItem;
            composer.startReplaceGroup(655978563);
            Function1 onClick = this.onClick;
            // Unlike LazyItemsLambda, the remembered handler depends only on onClick. It is
            // rebuilt when onClick changes, not when the item at this index changes.
            boolean changed = composer.changed(onClick);
            Object obj = composer.rememberedValue();
            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = new ItemClickAdapter(onClick);
                composer.updateRememberedValue(obj);
            }
            Function1 onCardClick = (Function1) obj;
            composer.endReplaceGroup();
            ContentThumbnailCardKt.ContentThumbnailCard(cardData, null, isMediaItem, 0.0f, 0.0f, false, onCardClick, false, composer, 0, 186);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
