/*
 * Writes a new suspended value for one profile, as a callback run by
 * ProfileDaoImpl.updateSuspended. Both ints are bound as longs, the value first and the id second,
 * and the statement is closed in finally.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class UpdateSuspended implements Function1<SQLiteConnection, Object> {
  public final int $suspended;

  public final int $id;

  public UpdateSuspended(final int $suspended, final int $id) {
    this.$suspended = $suspended;
    this.$id = $id;
  }

  @Override
  public Object invoke(final SQLiteConnection _connection) {
    final int _argSuspended = this.$suspended;
    final int _argId = this.$id;
    final String _sql = "UPDATE profiles SET suspended = ? WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // As a primitive int, this value can never write NULL, though ProfileDaoImpl reads the
      // column back as nullable.
      _stmt.bindLong(_argIndex, _argSuspended);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, _argId);
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }
}
