/*
 * Supplies the SQL and bindings for writing a SettingsProfileEntity into settingsProfile,
 * replacing any conflicting row; ProfileDaoImpl uses it in both upserts.
 */
package app.download.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.storage.SettingsProfileEntity;

@SuppressWarnings({"deprecation","NullableProblems","unchecked"})
public final class SettingsProfileInsertAdapter extends EntityInsertAdapter<SettingsProfileEntity> {
  public SettingsProfileInsertAdapter() {
  }

  @NonNull
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `settingsProfile` (`profileId`,`name`,`value`) VALUES (?,?,?)";
  }

  @Override
  public void bind(@NonNull final SQLiteStatement statement,
      @NonNull final SettingsProfileEntity entity) {
    // profileId is bound as a long at position 1 with no null check, while name and value may be
    // written as NULL.
    statement.bindLong(1, entity.getProfileId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getName());
    }
    if (entity.getValue() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getValue());
    }
  }
}
