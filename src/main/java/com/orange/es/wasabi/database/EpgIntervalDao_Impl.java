/*
 * Keeps rows of the epg_interval table, each holding an id and start, end, register and expire
 * dates as longs. One insert adapter, built in the constructor, adds rows. getEpgInterval finds a
 * row by its exact start and end, and three delete methods remove rows by an end cutoff, by a
 * start cutoff or by an exact pair. Every method blocks on the shared RoomDatabase through DBUtil,
 * with writes in a transaction, and closes its statement in a finally block.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.orange.es.wasabi.database.model.EpgIntervalEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpgIntervalDao_Impl implements EpgIntervalDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EpgIntervalEntity> __insertAdapterOfEpgIntervalEntity;

  public EpgIntervalDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEpgIntervalEntity = new EntityInsertAdapter<EpgIntervalEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the entity's id is 0 and keeps any other id as
        // given; OR ABORT makes a constraint clash fail and throw instead of replacing the row.
        return "INSERT OR ABORT INTO `epg_interval` (`id`,`start_date`,`end_date`,`register_date`,`expire_date`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EpgIntervalEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getStartDate());
        statement.bindLong(3, entity.getEndDate());
        statement.bindLong(4, entity.getRegisterDate());
        statement.bindLong(5, entity.getExpireDate());
      }
    };
  }

  @Override
  public void addEpgInterval(final EpgIntervalEntity epgInterval) {
    // Throws NullPointerException on a null entity before the database is touched.
    epgInterval.getClass();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEpgIntervalEntity.insert(_connection, epgInterval);
      return null;
    });
  }

  @Override
  public EpgIntervalEntity getEpgInterval(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM epg_interval WHERE start_date = ? AND end_date = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endDate);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfRegisterDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "register_date");
        final int _columnIndexOfExpireDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expire_date");
        final EpgIntervalEntity _result;
        // Only the first row the step returns is read; no match gives null, and further rows with
        // the same start and end are ignored.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final long _tmpRegisterDate;
          _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate);
          final long _tmpExpireDate;
          _tmpExpireDate = _stmt.getLong(_columnIndexOfExpireDate);
          _result = new EpgIntervalEntity(_tmpId,_tmpStartDate,_tmpEndDate,_tmpRegisterDate,_tmpExpireDate);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllBefore(final long endDate) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The cutoff is inclusive: endDate 1000 removes rows whose end_date is 1000 or lower.
      final String _sql = "DELETE FROM epg_interval WHERE end_date <= ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, endDate);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAllAfter(final long startDate) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The cutoff is inclusive: startDate 1000 removes rows whose start_date is 1000 or higher.
      final String _sql = "DELETE FROM epg_interval WHERE start_date >= ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startDate);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteByInterval(final long startDate, final long endDate) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Both dates must match exactly; a row that only overlaps the range is kept.
      final String _sql = "DELETE FROM epg_interval WHERE start_date = ? AND end_date = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endDate);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // No type converters are needed, since every column is bound as a plain long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
