/*
 * Updates the image name, image URL and background URL of one profile in a single statement, as a
 * callback that ProfileDaoImpl.updateProfileImage hands to DBUtil.performBlocking. The constructor
 * captures the values, and invoke binds them to positions 1 to 3 with the id at 4. The statement
 * is closed in finally.
 */
package app.download.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class UpdateProfileImage implements Function1<SQLiteConnection, Object> {
  public final String $imageName;

  public final String $imageUrl;

  public final String $backgroundUrl;

  public final int $id;

  public UpdateProfileImage(final String $imageName, final String $imageUrl, final String $backgroundUrl,
      final int $id) {
    this.$imageName = $imageName;
    this.$imageUrl = $imageUrl;
    this.$backgroundUrl = $backgroundUrl;
    this.$id = $id;
  }

  @Override
  public Object invoke(final SQLiteConnection _connection) {
    final String _argImageName = this.$imageName;
    final String _argImageUrl = this.$imageUrl;
    final String _argBackgroundUrl = this.$backgroundUrl;
    final int _argId = this.$id;
    final String _sql = "UPDATE profiles SET image_name = ?, image_url = ?, background_url = ? WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // A null value is bound as NULL, so passing null clears that column instead of leaving it
      // unchanged.
      if (_argImageName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _argImageName);
      }
      _argIndex = 2;
      if (_argImageUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _argImageUrl);
      }
      _argIndex = 3;
      if (_argBackgroundUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _argBackgroundUrl);
      }
      _argIndex = 4;
      // An id with no matching row updates nothing and raises no error.
      _stmt.bindLong(_argIndex, _argId);
      _stmt.step();
      return null;
    } finally {
      _stmt.close();
    }
  }
}
