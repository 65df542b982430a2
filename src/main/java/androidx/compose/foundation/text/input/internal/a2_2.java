/*
 * Implements a no-argument callback that sends its captured object to one of three static helpers
 * by tag: a text field node for 0, a State for 1, and a SheetState for any other value.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class a2_2 implements Function0 {
    public final int a;
    public final Object b;

    /**
     * Takes the object first and the tag second.
     */
    public a2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.r((TextFieldDecoratorModifierNode) this.b);
            case 1:
                return NavigationBarKt.i((State) this.b);
            default:
                return SheetState.b((SheetState) this.b);
        }
    }
}
