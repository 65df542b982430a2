/*
 * Measures by passing the MeasureScope, Measurable and Constraints arguments, in that order, to
 * AccessibilityUtilKt.d and returning its result unchanged, keeping no state of its own.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

/**
 * Same shape as SemanticsBoundsMeasureF but delegates to AccessibilityUtilKt.d.
 */
public final class SemanticsBoundsMeasureD implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return AccessibilityUtilKt.d((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
    }
}
