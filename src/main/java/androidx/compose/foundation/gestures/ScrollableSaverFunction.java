/*
 * Adapts a two-argument callback to one of two calls on a captured target. Selector 0 forwards two
 * Float values to ScrollableNode.d. Any other selector forwards a SaverScope and a MutableState to
 * SavedStateHandleSaverKt.b, with the target as the Saver.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function2;

public final class ScrollableSaverFunction implements Function2 {
    public final int switchId;
    public final Object delegate;

    public ScrollableSaverFunction(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switchId) {
            case 0: {
                // Unboxing means a null Float throws NullPointerException before the node is
                // called.
                float f2 = (Float)object;
                float f3 = (Float)object2;
                return ScrollableNode.d((ScrollableNode)this.delegate, f2, f3);
            }
            default: {
                SaverScope scope = (SaverScope)object;
                MutableState state = (MutableState)object2;
                // Here the target must be a Saver rather than a ScrollableNode; a mismatch throws
                // ClassCastException.
                return SavedStateHandleSaverKt.b((Saver)this.delegate, scope, state);
            }
        }
    }
}
