/*
 * Implements a one-argument function carrying a boolean and an object, chosen by tag. Tag 0 hands
 * an AnnotatedString and the boolean to a text field node helper. Any other tag runs a channel
 * query on the SQLite connection it receives, with the stored object cast to a String.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;
import androidx.sqlite.SQLiteConnection;

import com.orange.es.wasabi.database.ChannelDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChannelQueryLambdas implements Function1 {
    public final int a;
    public final boolean b;
    public final Object c;

    /**
     * Parameter order differs from field order: obj goes to c and the boolean goes to b.
     */
    public ChannelQueryLambdas(int i, Object obj, boolean z) {
        this.a = i;
        this.b = z;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = (TextFieldDecoratorModifierNode) this.c;
                return TextFieldDecoratorModifierNode.l(this.b, textFieldDecoratorModifierNode, (AnnotatedString) obj);
            default:
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                return ChannelDao_Impl.queryChannel(this.b, (String) this.c, sQLiteConnection);
        }
    }
}
