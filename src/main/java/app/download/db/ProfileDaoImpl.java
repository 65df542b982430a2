package app.download.db;

import app.epg.ReduceFunction;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.compose.foundation.layout.z2_2;
import androidx.compose.foundation.text.g2_2;
import androidx.compose.foundation.text.input.internal.q1_2;
import androidx.compose.material3.jm_2;
import androidx.compose.material3.z5_2;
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
import com.orange.es.wasabi.QueryDispatcher;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("ALL")
public final class ProfileDaoImpl implements ProfileDao {
  public final AppDatabase_Impl __db;

  public final ProfileInsertAdapter __profileInsertAdapter;

  public final SettingsProfileInsertAdapter __settingsProfileInsertAdapter;

  public ProfileDaoImpl(@NonNull final AppDatabase_Impl __db) {
    this.__db = __db;
    this.__profileInsertAdapter = new ProfileInsertAdapter();
    this.__settingsProfileInsertAdapter = new SettingsProfileInsertAdapter();
  }

  @Override
  public void upsertProfileWithSettings(final ProfileEntity profile,
      final List<SettingsProfileEntity> settings) {
    DBUtil.performBlocking(__db, false, true, new g2_2(this, profile, 3, settings));
  }

  @Override
  public void upsertSettingsProfile(final SettingsProfileEntity settingsProfile) {
    DBUtil.performBlocking(__db, false, true, new z5_2(3, this, settingsProfile));
  }

  @Override
  public ProfileWithSettings getSelectedProfile() {
    // Runs as a read inside a transaction, so the profile and its settings are read from one
    // consistent state.
    return (ProfileWithSettings) DBUtil.performBlocking(__db, true, true, new QueryDispatcher(this, 6));
  }

  @Override
  public Flow<ProfileWithSettings> observeSelectedProfile() {
    // Both tables are watched so that editing only a setting still makes the selected profile emit
    // again.
    return FlowUtil.createFlow(__db, false, new String[] {"settingsProfile", "profiles"},
        new jm_2(this, 8));
  }

  @Override
  public void updateProfileType(final int id, final String type) {
    DBUtil.performBlocking(__db, false, true, new UpdateProfileType(type, id));
  }

  @Override
  public void updateProfileName(final int id, final String name) {
    DBUtil.performBlocking(__db, false, true, new q1_2(name, id, 1));
  }

  @Override
  public void updateProfileImage(final int id, final String imageName, final String imageUrl,
      final String backgroundUrl) {
    DBUtil.performBlocking(__db, false, true,
        new UpdateProfileImage(imageName, imageUrl, backgroundUrl, id));
  }

  @Override
  public void updateSuspended(final int id, final int suspended) {
    DBUtil.performBlocking(__db, false, true, new UpdateSuspended(suspended, id));
  }

  @Override
  public void deselectAllProfiles() {
    DBUtil.performBlocking(__db, false, true, new androidx.compose.foundation.gestures.c_2(6));
  }

  @Override
  public void deleteProfileById(final int id) {
    DBUtil.performBlocking(__db, false, true, new DeleteProfileById(id));
  }

  @Override
  public void deleteAllProfiles() {
    DBUtil.performBlocking(__db, false, true, new ReduceFunction(7));
  }

  public void loadSettingsInto(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<SettingsProfileEntity>> _map) {
    // An empty map means no profile keys to look up, and an empty IN () list would not be valid
    // SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch the relation in chunks
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, new z2_2(2, this, _connection));
      return;
    }
    final StringBuilder _stringBuilder = androidx.compose.animation.g_2.a("SELECT `profileId`,`name`,`value` FROM `settingsProfile` WHERE `profileId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per profile id; 2 ids give "IN (?,?)".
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
      // Without a profileId column no row can be matched, so every list is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Lists are created by the caller; a row for a key that is not in the map is skipped.
        final ArrayList<SettingsProfileEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final SettingsProfileEntity _item_1;
          final int _tmpProfileId;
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
          // Settings are appended, so a profile with no setting rows keeps an empty list rather
          // than null.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
