/*
 * Deletes the profiles row whose id equals the captured int, as a callback that
 * ProfileDaoImpl.deleteProfileById hands to DBUtil.performBlocking. The statement is closed in
 * finally even when step throws, and invoke returns null.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class DeleteProfileById implements Function1<SQLiteConnection, Object> {
  public final int $id;

  public DeleteProfileById(final int $id) {
    this.$id = $id;
  }

  @Override
  public Object invoke(final SQLiteConnection _connection) {
    final int _argId = this.$id;
    final String _sql = "DELETE FROM profiles WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _argId);
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }
}
