/*
 * Implements ProfileDao on the profiles and settingsProfile tables by running callbacks through
 * DBUtil.performBlocking, whose flags say whether the work is read-only and whether it runs in a
 * transaction. Writes go through the two insert adapters, through inline statements, or through
 * small update classes that hold their arguments. Every read of the selected profile goes through
 * readSelectedProfile, which calls loadSettingsInto to attach the settings rows. The blocking
 * getter, the observing Flow and upsertSettingsProfile therefore share one reading path.
 */
package app.download.db;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.storage.ProfileEntity;
import app.storage.ProfileWithSettings;
import app.storage.SettingsProfileEntity;

import com.orange.es.local.localdb.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("ALL")
public final class ProfileDaoImpl implements ProfileDao {
  public final AppDatabase_Impl __db;

  /**
   * INSERT OR REPLACE adapter for profiles rows.
   */
  public final ProfileInsertAdapter __profileInsertAdapter;

  /**
   * INSERT OR REPLACE adapter for settingsProfile rows.
   */
  public final SettingsProfileInsertAdapter __settingsProfileInsertAdapter;

  public ProfileDaoImpl(@NonNull final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__profileInsertAdapter = new ProfileInsertAdapter();
    this.__settingsProfileInsertAdapter = new SettingsProfileInsertAdapter();
  }

