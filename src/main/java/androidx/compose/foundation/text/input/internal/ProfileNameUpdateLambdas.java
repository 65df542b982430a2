/*
 * Implements a one-argument function holding a string and an integer. Tag 0 applies them to a text
 * field buffer through a static helper. Any other tag writes the string as the name of the profile
 * whose id is the integer, using the SQLite connection it receives.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ProfileNameUpdateLambdas implements Function1 {
    public final int a;
    public final String b;
    public final int c;

    /**
     * Constructor order is string, value, tag, so c gets the middle argument and a gets the last.
     */
    public ProfileNameUpdateLambdas(String str, int i, int i2) {
        this.a = i2;
        this.b = str;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
                return ImeEditCommand_androidKt.a(this.b, this.c, textFieldBuffer);
            default:
                int i = this.c;
                // Placeholder 1 takes the new name and placeholder 2 takes the profile id.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("UPDATE profiles SET name = ? WHERE id = ?");
                try {
                    String str = this.b;
                    // A null name is bound as SQL NULL, because bindText takes a non-null text
                    // value.
                    if (str == null) {
                        prepare.bindNull(1);
                    } else {
                        prepare.bindText(1, str);
                    }
                    // The int id is widened to long, so id 7 is bound as 7L.
                    prepare.bindLong(2, (long) i);
                    // Runs the update once. Nothing is read back, so the branch returns null.
                    prepare.step();
                    return null;
                } finally {
                    // Closes the statement on normal return and on an exception alike.
                    prepare.close();
                }
        }
    }
}
