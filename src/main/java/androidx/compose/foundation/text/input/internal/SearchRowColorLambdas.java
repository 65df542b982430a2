/*
 * Implements a no-argument callback that passes its captured object to a semantics node helper for
 * tag 0, or to WAMSearchRowItem.colorOf for any other tag, and returns that result.
 */
package androidx.compose.foundation.text.input.internal;

import com.orange.es.wasabi.model.WAMSearchRowItem;

import kotlin.jvm.functions.Function0;

public final class SearchRowColorLambdas implements Function0 {
    public final int a;
    public final Object b;

    public SearchRowColorLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.k((CoreTextFieldSemanticsModifierNode) this.b);
            default:
                return WAMSearchRowItem.colorOf((WAMSearchRowItem) this.b);
        }
    }
}
