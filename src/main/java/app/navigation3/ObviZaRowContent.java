/*
 * Runs as the themed body inside ObviZaRowWrapper. On each composition it either skips or builds
 * two callbacks, each cached in the composer's remember slots, and then calls ObviZaRow with them.
 * The header callback is rebuilt when the section header or the adapter changes, or on the first
 * pass. The selection callback, an ItemSelectHandler, is rebuilt when the adapter, the row item or
 * the view holder instance changes.
 */
package app.navigation3;

import androidx.compose.material3.jh_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;

import app.content.header.SectionHeader;
import app.content.model.NavigationRowVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.row.ObviZaRowKt;

// Compose body of the video club row: remembers the header click and item selection
// callbacks and renders the row with the item's logo, background and description.
public final class ObviZaRowContent implements Function2 {
    public final NavigationRowVO item;
    public final SectionHeader model;
    public final ArrayList list;
    public final NavigationAdapter adapter;
    public final NavigationAdapter.ObviZaRowHolder listener;

    public ObviZaRowContent(NavigationRowVO inVO, SectionHeader sectionHeader, ArrayList arrayList, NavigationAdapter navigationAdapter, NavigationAdapter.ObviZaRowHolder obvizaRowViewHolder) {
        this.item = inVO;
        this.model = sectionHeader;
        this.list = arrayList;
        this.adapter = navigationAdapter;
        this.listener = obvizaRowViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the change flags report no changed inputs and the composer permits skipping, the
        // previous output is kept and nothing below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit behind the same check, so a trace section opens and closes
            // around the row content.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1420118724, intValue, -1, "com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationAdapter.ObviZaRowHolder.bind.<anonymous>.<anonymous> (NavigationAdapter.kt:213)");
            }

            NavigationRowVO navigationRowVO = this.item;
            // Each remember block sits in its own replace group so the composer can find the
            // cached slot on the next pass; every start must be matched by its endReplaceGroup.
            composer.startReplaceGroup(-2078671428);
            boolean changed3 = composer.changed(this.model);
            NavigationAdapter navigationAdapter = adapter;

            // The non-short-circuit | makes both checks run, and each changed call records the
            // current value in the composer for the next comparison.
            boolean changed2 = changed3 | composer.changedInstance(navigationAdapter);
            NavigationRowVO navigationRowVO2 = this.item;
            Object rememberedValue = composer.rememberedValue();

            SectionHeader sectionHeader;

            // The cached callback is reused unless an input changed or the slot is still empty. A
            // new jh_2 is stored so that later passes get that same instance.
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                int i3 = 2;
                sectionHeader = this.model;
                jh_2 jh2 = new jh_2(i3, sectionHeader, navigationAdapter);
                composer.updateRememberedValue(jh2);
                rememberedValue = jh2;
            } else {
                sectionHeader = this.model;
            }

            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-2078663229);
            // The handler captures the adapter, the row item and the view holder, so a change in
            // any of the three instances forces a new one.
            boolean changedInstance = composer.changedInstance(navigationAdapter) | composer.changedInstance(navigationRowVO2);
            NavigationAdapter.ObviZaRowHolder obvizaRowViewHolder = listener;

            boolean changedInstance2 = composer.changedInstance(obvizaRowViewHolder) | changedInstance;

            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {

                // Both item locals hold this.item, so the handler captures the same row item that
                // was checked for change above.
                rememberedValue2 = new ItemSelectHandler(navigationAdapter, navigationRowVO, obvizaRowViewHolder);
                composer.updateRememberedValue(rememberedValue2);
            }

            Function1 function1 = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            ArrayList arrayList = list;
            String desc = navigationRowVO.description;
            // The logo, background and description are read from the row item on every
            // composition. The two callbacks come from the remember slots above.
            ObviZaRowKt.ObviZaRow(sectionHeader, arrayList, navigationRowVO.rowLogo, navigationRowVO.rowBackgroundImage, desc, function0, function1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
