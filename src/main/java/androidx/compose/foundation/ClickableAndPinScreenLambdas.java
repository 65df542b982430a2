/*
 * Bundles seven no-argument lambda bodies behind one Function0, picked by the kind in a. Kinds 0
 * to 3 pass b to a static helper on its own type and return that result. Kinds 4 and 5 call a
 * captured function for its side effect and return Unit. The default reads the pager's current
 * page.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import app.state.FilterVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import profile.pin.ProfileEvent;

// Holds several lambda bodies; the kind in a selects which one runs on b.
public final class ClickableAndPinScreenLambdas implements Function0 {
    /**
     * Values 0 to 5 pick named cases, and any other value reaches the default, which casts b to
     * PagerState.
     */
    public final int a;
    public final Object b;

    public ClickableAndPinScreenLambdas(Object receiver, int kind) {
        this.a = kind;
        this.b = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AbstractClickableNode.b((AbstractClickableNode) this.b);
            case 1:
                return TextFieldSelectionManager_androidKt.b((TextFieldSelectionManager) this.b);
            case 2:
                return ComposerImpl.a((ComposerImpl) this.b);
            case 3:
                return SafeActivityEmbeddingComponentProvider.U((SafeActivityEmbeddingComponentProvider) this.b);
            case 4:
                // Kind 4 sends a SetPinScreenState event with GONE visibility to the captured
                // event handler.
                Function1 function1 = (Function1) this.b;
                function1.invoke(new ProfileEvent.SetPinScreenState(FilterVisibility.GONE));
                return Unit.INSTANCE;
            case 5:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            // The current page is returned boxed as an Integer, since invoke must return an
            // Object.
            default:
                return Integer.valueOf(((PagerState) this.b).getCurrentPage());
        }
    }
}
