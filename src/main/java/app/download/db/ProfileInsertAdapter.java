/*
 * Supplies Room's EntityInsertAdapter with the SQL and the bindings for writing a ProfileEntity
 * into profiles; ProfileDaoImpl uses it in upsertProfileWithSettings. With OR REPLACE, a
 * conflicting row is replaced instead of the insert failing, and that is what makes the write an
 * upsert.
 */
package app.download.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.storage.ProfileEntity;

@SuppressWarnings({"deprecation","NullableProblems","unchecked"})
public final class ProfileInsertAdapter extends EntityInsertAdapter<ProfileEntity> {
  public ProfileInsertAdapter() {
  }

  @NonNull
  @Override
  public String createQuery() {
    // The ten column names fix the placeholder order that bind must follow.
    return "INSERT OR REPLACE INTO `profiles` (`id`,`name`,`type`,`local_image_path`,`is_selected`,`image_name`,`image_url`,`background_url`,`created_by`,`suspended`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SQLiteStatement statement, @NonNull final ProfileEntity entity) {
    // The id is bound without a null check, unlike the text fields that follow.
    statement.bindLong(1, entity.getId());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getName());
    }
    if (entity.getType() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getType());
    }
    if (entity.getLocalImagePath() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getLocalImagePath());
    }
    // The boolean is stored as 1 or 0.
    final int _tmp = entity.isSelected() ? 1 : 0;
    statement.bindLong(5, _tmp);
    if (entity.getImageName() == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.getImageName());
    }
    if (entity.getImageUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.getImageUrl());
    }
    if (entity.getBackgroundUrl() == null) {
      statement.bindNull(8);
    } else {
      statement.bindText(8, entity.getBackgroundUrl());
    }
    if (entity.getCreatedBy() == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.getCreatedBy());
    }
    // suspended may be null, and is then written as NULL rather than 0.
    if (entity.getSuspended() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getSuspended());
    }
  }
}
