/*
 * Captures a node and a selector as a no-argument function. Selector 0 passes the node, cast to
 * TextFieldDecoratorModifierNode, to an input-session helper. Any other value passes it, cast to
 * CoreTextFieldSemanticsModifierNode, to a semantics helper. invoke returns whichever result the
 * helper gives.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function0;

public final class w2_2 implements Function0 {
    public final int a;
    /**
     * Declared as DelegatingNode to hold either node type; a node that does not match the selector
     * fails the cast.
     */
    public final DelegatingNode b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = TextFieldDecoratorModifierNode$startInputSession$1$1.b((TextFieldDecoratorModifierNode) this.b);
                break;
            default:
                result = CoreTextFieldSemanticsModifierNode.a((CoreTextFieldSemanticsModifierNode) this.b);
                break;
        }
        return result;
    }

    public w2_2(DelegatingNode delegatingNode, int i) {
        this.a = i;
        this.b = delegatingNode;
    }
}
