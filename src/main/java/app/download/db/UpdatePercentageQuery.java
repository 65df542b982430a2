/*
 * Sets download_percentage for the downloads row with the given id, on the connection passed to
 * invoke. The statement is closed in finally whether or not the step throws. A null id becomes a
 * bound NULL, and "id = NULL" matches no row.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdatePercentageQuery implements Function1 {
    public final String id;
    public final int percentage;

    public UpdatePercentageQuery(int percentage, String id) {
        this.percentage = percentage;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        int percentage = this.percentage;
        String id = this.id;
        SQLiteStatement statement = _connection.prepare("UPDATE downloads SET download_percentage = ? where id = ?");
        try {
            statement.bindLong(1, percentage);
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, id);
            }
            // A single step runs the UPDATE; no affected-row count is returned, so a missing id
            // goes unnoticed.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
