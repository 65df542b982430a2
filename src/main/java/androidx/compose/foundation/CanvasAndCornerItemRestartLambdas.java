package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.CornerVO;

import components.CornerHorizontalItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Holds two composable lambda bodies; the kind in a selects which one runs.
public final class CanvasAndCornerItemRestartLambdas implements Function2 {
    /**
     * Chooses the body; 0 draws via CanvasKt.a, and any other value renders a
     * CornerHorizontalItem.
     */
    public final int a;
    public final Modifier c;
    public final Object d;
    public final Function e;
    public final int b;

    public CanvasAndCornerItemRestartLambdas(Modifier modifier, Object value, Function function, int changed, int kind) {
        this.a = kind;
        this.c = modifier;
        this.d = value;
        this.e = function;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Fields d and e hold different types for each kind: a String and a Function1 for 0, a
        // CornerVO and a Function0 otherwise.
        switch (this.a) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return CanvasKt.a(this.c, (String) this.d, (Function1) this.e, this.b, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting bit 1 on the changed flags before updateChangedFlags forces this item to
                // recompose; the incoming p2 is ignored.
                CornerHorizontalItemKt.CornerHorizontalItem((Modifier.Companion) this.c, (CornerVO) this.d, (Function0) this.e, composer2, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
