/*
 * Combines three one-argument lambda bodies in a stateless Function1. The kind in a picks the
 * helper: kind 0 takes a Context, kind 1 a semantics receiver, and any other kind a
 * PopUpToBuilder.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

// Holds several lambda bodies; the kind in a selects which one runs.
public final class ExternalSurfaceAndPopUpToLambdas implements Function1 {
    /**
     * No receiver is captured, so p1 must match the type the chosen kind casts it to, or a
     * ClassCastException follows.
     */
    public final int a;

    public ExternalSurfaceAndPopUpToLambdas(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                return AndroidExternalSurface_androidKt.c((Context) p1);
            case 1:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) p1);
            default:
                return NavOptionsBuilder.a((PopUpToBuilder) p1);
        }
    }
}
