/*
 * Implements a no-argument callback that forwards its captured object to a static helper and
 * returns the result. The object is cast as a transformed text field state for tag 0 and as a text
 * field node otherwise.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
    public final int a;
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3.b((TransformedTextFieldState) this.b);
            default:
                return TextFieldDecoratorModifierNode.s((TextFieldDecoratorModifierNode) this.b);
        }
    }
}
