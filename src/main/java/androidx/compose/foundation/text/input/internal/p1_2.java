/*
 * One-argument function that applies a captured string, list and integer to the TextFieldBuffer it
 * receives through ImeEditCommand_androidKt.b, returning that result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class p1_2 implements Function1 {
    public final String a;
    public final List b;
    public final int c;

    /**
     * The integer comes second in the constructor but last among the fields.
     */
    public p1_2(String str, int i, List list) {
        this.a = str;
        this.b = list;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.b(this.a, this.b, this.c, (TextFieldBuffer) obj);
    }
}
