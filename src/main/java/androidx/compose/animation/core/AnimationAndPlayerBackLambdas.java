/*
 * Packs four no-argument lambda bodies into one Function0, chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 pass b to a static helper and return its result, while the other
 * kinds run a side effect and return Unit.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.unit.IntRect;

import app.player.BasePlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Holds several lambda bodies; the kind in a selects which one runs on b.
public final class AnimationAndPlayerBackLambdas implements Function0 {
    /**
     * Kind selector: 0, 1 and 2 pick named cases, and any other value falls to the default, which
     * treats b as a Function0.
     */
    public final int a;
    public final Object b;

    public AnimationAndPlayerBackLambdas(Object receiver, int kind) {
        this.a = kind;
        this.b = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (a) {
            case 0:
                return SuspendAnimationKt.j((AnimationState) b);
            case 1:
                return TextLinkScope.j((IntRect) b);
            // Kind 2 asks the fragment's host activity to handle a back press, and requireActivity
            // throws if the fragment is not attached.
            case 2:
                ((BasePlayerFragment) b).requireActivity().onBackPressed();
                return Unit.INSTANCE;
            default:
                ((Function0) b).invoke();
                return Unit.INSTANCE;
        }
    }
}
