/*
 * Exposes one of six value computations as a no-argument Function0, chosen by the selector given
 * to the constructor. On each invoke, the stored target is cast to whatever the chosen case needs:
 * several Compose objects, a program model, or a plain List.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.text.style.TextForegroundStyle;

import com.orange.es.wasabi.model.WAMProgram;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ValueSupplierByIndex implements Function0 {
    /**
     * 0 to 4 pick the named cases; any other value treats the target as a List.
     */
    public final int switchId;
    public final Object delegate;

    public ValueSupplierByIndex(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        // A target whose runtime type does not fit the selector throws ClassCastException here on
        // invoke, not when the object is built.
        switch (this.switchId) {
            case 0: {
                return MagnifierNode.b((MagnifierNode)this.delegate);
            }
            case 1: {
                return TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b((TextFieldScrollerPosition)this.delegate);
            }
            case 2: {
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode)this.delegate);
            }
            case 3: {
                return TextForegroundStyle.b((TextForegroundStyle)this.delegate);
            }
            case 4: {
                return WAMProgram.formatStartTime((WAMProgram)this.delegate);
            }
            default: {
                // The int size is autoboxed to Integer to satisfy the Object return type; an empty
                // list yields 0.
                return ((List)this.delegate).size();
            }
        }
    }
}
