/*
 * Writes an integer state code into the downloads row with the given id, on the connection passed
 * to invoke. It binds the code and the id, steps once and closes the statement in finally. A null
 * id is bound as NULL and matches no row.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateStateQuery implements Function1 {
    public final String id;
    public final int state;

    public UpdateStateQuery(int state, String id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        int state = this.state;
        String id = this.id;
        SQLiteStatement statement = _connection.prepare("UPDATE downloads SET state = ? WHERE id = ?");
        try {
            statement.bindLong(1, state);
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, id);
            }
            // The single step performs the update; nothing checks how many rows changed.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
