/*
 * Wraps one captured object and an int selector as a no-argument function. invoke casts the object
 * to the type its branch expects: selectors 0, 1 and 2 forward it to a static helper and return
 * that result, and every other value flips a Boolean held in a MutableState and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same switch-on-int shape as SplashFinishLambdas: a chooses one of four bodies, each expecting b to be a
 * specific type.
 */
public final class BooleanStateToggleLambdas implements Function0 {
    /**
     * Selector; negative values and values above 2 all take the toggle branch.
     */
    public final int a;
    public final Object b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = InputMethodManagerImpl.a((InputMethodManagerImpl) this.b);
                break;
            case 1:
                result = ModalWideNavigationRailState.c((Density) this.b);
                break;
            case 2:
                result = SafeActivityEmbeddingComponentProvider.e((SafeActivityEmbeddingComponentProvider) this.b);
                break;
            default:
                MutableState mutableState = (MutableState) this.b;
                // Reads, then writes the negated value, so true becomes false; a null stored value
                // fails on unboxing and a non-Boolean fails the cast.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    /**
     * Arguments arrive as (object, selector), the reverse of field order.
     */
    public BooleanStateToggleLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
