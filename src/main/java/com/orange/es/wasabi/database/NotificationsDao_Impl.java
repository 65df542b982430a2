/*
 * Reads and writes rows of the notify_programs table as AlertEntity objects through Room. Each
 * public method hands a lambda to DBUtil.performBlocking, which runs it on a SQLiteConnection of
 * the RoomDatabase held in __db: writes run in a transaction, and reads run read-only. Inserts go
 * through one EntityInsertAdapter built in the constructor. The delete and the two selects each
 * prepare their own statement, bind the program id and close the statement in a finally block.
 * Both selects map rows to AlertEntity with the same column-by-column code.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.orange.es.wasabi.database.model.AlertEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationsDao_Impl implements NotificationsDao {
  /**
   * Every query runs on connections from this database; it is supplied by the caller and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it holds the INSERT text and the mapping from entity
   * getters to the ten parameters.
   */
  private final EntityInsertAdapter<AlertEntity> __insertAdapterOfAlertEntity;

  public NotificationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAlertEntity = new EntityInsertAdapter<AlertEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so an entity that has not been saved yet
        // does not store 0 as its key value. OR ABORT makes a constraint conflict abort the
        // statement with an error rather than replace the existing row.
        return "INSERT OR ABORT INTO `notify_programs` (`id`,`program_id`,`external_channel_id`,`tdt_id`,`start_date`,`display_name`,`image_url`,`channel_logo`,`channel_name`,`is_finger_print`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final AlertEntity entity) {
        // Parameters are bound by position, 1 to 10, in the same order as the column list in
        // createQuery; reordering either side alone would put values in the wrong columns.
        // Nullable strings bind SQL NULL rather than text.
        statement.bindLong(1, entity.getId());
        if (entity.getProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getProgramId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelId());
        }
        // tdt_id and start_date come from primitive longs, so they are bound without a null check.
        statement.bindLong(4, entity.getTdtId());
        statement.bindLong(5, entity.getStartDate());
        if (entity.getDisplayName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDisplayName());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getImageUrl());
        }
        if (entity.getChannelLogo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getChannelLogo());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getChannelName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers below turn
        // any nonzero value back into true.
        final int _tmp = entity.isFingerPrint() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
  }

  @Override
  public void insertNotifyProgram(final AlertEntity entity) {
    // The arguments false and true ask for a writable connection inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAlertEntity.insert(_connection, entity);
      // The block must return a value; the insert result is dropped, so callers learn nothing
      // about the new row id.
      return null;
    });
  }

  @Override
  public int deleteNotifyProgram(final String programId) {
    final String _sql = "DELETE FROM notify_programs WHERE program_id= ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null programId binds NULL, and in SQL program_id = NULL is never true, so such a call
        // deletes no rows and returns 0.
        if (programId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, programId);
        }
        _stmt.step();
        // Returns the changed-row count reported by SQLiteConnectionUtil, for example 2 when two
        // stored rows share the given program_id.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closing in finally releases the statement even when binding or step throws, so a failed
        // call leaves no statement open.
        _stmt.close();
      }
    });
  }

  @Override
  public List<AlertEntity> getAllNotifyPrograms() {
    final String _sql = "SELECT * from notify_programs ORDER BY start_date ASC ";
    // The arguments true and false give read-only access with no transaction, since nothing is
    // written.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, so the loop does not
        // depend on the table's column order; a missing column throws an exception here.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfChannelLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_logo");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfIsFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        // An empty table yields an empty list, never null.
        final List<AlertEntity> _result = new ArrayList<AlertEntity>();
        while (_stmt.step()) {
          final AlertEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpProgramId;
          // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
          // null instead of being read as text.
          if (_stmt.isNull(_columnIndexOfProgramId)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = _stmt.getText(_columnIndexOfProgramId);
          }
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final long _tmpTdtId;
          _tmpTdtId = _stmt.getLong(_columnIndexOfTdtId);
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpChannelLogo;
          if (_stmt.isNull(_columnIndexOfChannelLogo)) {
            _tmpChannelLogo = null;
          } else {
            _tmpChannelLogo = _stmt.getText(_columnIndexOfChannelLogo);
          }
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          final boolean _tmpIsFingerPrint;
          final int _tmp;
          // The flag is read as a long and narrowed to int; any nonzero value, not only 1, is
          // taken as true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFingerPrint));
          _tmpIsFingerPrint = _tmp != 0;
          // The constructor arguments follow the same order as the column list used by the insert
          // adapter.
          _item = new AlertEntity(_tmpId,_tmpProgramId,_tmpChannelId,_tmpTdtId,_tmpStartDate,_tmpDisplayName,_tmpImageUrl,_tmpChannelLogo,_tmpChannelName,_tmpIsFingerPrint);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<AlertEntity> getNotifyByProgramId(final String programId) {
    // As with the delete, a null programId matches nothing and gives an empty list; a programId
    // stored more than once returns every matching row.
    final String _sql = "SELECT * from notify_programs WHERE program_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (programId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, programId);
        }
        // This is the same mapping as in getAllNotifyPrograms, so a change to AlertEntity or the
        // table must be made in both loops and in the insert adapter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfChannelLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_logo");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfIsFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        final List<AlertEntity> _result = new ArrayList<AlertEntity>();
        while (_stmt.step()) {
          final AlertEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpProgramId;
          if (_stmt.isNull(_columnIndexOfProgramId)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = _stmt.getText(_columnIndexOfProgramId);
          }
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final long _tmpTdtId;
          _tmpTdtId = _stmt.getLong(_columnIndexOfTdtId);
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final String _tmpDisplayName;
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _tmpDisplayName = null;
          } else {
            _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpChannelLogo;
          if (_stmt.isNull(_columnIndexOfChannelLogo)) {
            _tmpChannelLogo = null;
          } else {
            _tmpChannelLogo = _stmt.getText(_columnIndexOfChannelLogo);
          }
          final String _tmpChannelName;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannelName = null;
          } else {
            _tmpChannelName = _stmt.getText(_columnIndexOfChannelName);
          }
          final boolean _tmpIsFingerPrint;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsFingerPrint));
          _tmpIsFingerPrint = _tmp != 0;
          _item = new AlertEntity(_tmpId,_tmpProgramId,_tmpChannelId,_tmpTdtId,_tmpStartDate,_tmpDisplayName,_tmpImageUrl,_tmpChannelLogo,_tmpChannelName,_tmpIsFingerPrint);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Room asks for this list; it is empty because every column maps to a long, int or String
   * without a type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
