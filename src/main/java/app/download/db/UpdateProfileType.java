/*
 * Sets the type column of the profile with the given id, as a callback run by
 * ProfileDaoImpl.updateProfileType. A null type is stored as NULL, and the statement is closed in
 * finally.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class UpdateProfileType implements Function1<SQLiteConnection, Object> {
  public final String $type;

  public final int $id;

  public UpdateProfileType(final String $type, final int $id) {
    this.$type = $type;
    this.$id = $id;
  }

  @Override
  public Object invoke(final SQLiteConnection _connection) {
    final String _argType = this.$type;
    final int _argId = this.$id;
    final String _sql = "UPDATE profiles SET type = ? WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (_argType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _argType);
      }
      _argIndex = 2;
      // The id fills the WHERE placeholder at position 2.
      _stmt.bindLong(_argIndex, _argId);
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }
}
