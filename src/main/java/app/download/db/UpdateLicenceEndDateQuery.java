/*
 * Writes one licence end date into the downloads row with the given id, on the connection passed
 * to invoke. Both values are bound as parameters, and the statement is closed in finally. A null
 * id is bound as SQL NULL, which no id compares equal to, so nothing changes.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class UpdateLicenceEndDateQuery implements Function1 {
    public final String id;
    public final long licenceEndDate;

    public UpdateLicenceEndDateQuery(long licenceEndDate, String id) {
        this.licenceEndDate = licenceEndDate;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection _connection = (SQLiteConnection) obj;
        long licenceEndDate = this.licenceEndDate;
        String id = this.id;
        SQLiteStatement statement = _connection.prepare("UPDATE downloads SET licence_end_date = ? WHERE id = ? ");
        try {
            statement.bindLong(1, licenceEndDate);
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, id);
            }
            // One step executes the UPDATE, and null is returned because the Function1 result
            // carries nothing.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
