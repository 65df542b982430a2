/*
 * Puts three one-argument lambda bodies in a Function1, each combining the captured values b and c
 * with the argument p1. Kind 0 passes an interaction source, an interaction and a Throwable to
 * FocusableNode.a. Kind 1 passes a state registry, a state holder and a map. Any other kind passes
 * a coroutine scope, an Animatable and a float.
 */
package androidx.compose.foundation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// Holds several lambda bodies; the kind in a selects which one runs on b and c.
public final class FocusableAndSaveableStateLambdas implements Function1 {
    /**
     * 0 and 1 are the named cases, and every other value falls to the float case.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public FocusableAndSaveableStateLambdas(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                Throwable th = (Throwable) p1;
                return FocusableNode.a((MutableInteractionSource) this.b, (Interaction) this.c, th);
            case 1:
                Map map = (Map) p1;
                return ((LazySaveableStateHolder.Companion) null).a((SaveableStateRegistry) this.b, (SaveableStateHolder) this.c, map);
            default:
                // p1 is unboxed to a float, so a null argument throws a NullPointerException.
                return DefaultModalWideNavigationRailOverride.c((CoroutineScope) this.b, (Animatable) this.c, ((Float) p1).floatValue());
        }
    }
}
