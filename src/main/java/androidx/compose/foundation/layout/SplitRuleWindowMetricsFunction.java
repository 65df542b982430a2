/*
 * Captures a split rule and a context once, then maps each WindowMetrics it is given to the result
 * of EmbeddingAdapter.VendorApiLevel1Impl.e.
 */
package androidx.compose.foundation.layout;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SplitRuleWindowMetricsFunction implements Function1 {
    public final /* synthetic */ SplitRule a;
    public final /* synthetic */ Context b;

    /**
     * The constructor takes the context first, but the rule is stored in a and the context in b.
     */
    public /* synthetic */ SplitRuleWindowMetricsFunction(Context context, SplitRule rule) {
        this.a = rule;
        this.b = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-WindowMetrics argument throws ClassCastException here.
        WindowMetrics metrics = (WindowMetrics) obj;
        return EmbeddingAdapter.VendorApiLevel1Impl.e(this.a, this.b, metrics);
    }
}
