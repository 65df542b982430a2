/*
 * One-argument function that pairs a captured boolean and text field node with an AnnotatedString
 * argument. All three are forwarded to the node's static helper c.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class p2_2 implements Function1 {
    public final boolean a;
    public final TextFieldDecoratorModifierNode b;

    /**
     * Arguments are stored in reverse of constructor order: the boolean goes into a and the node
     * into b.
     */
    public p2_2(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean z) {
        this.a = z;
        this.b = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.b;
        return TextFieldDecoratorModifierNode.c(this.a, textFieldDecoratorModifierNode, (AnnotatedString) obj);
    }
}