  @Override
  public void upsertProfileWithSettings(final ProfileEntity profile,
      final List<SettingsProfileEntity> settings) {
    // Profile and settings are written in one write transaction, so a failure in either insert
    // leaves neither change committed.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __profileInsertAdapter.insert(_connection, profile);
      // The profile is written first, and each settings entity is inserted as given, keeping its
      // own profileId.
      __settingsProfileInsertAdapter.insert(_connection, settings);
      return null;
    });
  }

  @Override
  public void upsertSettingsProfile(final SettingsProfileEntity settingsProfile) {
    // The setting is stored for the selected profile; with no profile selected nothing is written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The selected profile is read on the same connection, inside the same transaction as the
      // insert.
      final ProfileWithSettings _selected = readSelectedProfile(_connection);
      if (_selected != null) {
        // The argument's profileId is ignored; a new entity is built from the selected profile's
        // id and the given name and value.
        __settingsProfileInsertAdapter.insert(_connection, new SettingsProfileEntity(
            _selected.getProfile().getId(), settingsProfile.getName(), settingsProfile.getValue()));
      }
      return null;
    });
  }

  @Override
  public ProfileWithSettings getSelectedProfile() {
    // Runs read-only but inside a transaction, so the profile row and its settings are read
    // together.
    return (ProfileWithSettings) DBUtil.performBlocking(__db, true, true, this::readSelectedProfile);
  }

  @Override
  public Flow<ProfileWithSettings> observeSelectedProfile() {
    // Room reruns readSelectedProfile and emits again whenever either listed table changes, so an
    // edit to the settings alone also refreshes the Flow.
    return FlowUtil.createFlow(__db, false, new String[] {"settingsProfile", "profiles"},
        this::readSelectedProfile);
  }

  @Override
  public void updateProfileType(final int id, final String type) {
    DBUtil.performBlocking(__db, false, true, new UpdateProfileType(type, id));
  }

  @Override
  public void updateProfileName(final int id, final String name) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // A null name binds NULL, and the int id is bound as a long.
      final SQLiteStatement _stmt = _connection.prepare("UPDATE profiles SET name = ? WHERE id = ?");
      try {
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, name);
        }
        _stmt.bindLong(2, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateProfileImage(final int id, final String imageName, final String imageUrl,
      final String backgroundUrl) {
    // Arguments are passed in SQL order, with the id last.
    DBUtil.performBlocking(__db, false, true,
        new UpdateProfileImage(imageName, imageUrl, backgroundUrl, id));
  }

  @Override
  public void updateSuspended(final int id, final int suspended) {
    // The suspended value comes first and the id second, matching UpdateSuspended's constructor.
    DBUtil.performBlocking(__db, false, true, new UpdateSuspended(suspended, id));
  }

  @Override
  public void deselectAllProfiles() {
    // Afterwards no row has is_selected = 1, so readSelectedProfile returns null until some
    // profile is written as selected.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("UPDATE profiles SET is_selected = 0");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteProfileById(final int id) {
    DBUtil.performBlocking(__db, false, true, new DeleteProfileById(id));
  }

  @Override
  public void deleteAllProfiles() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every profile; this statement leaves settingsProfile rows untouched.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM profiles");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Appends each settings row to the list stored under its profileId key. The lists must already
   * exist in the map, and rows whose profileId has no list are skipped. An empty map returns
   * without querying.
   */
  public void loadSettingsInto(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<SettingsProfileEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch the relation in chunks
    if (_map.size() > 999) {
      // The true flag tells RelationUtil that the values are collections; it fetches in chunks of
      // at most 999 keys and merges them back.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (_tmpMap) -> {
        loadSettingsInto(_connection, _tmpMap);
        return kotlin.Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `profileId`,`name`,`value` FROM `settingsProfile` WHERE `profileId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key; for example two keys give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _cursorIndex = 0; _cursorIndex < _map.size(); _cursorIndex++) {
      final long _item = _map.keyAt(_cursorIndex);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "profileId");
      // With no profileId column nothing can be matched, so the lists stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Example: keys 4 and 7 with rows (4,a), (7,b), (4,c) leave list 4 holding a then c, and
        // list 7 holding b.
        final ArrayList<SettingsProfileEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SettingsProfileEntity _item_1;
          final int _tmpProfileId;
          // Columns are read by their position 0 to 2 in the SELECT list.
          _tmpProfileId = (int) (_stmt.getLong(0));
          final String _tmpName;
          if (_stmt.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(1);
          }
          final String _tmpValue;
          if (_stmt.isNull(2)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(2);
          }
          _item_1 = new SettingsProfileEntity(_tmpProfileId,_tmpName,_tmpValue);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  /**
   * Reads the selected profile with its settings: a first pass collects the profile ids, then
   * after reset the first selected row is read. No selected row gives null.
   */
  public ProfileWithSettings readSelectedProfile(@NonNull final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM profiles WHERE is_selected = 1");
    try {
      // Each lookup throws if the result lacks that column, so a missing column fails before any
      // row is stepped.
      final int _idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
      final int _typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _localImagePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_image_path");
      final int _isSelectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_selected");
      final int _imageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_name");
      final int _imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
      final int _backgroundUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background_url");
      final int _createdByIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_by");
      final int _suspendedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "suspended");
      final LongSparseArray<ArrayList<SettingsProfileEntity>> _settingsById = new LongSparseArray<>();
      // The first pass creates one empty list per selected id; a repeated id keeps its first list.
      while (_stmt.step()) {
        final long _key = _stmt.getLong(_idIndex);
        if (!_settingsById.containsKey(_key)) {
          _settingsById.put(_key, new ArrayList<>());
        }
      }
      // reset rewinds the statement, so the next step reads the first row again.
      _stmt.reset();
      // Settings are loaded on the same connection for every selected id, though only the list for
      // the first row is returned.
      loadSettingsInto(_connection, _settingsById);
      if (!_stmt.step()) {
        return null;
      }
      final ProfileEntity _entity = new ProfileEntity(
          (int) _stmt.getLong(_idIndex),
          _stmt.isNull(_nameIndex) ? null : _stmt.getText(_nameIndex),
          _stmt.isNull(_typeIndex) ? null : _stmt.getText(_typeIndex),
          _stmt.isNull(_localImagePathIndex) ? null : _stmt.getText(_localImagePathIndex),
          _stmt.getLong(_isSelectedIndex) != 0,
          _stmt.isNull(_imageNameIndex) ? null : _stmt.getText(_imageNameIndex),
          _stmt.isNull(_imageUrlIndex) ? null : _stmt.getText(_imageUrlIndex),
          _stmt.isNull(_backgroundUrlIndex) ? null : _stmt.getText(_backgroundUrlIndex),
          _stmt.isNull(_createdByIndex) ? null : _stmt.getText(_createdByIndex),
          _stmt.isNull(_suspendedIndex) ? null : (int) _stmt.getLong(_suspendedIndex));
      // The settings list is the one created in the first pass for this row's id.
      return new ProfileWithSettings(_entity, _settingsById.get(_stmt.getLong(_idIndex)));
    } finally {
      _stmt.close();
    }
  }
}
