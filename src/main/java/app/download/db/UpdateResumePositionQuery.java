/*
 * Stores a resume position for one downloads row, on the connection passed to invoke. The int
 * position is bound through bindLong and the id as text. A null id is bound as NULL and updates
 * nothing, since "id = NULL" is never true. The statement is closed in finally.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateResumePositionQuery implements Function1 {
    public final String id;
    public final int resumePosition;

    public UpdateResumePositionQuery(int resumePosition, String id) {
        this.resumePosition = resumePosition;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        int resumePosition = this.resumePosition;
        String id = this.id;
        SQLiteStatement statement = _connection.prepare("UPDATE downloads SET resume_position = ? WHERE id = ?");
        try {
            statement.bindLong(1, resumePosition);
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, id);
            }
            // Executes the UPDATE with one step; the null return is just the Function1 result.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
