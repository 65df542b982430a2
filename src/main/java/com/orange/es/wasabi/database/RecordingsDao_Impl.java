/*
 * Maps RecordingEntity objects to and from rows of the recordings_programs table through a
 * RoomDatabase, implementing RecordingsDao. Two adapters, built once in the constructor, hold the
 * INSERT OR IGNORE and UPDATE OR ABORT statements and bind an entity's 22 fields by position. The
 * query methods prepare their own SQL, look up columns by name and rebuild an entity from each
 * row. Every database access goes through DBUtil.performBlocking: reads open a read-only
 * connection outside a transaction, and writes run inside a transaction. Three methods hand their
 * logic to the interface's default bodies on RecordingsDao.DefaultImpls and pass this instance in,
 * so those bodies can call back into the methods here.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.orange.es.wasabi.database.model.RecordingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordingsDao_Impl implements RecordingsDao {
  // The database that every method reaches through performBlocking; it supplies the connection
  // each lambda receives.
  private final RoomDatabase __db;

  // Built once and reused by every insert method. Its bind order must match the column list in its
  // createQuery, because parameters are bound by position and not by name.
  private final EntityInsertAdapter<RecordingEntity> __insertAdapterOfRecordingEntity;

  // Used by updateRecording and updateRecordings. It binds the same 22 values as the insert
  // adapter, plus the id again for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<RecordingEntity> __updateAdapterOfRecordingEntity;

  // The constructor only stores the database and builds the two adapters; no statement is prepared
  // or run until a DAO method is called.
  public RecordingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 22 follow the column list of the INSERT below one to one. Adding, removing or
    // reordering a column means changing both the query and every bind index here, or values could
    // land in the wrong columns.
    this.__insertAdapterOfRecordingEntity = new EntityInsertAdapter<RecordingEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecordingEntity entity) {
        // Primitive fields (id, dates, levels, flags, status, program id, resume position) are
        // always bound as numbers. Each String field binds SQL NULL when its getter returns null
        // and text otherwise.
        statement.bindLong(1, entity.getId());
        if (entity.getExternalProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getExternalProgramId());
        }
        if (entity.getExternalChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getExternalChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        // Start and end dates are bound as longs and read back with getLong, so they round-trip
        // without conversion.
        statement.bindLong(7, entity.getStartDate());
        statement.bindLong(8, entity.getEndDate());
        // pr_level is an int widened to long for binding; the query methods narrow it back with an
        // (int) cast.
        statement.bindLong(9, entity.getPrLevel());
        if (entity.getPrName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPrName());
        }
        statement.bindLong(11, entity.getFlags());
        statement.bindLong(12, entity.getStatus());
        statement.bindLong(13, entity.getProgramId());
        if (entity.getImageUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getImageUrl());
        }
        // The float aspect ratio is widened to double here and narrowed back to float on read. For
        // example, 1.7777778f is stored as 1.7777777910232544 and reads back as the same float.
        statement.bindDouble(15, entity.getAspectRatio());
        if (entity.getSeriesTicketId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getSeriesTicketId());
        }
        if (entity.getSeriesId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getSeriesId());
        }
        if (entity.getSeriesName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getSeriesName());
        }
        if (entity.getSeriesSeason() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSeriesSeason());
        }
        if (entity.getSeriesNumberOfEpisodes() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getSeriesNumberOfEpisodes());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getEpisodeId());
        }
        // resume_position is the 22nd and last parameter, matching the 22 placeholders in the
        // VALUES list.
        statement.bindLong(22, entity.getResumePosition());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that conflicts with an existing one on a unique or
        // primary key column, without raising an error. The stored row keeps its old values and
        // the rest of a batch still goes in.
        return "INSERT OR IGNORE INTO `recordings_programs` (`id`,`external_program_id`,`external_channel_id`,`channelId`,`name`,`description`,`start_date`,`end_date`,`pr_level`,`pr_name`,`flags`,`status`,`program_id`,`image_url`,`aspect_ratio`,`series_ticket_id`,`series_id`,`series_name`,`series_season`,`series_number_of_episodes`,`episode_id`,`resume_position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Unlike the insert adapter, this one rewrites an existing row in place, located by id.
    this.__updateAdapterOfRecordingEntity = new EntityDeleteOrUpdateAdapter<RecordingEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RecordingEntity entity) {
        // Positions 1 to 22 repeat the insert adapter's bindings exactly, so the SET list also
        // writes id back to the value the WHERE clause matched.
        statement.bindLong(1, entity.getId());
        if (entity.getExternalProgramId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getExternalProgramId());
        }
        if (entity.getExternalChannelId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getExternalChannelId());
        }
        if (entity.getChannelId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getChannelId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        statement.bindLong(7, entity.getStartDate());
        statement.bindLong(8, entity.getEndDate());
        statement.bindLong(9, entity.getPrLevel());
        if (entity.getPrName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getPrName());
        }
        statement.bindLong(11, entity.getFlags());
        statement.bindLong(12, entity.getStatus());
        statement.bindLong(13, entity.getProgramId());
        if (entity.getImageUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getImageUrl());
        }
        statement.bindDouble(15, entity.getAspectRatio());
        if (entity.getSeriesTicketId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getSeriesTicketId());
        }
        if (entity.getSeriesId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getSeriesId());
        }
        if (entity.getSeriesName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getSeriesName());
        }
        if (entity.getSeriesSeason() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getSeriesSeason());
        }
        if (entity.getSeriesNumberOfEpisodes() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getSeriesNumberOfEpisodes());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getEpisodeId());
        }
        statement.bindLong(22, entity.getResumePosition());
        // Parameter 23 is the WHERE id value. It comes from the same getter as parameter 1, so the
        // row is found by the entity's own id, and an entity with no matching row changes nothing.
        statement.bindLong(23, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT stops the statement with an error on a constraint violation. Because the update
        // methods run inside a transaction, that error leaves the method and the transaction is
        // rolled back instead of committed.
        return "UPDATE OR ABORT `recordings_programs` SET `id` = ?,`external_program_id` = ?,`external_channel_id` = ?,`channelId` = ?,`name` = ?,`description` = ?,`start_date` = ?,`end_date` = ?,`pr_level` = ?,`pr_name` = ?,`flags` = ?,`status` = ?,`program_id` = ?,`image_url` = ?,`aspect_ratio` = ?,`series_ticket_id` = ?,`series_id` = ?,`series_name` = ?,`series_season` = ?,`series_number_of_episodes` = ?,`episode_id` = ?,`resume_position` = ? WHERE `id` = ?";
      }
    };
  }

  // Returns no converters because every column maps directly to a long, double or String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllRecordings() {
    // The false/true arguments open a writable connection inside a transaction, the pattern every
    // write method here follows; the read methods pass true/false instead.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Without a WHERE clause this removes every row of the table. No count is returned, unlike
      // deleteRecordingByRecordId.
      final String _sql = "DELETE FROM recordings_programs";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        // Closing in finally releases the prepared statement even when step throws; each method
        // here keeps the same prepare, try, close order.
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public int deleteLocalRecords(final long recordingId, final boolean isSerie) {
    // Runs the interface's default body directly, not inside performBlocking, so unlike
    // insertOrUpdateRecord no transaction is opened here. Passing this lets that body call back
    // into this DAO.
    return RecordingsDao.DefaultImpls.deleteLocalRecords(this, recordingId, isSerie);
  }

  @Override
  public int deleteRecordingByRecordId(final long recordingId) {
    // The lambda's int result becomes the method's return value through performBlocking.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM recordings_programs WHERE id == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Index 1 is the query's only placeholder, so _argIndex is never advanced.
        _stmt.bindLong(_argIndex, recordingId);
        _stmt.step();
        // getTotalChangedRows reads the connection's change count for the most recent statement,
        // so it must run right after step and before any other statement on this connection. It
        // returns the number of rows whose id matched, or 0 when none did.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RecordingEntity> getAllLocalRecordings() {
    // DESC puts the latest start_date first. An empty table yields an empty list, never null.
    final String _sql = "SELECT * FROM recordings_programs ORDER BY start_date DESC";
    // The true/false arguments open a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name after SELECT *, so their order in the table does not
        // matter. A missing column throws here rather than letting the loop read the wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfExternalProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_program_id");
        final int _columnIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pr_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pr_name");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_id");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aspect_ratio");
        final int _columnIndexOfSeriesTicketId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_ticket_id");
        final int _columnIndexOfSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_id");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_name");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_number_of_episodes");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfResumePosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resume_position");
        final List<RecordingEntity> _result = new ArrayList<RecordingEntity>();
        // Each step moves to the next row and returns false after the last, so the loop builds one
        // entity per row in the query's order.
        while (_stmt.step()) {
          final RecordingEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpExternalProgramId;
          // Text columns check isNull first so a stored NULL becomes a Java null. Numeric columns
          // skip that check, so a NULL stored there reads as 0.
          if (_stmt.isNull(_columnIndexOfExternalProgramId)) {
            _tmpExternalProgramId = null;
          } else {
            _tmpExternalProgramId = _stmt.getText(_columnIndexOfExternalProgramId);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_columnIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_columnIndexOfExternalChannelId);
          }
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final int _tmpPrLevel;
          // pr_level, flags and status are read as 64-bit integers and narrowed with an (int)
          // cast, which keeps only the low 32 bits. For example, a stored 4294967301 would read
          // back as 5.
          _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpProgramId;
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final float _tmpAspectRatio;
          // The double column is narrowed to the entity's float field, reversing the widening done
          // when binding.
          _tmpAspectRatio = (float) (_stmt.getDouble(_columnIndexOfAspectRatio));
          final String _tmpSeriesTicketId;
          if (_stmt.isNull(_columnIndexOfSeriesTicketId)) {
            _tmpSeriesTicketId = null;
          } else {
            _tmpSeriesTicketId = _stmt.getText(_columnIndexOfSeriesTicketId);
          }
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final long _tmpResumePosition;
          _tmpResumePosition = _stmt.getLong(_columnIndexOfResumePosition);
          // The constructor takes the 22 values in the table's column order, the same order in
          // which the adapters bind them.
          _item = new RecordingEntity(_tmpId,_tmpExternalProgramId,_tmpExternalChannelId,_tmpChannelId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpPrLevel,_tmpPrName,_tmpFlags,_tmpStatus,_tmpProgramId,_tmpImageUrl,_tmpAspectRatio,_tmpSeriesTicketId,_tmpSeriesId,_tmpSeriesName,_tmpSeriesSeason,_tmpSeriesNumberOfEpisodes,_tmpEpisodeId,_tmpResumePosition);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the single column series_ticket_id of one recording, read as a long.
  @Override
  public long getCurrentTicketSeries(final long recordingId) {
    // Only series_ticket_id is selected, so the value is read at index 0 without a name lookup.
    final String _sql = "SELECT series_ticket_id FROM recordings_programs WHERE id == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordingId);
        final long _result;
        // When no row matches, step returns false and the result falls back to 0L. A missing
        // recording therefore looks the same as a stored value that reads as 0.
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<RecordingEntity> getRecordById(@Nullable final String id) {
    // This matches on external_program_id, not on the id column, so one value can return several
    // rows.
    final String _sql = "SELECT * FROM recordings_programs WHERE external_program_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds SQL NULL, and "= NULL" is never true in SQL, so a null argument always
        // yields an empty list.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        // Column indexes are resolved once per call, after binding and before the row loop, not
        // once per row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfExternalProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_program_id");
        final int _columnIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channelId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pr_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pr_name");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "program_id");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfAspectRatio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "aspect_ratio");
        final int _columnIndexOfSeriesTicketId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_ticket_id");
        final int _columnIndexOfSeriesId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_id");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_name");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_number_of_episodes");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfResumePosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resume_position");
        final List<RecordingEntity> _result = new ArrayList<RecordingEntity>();
        // The row mapping is the same as in getAllLocalRecordings, but there is no ORDER BY, so
        // the order of the returned rows is not fixed by the query.
        while (_stmt.step()) {
          final RecordingEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpExternalProgramId;
          if (_stmt.isNull(_columnIndexOfExternalProgramId)) {
            _tmpExternalProgramId = null;
          } else {
            _tmpExternalProgramId = _stmt.getText(_columnIndexOfExternalProgramId);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_columnIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_columnIndexOfExternalChannelId);
          }
          final String _tmpChannelId;
          if (_stmt.isNull(_columnIndexOfChannelId)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getText(_columnIndexOfChannelId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final int _tmpPrLevel;
          _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final long _tmpProgramId;
          _tmpProgramId = _stmt.getLong(_columnIndexOfProgramId);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final float _tmpAspectRatio;
          _tmpAspectRatio = (float) (_stmt.getDouble(_columnIndexOfAspectRatio));
          final String _tmpSeriesTicketId;
          if (_stmt.isNull(_columnIndexOfSeriesTicketId)) {
            _tmpSeriesTicketId = null;
          } else {
            _tmpSeriesTicketId = _stmt.getText(_columnIndexOfSeriesTicketId);
          }
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesId)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final long _tmpResumePosition;
          _tmpResumePosition = _stmt.getLong(_columnIndexOfResumePosition);
          _item = new RecordingEntity(_tmpId,_tmpExternalProgramId,_tmpExternalChannelId,_tmpChannelId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpPrLevel,_tmpPrName,_tmpFlags,_tmpStatus,_tmpProgramId,_tmpImageUrl,_tmpAspectRatio,_tmpSeriesTicketId,_tmpSeriesId,_tmpSeriesName,_tmpSeriesSeason,_tmpSeriesNumberOfEpisodes,_tmpEpisodeId,_tmpResumePosition);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  @NonNull
  public List<Long> insertAllRecording(@NonNull final List<RecordingEntity> recordings) {
    // Rejects a null list with a NullPointerException before the database is touched, enforcing
    // the @NonNull contract.
    if (recordings == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns one row id per entity, in list order. All rows are inserted inside the single
      // transaction opened by performBlocking, so an error on any entity leaves none of the batch
      // stored.
      return __insertAdapterOfRecordingEntity.insertAndReturnIdsList(_connection, recordings);
    });
  }

  @Override
  public long insertOrUpdateRecord(final RecordingEntity recording) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The default body runs inside the lambda, so the write transaction opened here covers it.
      // The connection passed in is not used directly; the body receives this DAO instead.
      return RecordingsDao.DefaultImpls.insertOrUpdateRecord(RecordingsDao_Impl.this, recording);
    });
  }

  @Override
  public void insertOrUpdateRecordList(final List<RecordingEntity> recordings) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns Unit.INSTANCE because the default body is void while the lambda must yield a
      // value. The whole list is handled within one transaction.
      RecordingsDao.DefaultImpls.insertOrUpdateRecordList(RecordingsDao_Impl.this, recordings);
      return Unit.INSTANCE;
    });
  }

  @Override
  public long insertRecording(@NonNull final RecordingEntity recording) {
    if (recording == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id of the inserted row. With OR IGNORE, a conflicting entity is skipped
      // instead of raising an error.
      return __insertAdapterOfRecordingEntity.insertAndReturnId(_connection, recording);
    });
  }

  @Override
  public void insertRecordingFromNPVR(@NonNull final List<RecordingEntity> recordings) {
    if (recordings == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Inserts the whole list in one transaction and discards the row ids. Entities that conflict
      // with stored rows are skipped while the rest are still inserted.
      __insertAdapterOfRecordingEntity.insert(_connection, recordings);
      return null;
    });
  }

  @Override
  public void removeAllRecordFromSerie(final long ticketSerieId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every row whose series_ticket_id equals the given value, which may be several rows
      // or none. The number removed is not reported.
      final String _sql = "DELETE FROM recordings_programs WHERE series_ticket_id == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, ticketSerieId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateRecording(@NonNull final RecordingEntity recording) {
    // Rejects a null entity before any database work, as the other non-null parameters do.
    if (recording == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity and runs the UPDATE once. Its changed-row count is dropped, so an
      // entity with no stored row passes as a silent no-op.
      __updateAdapterOfRecordingEntity.handle(_connection, recording);
      return null;
    });
  }

  @Override
  public void updateRecordings(@NonNull final List<RecordingEntity> recordings) {
    if (recordings == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the UPDATE once per entity in the list, all within one transaction, so
      // an abort on any entity rolls back the whole call.
      __updateAdapterOfRecordingEntity.handleMultiple(_connection, recordings);
      return null;
    });
  }
}
