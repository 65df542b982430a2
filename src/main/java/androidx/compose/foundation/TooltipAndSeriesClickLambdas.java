/*
 * Pairs two no-argument lambda bodies in a Function0. Kind 0 passes a tooltip state and a
 * coroutine scope to a tooltip helper, and any other kind reports a series click to a captured
 * handler.
 */
package androidx.compose.foundation;

import download.SeriesDownloadVO;

import downloads.ui.DownloadsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Holds two lambda bodies; the kind in a selects which one runs on b and c.
public final class TooltipAndSeriesClickLambdas implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public TooltipAndSeriesClickLambdas(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Here b holds the tooltip state and c the coroutine scope.
                return BasicTooltipKt.h((BasicTooltipState) this.b, (CoroutineScope) this.c);
            default:
                Function1 function1 = (Function1) this.b;
                // Wraps the captured series in a new OnSeriesClicked intent each time the lambda
                // runs, then returns Unit.
                function1.invoke(new DownloadsIntent.OnSeriesClicked((SeriesDownloadVO) this.c));
                return Unit.INSTANCE;
        }
    }
}
