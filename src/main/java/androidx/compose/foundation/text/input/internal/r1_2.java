/*
 * One-argument function that holds two integers and an IME edit command scope, and hands them to a
 * static helper together with the TextFieldBuffer it receives.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class r1_2 implements Function1 {
    public final int a;
    public final int b;
    public final ImeEditCommandScope c;

    /**
     * The scope comes first in the constructor but is passed after both integers to the helper.
     */
    public r1_2(ImeEditCommandScope imeEditCommandScope, int i, int i2) {
        this.a = i;
        this.b = i2;
        this.c = imeEditCommandScope;
    }

    @Override
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.c(this.a, this.b, this.c, (TextFieldBuffer) obj);
    }
}
