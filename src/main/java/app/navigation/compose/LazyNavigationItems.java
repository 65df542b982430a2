/*
 * Item content for a lazy list built with items: given a lazy item scope and an index, it renders
 * the navigation entry at that index as a cast appearance item. Every row shares the one selected
 * flag and selection callback captured at construction, so selection is not tracked per item.
 */
package app.navigation.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

    public final class LazyNavigationItems implements Function4 {
        public final ArrayList items;
        public final boolean selected;
        public final Function1 onSelect;

        public LazyNavigationItems(ArrayList items, boolean selected, Function1 onSelect) {
            this.items = items;
            this.selected = selected;
            this.onSelect = onSelect;
        }

        @Override
        public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
            LazyItemScope scope = (LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer $composer = (Composer) composerArg;
            int $changed = ((Number) changedArg).intValue();
            int $dirty = $changed;
            // When the caller has not already settled whether scope and index changed, the
            // composer is asked, and the answer is folded into the dirty flags.
            if (($changed & 6) == 0) {
                $dirty |= $composer.changed((Object) scope) ? 4 : 2;
            }
            if (($changed & 48) == 0) {
                $dirty |= $composer.changed(index) ? 32 : 16;
            }
            // The body runs only when the dirty flags show a change or the composer will not skip;
            // otherwise the existing row is kept.
            if (!$composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // ArrayList.get throws for an index outside the list, so the item count given to the
            // lazy list must not exceed items.size().
            NavigationContentVO item = (NavigationContentVO) this.items.get(index);
            $composer.startReplaceGroup(233688105);
            // Passing 0 as the changed value leaves every argument comparison to
            // CastAppearancesItem.
            SearchContentRowsKt.CastAppearancesItem(item, this.selected, this.onSelect, $composer, 0);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }
