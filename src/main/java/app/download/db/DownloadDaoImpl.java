/*
 * Reads and writes rows of the downloads table through Room's DBUtil.performBlocking, which takes
 * the database, a read-only flag, a transaction flag and a callback that receives the connection.
 * Writes pass false, true, so each one runs in its own write transaction. Single-row and by-state
 * reads pass true, false, and the full listing passes true, true. Some statements are built inline
 * and others come from small query classes that hold their arguments. DownloadsByStateQuery is
 * handed this DAO, and loadRelatedProfiles fills a map keyed by profile id with ProfileEntity
 * rows.
 */
package app.download.db;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.storage.DownloadEntity;
import app.storage.DownloadWithProfile;
import app.storage.ProfileEntity;

import com.orange.es.local.localdb.db.AppDatabase_Impl;
import com.orange.es.wasabi.database.DownloadStateConverter;

import java.util.List;

@SuppressWarnings("ALL")
public final class DownloadDaoImpl implements AuthSource {
  /**
   * Database whose connections every method borrows through performBlocking.
   */
  public final AppDatabase_Impl __db;

  /**
   * Adapter used by insertDownload; it receives this DAO in its constructor.
   */
  public final DownloadInsertAdapter __insertAdapterOfDownloadEntity;

  public final DownloadStateConverter __downloadSettings;

  /**
   * The insert adapter is built last, after __db and the converter are assigned, so those fields
   * are already set if the adapter reads them when it is given this.
   */
  public DownloadDaoImpl(@NonNull final AppDatabase_Impl __db) {
    this.__downloadSettings = new DownloadStateConverter();
    this.__db = __db;
    this.__insertAdapterOfDownloadEntity = new DownloadInsertAdapter(this);
  }

  @Override
  public Long insertDownload(final DownloadEntity downloadEntity) {
    // Inserts inside a write transaction and returns the row id that insertAndReturnId reports,
    // boxed as Long.
    return (Long) DBUtil.performBlocking(__db, false, true,
        (_connection) -> __insertAdapterOfDownloadEntity.insertAndReturnId(_connection, downloadEntity));
  }

