/*
 * Builds the outer composable for the video club row. Unless the composer can skip, it creates an
 * ObviZaRowContent from the same row item, section header, item list, adapter and view holder it
 * holds. That content is registered as a remembered composable lambda and handed to
 * AppTheme.ThemedContent, so the row body is drawn inside the app theme.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import app.content.header.SectionHeader;
import app.content.model.NavigationRowVO;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose entry for the video club row: wraps ObviZaRowContent in the app theme.
 */
public final class ObviZaRowWrapper implements Function2 {
    /**
     * These five references are passed unchanged into a new ObviZaRowContent on every pass that is
     * not skipped.
     */
    public final NavigationRowVO item;
    public final SectionHeader model;
    public final ArrayList list;
    public final NavigationAdapter adapter;
    public final NavigationAdapter.ObviZaRowHolder listener;

    public ObviZaRowWrapper(NavigationRowVO navigationRowVO, SectionHeader sectionHeader, ArrayList arrayList, NavigationAdapter navigationAdapter, NavigationAdapter.ObviZaRowHolder obvizaRowViewHolder) {
        this.item = navigationRowVO;
        this.model = sectionHeader;
        this.list = arrayList;
        this.adapter = navigationAdapter;
        this.listener = obvizaRowViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the change flags show no changed inputs and the composer may skip, the themed
        // content is not rebuilt.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace section is opened and closed under the same check, bracketing the themed
            // row.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1635640815, intValue, -1, "com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationAdapter.ObviZaRowHolder.bind.<anonymous> (NavigationAdapter.kt:212)");
            }
            // The key -1420118724 matches the one traced inside ObviZaRowContent and must stay
            // stable so the lambda is remembered.
            AppTheme.ThemedContent(ComposableLambdaKt.rememberComposableLambda(-1420118724, true, new ObviZaRowContent(item, model, list, adapter, listener), composer, 54), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
