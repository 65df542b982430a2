/*
 * Composes a slideshow row. Unless the pass is skipped, it builds a LoadingState from the row
 * item, view holder, adapter and selection flag. It wraps that in a remembered composable lambda
 * and passes it to AppTheme.ThemedContent. Tracing brackets the work only while a trace is in
 * progress.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.content.model.NavigationRowVO;
import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose content for SlideshowViewHolder: wraps the slideshow body in the app theme.
public final class ThemedSlideshowContent implements Function2 {

    public final NavigationRowVO item;
    public final NavigationAdapter adapter;
    public final boolean selected;
    public final NavigationAdapter.SlideshowViewHolder holder;

    /**
     * The constructor takes the holder before the adapter, while the fields are declared in
     * another order. LoadingState takes item, holder, adapter, selected, so argument orders must
     * be kept in step when either signature changes.
     */
    public ThemedSlideshowContent(NavigationRowVO item, NavigationAdapter.SlideshowViewHolder holder, NavigationAdapter adapter, boolean selected) {
        this.item = item;
        this.adapter = adapter;
        this.selected = selected;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // When the change flags report nothing changed and the composer may skip, the previous
        // themed slideshow is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-548456011, changed, -1, "com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationAdapter.SlideshowViewHolder.configureSlideshow.<anonymous> (NavigationAdapter.kt:383)");
            }

            NavigationRowVO item = this.item;
            NavigationAdapter adapter = this.adapter;
            boolean selected = this.selected;
            NavigationAdapter.SlideshowViewHolder holder = this.holder;

            // A new LoadingState is built on each pass that is not skipped and registered under
            // the same fixed key, so the key must stay unchanged for the composer to find the
            // remembered lambda again.
            AppTheme.ThemedContent(ComposableLambdaKt.rememberComposableLambda(-2091422304, true, new LoadingState(item, holder, adapter, selected), composer, 54), composer, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
