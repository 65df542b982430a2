/*
 * DAO for the `app` table of (packageName, position) rows. The constructor builds two adapters
 * that bind a DBAppModel's fields into an insert-or-replace statement and an update-or-replace
 * statement. Every method runs its SQL through DBUtil on the shared RoomDatabase: writes are not
 * read-only and run in a transaction, reads are read-only and outside one. Only the list update
 * suspends through a Continuation; the other methods block. Reads come back ordered by position
 * ascending, and each hand-written statement is closed in a finally block even when a step throws.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.orange.es.wasabi.apps.model.DBAppModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppsDao_Impl implements AppsDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that clashes with an existing unique key replaces the old row
  // instead of failing the insert.
  private final EntityInsertAdapter<DBAppModel> __insertAdapterOfDBAppModel;

  private final EntityDeleteOrUpdateAdapter<DBAppModel> __updateAdapterOfDBAppModel;

  public AppsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDBAppModel = new EntityInsertAdapter<DBAppModel>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app` (`packageName`,`position`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DBAppModel entity) {
        // A null package name is bound as SQL NULL, because bindText is not given null.
        if (entity.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPackageName());
        }
        statement.bindLong(2, entity.getPosition());
      }
    };
    this.__updateAdapterOfDBAppModel = new EntityDeleteOrUpdateAdapter<DBAppModel>() {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause matches on the entity's own package name, bound at index 3; if that
        // name is null, `= NULL` matches no row, so nothing is updated.
        return "UPDATE OR REPLACE `app` SET `packageName` = ?,`position` = ? WHERE "
                + "`packageName` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DBAppModel entity) {
        if (entity.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPackageName());
        }
        statement.bindLong(2, entity.getPosition());
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPackageName());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<DBAppModel> apps) {
    // getClass() throws NullPointerException on a null list before any database work starts.
    apps.getClass();
    // The whole list is inserted in a single transaction, so a failure partway through does not
    // leave half the list written.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDBAppModel.insert(_connection, apps);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row; nothing is filtered.
      final String _sql = "DELETE FROM app";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<DBAppModel> getApps() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM app ORDER BY position ASC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, so a missing column throws instead of reading from the wrong
        // index.
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final List<DBAppModel> _result = new ArrayList<DBAppModel>();
        while (_stmt.step()) {
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final int _tmpPosition;
          // Stored as a long and narrowed to int with a cast.
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _result.add(new DBAppModel(_tmpPackageName, _tmpPosition));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DBAppModel> getAppsBetween(final int start, final int end) {
    // BETWEEN includes both ends: start 2 and end 4 return positions 2, 3 and 4, and a start
    // greater than the end returns an empty list.
    final String _sql = "SELECT * FROM app WHERE position BETWEEN ? AND ? ORDER BY position ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "packageName");
        final int _columnIndexOfPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "position");
        final List<DBAppModel> _result = new ArrayList<DBAppModel>();
        while (_stmt.step()) {
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final int _tmpPosition;
          _tmpPosition = (int) (_stmt.getLong(_columnIndexOfPosition));
          _result.add(new DBAppModel(_tmpPackageName, _tmpPosition));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object updateApps(final List<DBAppModel> apps,
      final Continuation<? super Unit> $completion) {
    apps.getClass();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handleMultiple runs the update adapter once for each entity in the list, all inside one
      // transaction.
      __updateAdapterOfDBAppModel.handleMultiple(_connection, apps);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public void updateApps(final String packageName, final int position) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Changes only the position of the row with this package name; a null name binds NULL, which
      // matches no row.
      final String _sql = "UPDATE app SET position = ? WHERE packageName = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, position);
        _argIndex = 2;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, packageName);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // No type converters are needed by this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