  @Override
  public void setDownloadInfo(final String id, final String downloadUrl, final String token,
      final String licenseUrl, final String drm) {
    // The five values are bound in array order to placeholders 1 to 5, so the array must follow
    // the SET list and then the WHERE id; a null becomes SQL NULL. A null id makes the clause id =
    // NULL, which matches no row, so nothing is updated.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("UPDATE downloads SET download_url = ?, token = ?, license_url = ?, drm = ? WHERE id = ? ");
      try {
        final String[] _args = {downloadUrl, token, licenseUrl, drm, id};
        for (int _i = 0; _i < _args.length; _i++) {
          if (_args[_i] == null) {
            _stmt.bindNull(_i + 1);
          } else {
            _stmt.bindText(_i + 1, _args[_i]);
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setDownloadingInfo(final String id, final int downloadPoint) {
    // UpdatePercentageQuery takes the point before the id, the reverse of this method's parameter
    // order.
    DBUtil.performBlocking(__db, false, true, new UpdatePercentageQuery(downloadPoint, id));
  }

  @Override
  public void setLicenseEndDate(final String id, final long date) {
    // UpdateLicenceEndDateQuery is given the date first and the id second.
    DBUtil.performBlocking(__db, false, true, new UpdateLicenceEndDateQuery(date, id));
  }

  @Override
  public void setPlayingInfo(final String id, final String playingInfo) {
    // In one statement this stores the manifest URL, blanks download_url to an empty string rather
    // than NULL, and sets download_percentage to -1 and state to 3 for the matching row.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("UPDATE downloads SET manifest_url = ?, download_url = '', download_percentage = -1, state = 3 WHERE id = ? ");
      try {
        // Null playing info is stored as NULL in manifest_url; a null id matches no row.
        if (playingInfo == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, playingInfo);
        }
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindText(2, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setResumePosition(final String id, final int sec) {
    // The position in seconds is passed before the id.
    DBUtil.performBlocking(__db, false, true, new UpdateResumePositionQuery(sec, id));
  }

  @Override
  public void updateStateById(final int status, final String id) {
    DBUtil.performBlocking(__db, false, true, new UpdateStateQuery(status, id));
  }

  @Override
  public void removeDownloadById(final String id) {
    // A null id binds NULL, and id = NULL matches nothing, so no row is deleted.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM downloads WHERE id = ?");
      try {
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Removes every downloads row, since there is no WHERE clause; no other table is touched here.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM downloads");
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DownloadWithProfile> getDownloadsByState(final int status) {
    // Runs read-only without a transaction; the status is passed as the query's single argument.
    return (List) DBUtil.performBlocking(__db, true, false,
        new DownloadsByStateQuery(this, "SELECT * FROM downloads WHERE state = ?", status));
  }

  @Override
  public List<DownloadWithProfile> getAllDownloads() {
    // Ordered by download_date ascending, with a null argument because the SQL has no placeholder;
    // unlike the other reads, this one runs read-only inside a transaction.
    return (List) DBUtil.performBlocking(__db, true, true,
        new DownloadsByStateQuery(this, "SELECT * FROM downloads ORDER BY download_date", null));
  }

  @Override
  public DownloadWithProfile getDownloadById(final String id) {
    final List<DownloadWithProfile> _list = (List) DBUtil.performBlocking(__db, true, false,
        new DownloadsByStateQuery(this, "SELECT * FROM downloads WHERE id = ?", id));
    // Matches after the first are ignored, and an empty result gives null rather than throwing.
    return _list.isEmpty() ? null : _list.get(0);
  }

  /**
   * Replaces the value of each key in the map with the ProfileEntity whose id equals that key;
   * keys with no matching profile keep their old value. An empty map returns without touching the
   * database.
   */
  public void loadRelatedProfiles(@NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ProfileEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement: fetch the relation in chunks
    if (_map.size() > 999) {
      // RelationUtil calls this method again on chunks of at most 999 keys and merges the results
      // back, so each IN list stays within 999 bound parameters.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        loadRelatedProfiles(_connection, _tmpMap);
        return kotlin.Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`name`,`type`,`local_image_path`,`is_selected`,`image_name`,`image_url`,`background_url`,`created_by`,`suspended` FROM `profiles` WHERE `id` IN (");
    final int _inputSize = _map.size();
    // Adds one ? per key, separated by commas; for example three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Keys are bound in keyAt order starting at index 1, so each key fills one placeholder.
    for (int _cursorIndex = 0; _cursorIndex < _map.size(); _cursorIndex++) {
      final long _item = _map.keyAt(_cursorIndex);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      // Without an id column no row can be matched to a key, so the map is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        // Rows whose id is not among the keys are skipped.
        if (_map.containsKey(_tmpKey)) {
          final ProfileEntity _item_1;
          final int _tmpId;
          // Columns are read by position 0 to 9, which follows the order of the SELECT list rather
          // than the looked-up id index.
          _tmpId = (int) (_stmt.getLong(0));
          final String _tmpName;
          if (_stmt.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(1);
          }
          final String _tmpType;
          if (_stmt.isNull(2)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(2);
          }
          final String _tmpLocalImagePath;
          if (_stmt.isNull(3)) {
            _tmpLocalImagePath = null;
          } else {
            _tmpLocalImagePath = _stmt.getText(3);
          }
          final boolean _tmpIsSelected;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(4));
          // is_selected is stored as an integer, and any nonzero value reads as true.
          _tmpIsSelected = _tmp != 0;
          final String _tmpImageName;
          if (_stmt.isNull(5)) {
            _tmpImageName = null;
          } else {
            _tmpImageName = _stmt.getText(5);
          }
          final String _tmpImageUrl;
          if (_stmt.isNull(6)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(6);
          }
          final String _tmpBackgroundUrl;
          if (_stmt.isNull(7)) {
            _tmpBackgroundUrl = null;
          } else {
            _tmpBackgroundUrl = _stmt.getText(7);
          }
          final String _tmpCreatedBy;
          if (_stmt.isNull(8)) {
            _tmpCreatedBy = null;
          } else {
            _tmpCreatedBy = _stmt.getText(8);
          }
          final Integer _tmpSuspended;
          // suspended is nullable, so NULL stays null instead of becoming 0.
          if (_stmt.isNull(9)) {
            _tmpSuspended = null;
          } else {
            _tmpSuspended = (int) (_stmt.getLong(9));
          }
          _item_1 = new ProfileEntity(_tmpId,_tmpName,_tmpType,_tmpLocalImagePath,_tmpIsSelected,_tmpImageName,_tmpImageUrl,_tmpBackgroundUrl,_tmpCreatedBy,_tmpSuspended);
          // put overwrites whatever value the key held before.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
