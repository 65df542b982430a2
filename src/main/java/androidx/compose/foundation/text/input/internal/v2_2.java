/*
 * Captures a node and a selector as a no-argument function. Selector 0 casts the node to
 * TextFieldDecoratorModifierNode for one pointer-input helper. Any other value casts it to
 * CoreTextFieldSemanticsModifierNode for a semantics helper. invoke returns the helper's result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function0;

public final class v2_2 implements Function0 {
    public final int a;
    /**
     * Typed as DelegatingNode so one field can hold either node type; the node must match the
     * selector or the cast fails.
     */
    public final DelegatingNode b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = TextFieldDecoratorModifierNode$pointerInputNode$1$1$1$2.a((TextFieldDecoratorModifierNode) this.b);
                break;
            default:
                result = CoreTextFieldSemanticsModifierNode.g((CoreTextFieldSemanticsModifierNode) this.b);
                break;
        }
        return result;
    }

    public v2_2(DelegatingNode delegatingNode, int i) {
        this.a = i;
        this.b = delegatingNode;
    }
}
