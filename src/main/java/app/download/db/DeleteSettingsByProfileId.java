/*
 * Deletes every settingsProfile row that belongs to one profile id, as a callback run with a
 * connection. The id is bound as a long to the single placeholder, and the statement is closed in
 * finally even when step throws. An id with no settings deletes nothing.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class DeleteSettingsByProfileId implements Function1<SQLiteConnection, Object> {
  public final int $profileId;

  public DeleteSettingsByProfileId(final int $profileId) {
    this.$profileId = $profileId;
  }

  @Override
  public Object invoke(final SQLiteConnection _connection) {
    final int _argProfileId = this.$profileId;
    final String _sql = "DELETE FROM settingsProfile WHERE profileId = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _argProfileId);
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }
}
