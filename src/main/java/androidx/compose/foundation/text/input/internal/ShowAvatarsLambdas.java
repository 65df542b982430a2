/*
 * Implements a no-argument callback. Tag 0 forwards a text field node to a static helper. Any
 * other tag sends an avatars-visibility action to a captured one-argument callback.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profileedit.ProfileEditAction;

public final class ShowAvatarsLambdas implements Function0 {
    public final int a;
    public final Object b;

    public ShowAvatarsLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextFieldDecoratorModifierNode.f((TextFieldDecoratorModifierNode) this.b);
            default:
                // Always passes true, so this branch can only show the avatars, never hide them.
                ProfileEditAction.ToggleAvatarsVisibility toggleAvatarsVisibility = new ProfileEditAction.ToggleAvatarsVisibility(true);
                ((Function1) this.b).invoke(toggleAvatarsVisibility);
                return Unit.INSTANCE;
        }
    }
}
