/*
 * Implements ProgramDao on a Room database that keeps two program tables: program stores RMProgram
 * rows and program_v2 stores ProgramEntity rows, and several operations come in pairs, one per
 * table, with the program_v2 variant usually ending in 2. Each interface method runs its SQL
 * inside DBUtil.performBlocking. Writes (deletes, inserts, updates) pass the flags for a
 * non-read-only transaction, and plain reads pass read-only with no transaction. Inserts go
 * through two EntityInsertAdapter objects built in the constructor, which bind object fields to
 * INSERT OR REPLACE placeholders. Reads prepare a statement, find each column's position by name
 * and copy every row field by field into a new object, turning stored genre and attachment text
 * back into lists through converter singletons. getProgramWithRecordings also attaches a
 * recordings_programs row found through a private helper that looks up program ids in batches.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.orange.es.local.localdb.mapper.AttachmentConverter;
import com.orange.es.local.localdb.mapper.GenreConverter;
import com.orange.es.wasabi.database.model.ProgramEntity;
import com.orange.es.wasabi.database.model.ProgramWithRecordingsDTO;
import com.orange.es.wasabi.database.model.RecordingEntity;
import com.orange.es.wasabi.model.WAMProgramBroadcast;
import com.orange.es.wasabi.rtv.model.Genre;
import com.orange.es.wasabi.rtv.model.RMProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * The unchecked suppression covers the raw List built for attachments and the casts applied to
 * several performBlocking results. The class holds no per-call state: besides the database handle
 * it keeps only the two insert adapters and the four converter objects, all assigned at
 * construction and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramDao_Impl implements ProgramDao {
  // Database handle passed to every performBlocking call, which supplies the connection each
  // lambda prepares its statements on. The constructor sets it, and it is final, so all methods of
  // one instance work against the same database.
  private final RoomDatabase __db;

  // Insert adapter for program_v2. Only insertAll uses it. It pairs the fixed 14-column INSERT
  // text below with a bind routine that fills each placeholder from one ProgramEntity.
  private final EntityInsertAdapter<ProgramEntity> __insertAdapterOfProgramEntity;

  // Read-side genre converter, a shared singleton from the localdb mapper package. Every RMProgram
  // reader passes the raw genres column text, which may be null, to its toGenreList, and stores
  // whatever list comes back on the new object.
  private final GenreConverter __genreConverter = GenreConverter.INSTANCE;

  // Read-side attachment converter field. The readers touch the field only through getClass and do
  // the real conversion with the static AttachmentConverter.toAttachmentList, so the list on each
  // RMProgram comes from that static method.
  private final AttachmentConverter __attachmentConverter = AttachmentConverter.INSTANCE;

  // Built once in the constructor and reused for every insertPrograms call on the program table.
  private final EntityInsertAdapter<RMProgram> __insertAdapterOfRMProgram;

  // The database's converters write the genre and attachment lists as the JSON text read back above.
  private final com.orange.es.wasabi.database.GenreConverter __genreListConverter = new com.orange.es.wasabi.database.GenreConverter();

  // Write-side attachment converter, used only by the RMProgram insert adapter for the attachments
  // column. Reads go through the localdb mapper AttachmentConverter instead, so the text written
  // here must be text that class can parse, and a format change on one side has to be made on the
  // other as well.
  private final com.orange.es.wasabi.database.AttachmentConverter __attachmentListConverter = new com.orange.es.wasabi.database.AttachmentConverter();

  // Only stores the handle and builds the two insert adapters; no SQL runs until a DAO method is
  // called.
  public ProgramDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProgramEntity = new EntityInsertAdapter<ProgramEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column order in this statement fixes the meaning of each placeholder number: id is
        // 1, flags is 4, recording_id is 13 and so on, and bind below must use exactly these
        // positions. With OR REPLACE, a new row that clashes with an existing row on a unique or
        // primary-key constraint deletes the old row and takes its place instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `program_v2` (`id`,`name`,`description`,`flags`,`parental_level`,`start_date`,`end_date`,`image_url`,`external_channel_id`,`episode_id`,`series_season`,`notification_id`,`recording_id`,`generic_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 14 placeholders from one entity. Each nullable text or boxed field is tested
      // first: a null binds SQL NULL, so the readers' isNull checks hand back null rather than an
      // empty string or 0. Example: an entity with no image URL binds NULL at position 8, and a
      // later read gives getImageUrl() as null.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProgramEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescription());
        }
        // Flags, parental level, start and end dates are bound with no null branch because the
        // getters return primitives. The program_v2 readers read the same four columns straight
        // into primitives without isNull checks.
        statement.bindLong(4, entity.getFlags());
        statement.bindLong(5, entity.getParentalLevel());
        statement.bindLong(6, entity.getStartDate());
        statement.bindLong(7, entity.getEndDate());
        if (entity.getImageUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getImageUrl());
        }
        if (entity.getExternalChannelId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExternalChannelId());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getEpisodeId());
        }
        if (entity.getSeriesSeason() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSeriesSeason());
        }
        // Notification, recording and generic ids are boxed Longs here, so each one binds NULL
        // when absent and a 64-bit integer otherwise. The readers turn NULL back into a null Long.
        if (entity.getNotificationId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getNotificationId());
        }
        if (entity.getRecordingId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRecordingId());
        }
        if (entity.getGenericId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getGenericId());
        }
      }
    };
    // Same pattern for the program table: its 22 columns in table order, keyed by referenceProgramId.
    this.__insertAdapterOfRMProgram = new EntityInsertAdapter<RMProgram>() {
      @Override
      @NonNull
      public String createQuery() {
        // Several getters write to columns with different names: getPrLevel fills parental_level,
        // getChannelExternalID fills external_channel_id, getCover fills image_url, and getId
        // fills the integer id column. The readers use the same name pairs in reverse, so renaming
        // a column means changing both this statement and every getColumnIndexOrThrow lookup.
        return "INSERT OR REPLACE INTO `program` (`genres`,`seriesName`,`seriesNumberOfEpisodes`,`series_season`,`advisories`,`attachments`,`description`,`end_date`,`episode_id`,`flags`,`id`,`name`,`parental_level`,`prName`,`price`,`referenceProgramId`,`responseElementType`,`shortName`,`start_date`,`external_channel_id`,`image_url`,`coverAux`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the 22 placeholders in the column order of the statement above. Unlike
      // ProgramEntity, almost every RMProgram field is boxed and may be null, so nearly every
      // position has its own null branch.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RMProgram entity) {
        // Genres have no null branch: the list always goes through fromGenreList, and whatever
        // string it returns is stored as the column text.
        statement.bindText(1, __genreListConverter.fromGenreList(entity.getGenres()));
        if (entity.getSeriesName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSeriesName());
        }
        if (entity.getSeriesNumberOfEpisodes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSeriesNumberOfEpisodes());
        }
        if (entity.getSeriesSeason() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSeriesSeason());
        }
        if (entity.getAdvisories() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAdvisories());
        }
        // Attachments are handled like genres: the converter's text output is always bound at
        // position 6, whatever the list holds.
        statement.bindText(6, __attachmentListConverter.fromAttachmentList(entity.getAttachments()));
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDescription());
        }
        // End date, flags, id, parental level and start date are boxed in RMProgram, so a program
        // missing any of them is stored with NULL in that column rather than 0.
        if (entity.getEndDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getEndDate());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEpisodeId());
        }
        if (entity.getFlags() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getFlags());
        }
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getName());
        }
        if (entity.getPrLevel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getPrLevel());
        }
        if (entity.getPrName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getPrName());
        }
        if (entity.getPrice() == null) {
          statement.bindNull(15);
        } else {
          // Price is the only floating-point column and is bound as a double. The readers get it
          // back with getDouble into a boxed Double.
          statement.bindDouble(15, entity.getPrice());
        }
        if (entity.getReferenceProgramId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getReferenceProgramId());
        }
        if (entity.getResponseElementType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getResponseElementType());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getShortName());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getStartDate());
        }
        if (entity.getChannelExternalID() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getChannelExternalID());
        }
        if (entity.getCover() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getCover());
        }
        if (entity.getCoverAux() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getCoverAux());
        }
      }
    };
  }

  @Override
  public void deleteAll() {
    // Removes every row of program and leaves program_v2 untouched. The statement runs in a write
    // transaction, step executes the DELETE once, and the finally block closes the statement even
    // if step throws. The lambda returns null only because performBlocking expects a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM program";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll2() {
    // Same as deleteAll but for program_v2. The two tables are cleared separately, so a full reset
    // needs both calls.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM program_v2";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllBefore(final long milliseconds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The boundary is inclusive: with milliseconds = 1000, a program ending at 1000 is deleted
      // and one ending at 1001 is kept. A program that started before the cutoff but is still
      // running stays.
      final String _sql = "DELETE FROM program WHERE end_date <= ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milliseconds);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllBefore2(final long milliseconds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same inclusive end-date cutoff as deleteAllBefore, applied to program_v2 only.
      final String _sql = "DELETE FROM program_v2 WHERE end_date <= ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milliseconds);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllAfter(final long milliseconds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes programs starting at or after the cutoff: with 1000, starts of 1000 and 2000 are
      // deleted and a start of 999 is kept. A program running across the cutoff, for example 900
      // to 1100, survives both this and deleteAllBefore(1000).
      final String _sql = "DELETE FROM program WHERE start_date >= ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milliseconds);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllAfter2(final long milliseconds) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same inclusive start-date cutoff as deleteAllAfter, applied to program_v2 only.
      final String _sql = "DELETE FROM program_v2 WHERE start_date >= ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milliseconds);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllEpgIntervals() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Clears the epg_interval table, the only place this class touches that table. No program
      // rows are changed.
      final String _sql = "DELETE FROM epg_interval";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteBetween(final List<String> channelExternalIds, final long startDate,
      final long endDate) {
    // The SQL is built outside the lambda because the number of placeholders depends on how many
    // channel ids are passed. The finished string is then used as is inside the transaction.
    final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM program WHERE external_channel_id IN (");
    final int _inputSize = channelExternalIds.size();
    // Appends one placeholder per id, separated by commas: three ids give "?,?,?", so the clause
    // becomes IN (?,?,?). An empty list appends none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("end_date");
    // Together the two date tests select any program overlapping the window, with both ends
    // inclusive. For a window of 100 to 200: a program 50–100 matches (100 >= 100), one 200–300
    // matches (200 <= 200), and one 201–300 does not.
    _stringBuilder.append(" >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("start_date");
    _stringBuilder.append(" <= ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : channelExternalIds) {
          // A null id binds NULL, and an IN comparison against NULL is never true in SQL, so a
          // null entry removes nothing by itself.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // The index is set from the list size rather than carried over from the loop, so the dates
        // always follow the ids. With three ids, startDate goes to placeholder 4 and endDate to 5;
        // with an empty list they are 1 and 2.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex++;
        _stmt.bindLong(_argIndex, endDate);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteBetween2(final long startDate, final long endDate) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses a different test from deleteBetween: a row is removed if its start lies in
      // [startDate, endDate) or its end lies in [startDate, endDate]. For a window of 100 to 200,
      // a row 150–300 goes (start inside), a row 50–120 goes (end inside), a row 50–300 matches
      // neither branch and stays, and a row starting exactly at 200 is removed only if its end is
      // also 200 or less.
      final String _sql = "DELETE FROM program_v2 WHERE (start_date >= ? AND start_date < ?) OR (end_date BETWEEN ? AND ?)";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex++;
        _stmt.bindLong(_argIndex, endDate);
        _argIndex++;
        // Each date appears twice in the SQL, and positional placeholders need one binding each,
        // so startDate is bound at 1 and 3 and endDate at 2 and 4.
        _stmt.bindLong(_argIndex, startDate);
        _argIndex++;
        _stmt.bindLong(_argIndex, endDate);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAll(final List<ProgramEntity> entities) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter runs its INSERT OR REPLACE once per entity on this connection. Because the
      // call runs inside a write transaction, an exception part way through rolls back the
      // entities already written in that call.
      __insertAdapterOfProgramEntity.insert(_connection, entities);
      return null;
    });
  }

  @Override
  public void insertPrograms(final List<RMProgram> programs) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same as insertAll but for program: each RMProgram is written through the 22-column
      // adapter, replacing any row it clashes with on a constraint.
      __insertAdapterOfRMProgram.insert(_connection, programs);
      return null;
    });
  }

  @Override
  public void removeRecordingId(final String id, final long idRecording) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes the whole program_v2 row, not only its recording link, and only when both the
      // recording id and the program id match. A program whose recording_id differs is left alone.
      final String _sql = "DELETE FROM program_v2 WHERE recording_id = ? AND id = ?";
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The placeholders follow the SQL, not the parameter list: idRecording fills position 1
        // (recording_id) and id fills position 2, though id comes first in the signature. A null
        // id binds NULL, which = never matches, so nothing is deleted.
        _stmt.bindLong(_argIndex, idRecording);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateInterval(final List<String> channelIds,
      final List<RMProgram> updatedPrograms, final long from, final long to) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the interface's default updateInterval body with this DAO instance as receiver, so
      // the DAO methods it calls are the ones in this class. Wrapping it in one write transaction
      // groups all of those calls together. Unit.INSTANCE only fills the block's required return
      // value.
      ProgramDao.DefaultImpls.updateInterval(ProgramDao_Impl.this, channelIds, updatedPrograms, from, to);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updatePrograms(final List<ProgramEntity> updatedPrograms, final long from,
      final long to) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same arrangement as updateInterval: the interface's default updatePrograms runs against
      // this instance inside a single write transaction, and the Unit result is discarded.
      ProgramDao.DefaultImpls.updatePrograms(ProgramDao_Impl.this, updatedPrograms, from, to);
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<RMProgram> getCountProgramsFrom(final String channelExternalID, final long startDate,
      final int count) {
    // Returns up to count programs of one channel that have not ended before startDate, earliest
    // start first. Example: programs 10–20, 20–30, 30–40 and 40–50 with startDate 25 and count 2
    // give 20–30 and 30–40; the one already running at 25 is included because only its end is
    // tested.
    final String _sql = "SELECT * FROM program WHERE external_channel_id = ? AND end_date >= ? ORDER BY start_date ASC LIMIT ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelExternalID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelExternalID);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 3;
        // count is bound as a long for LIMIT. In SQLite a negative LIMIT means no upper bound, so
        // -1 returns every matching row, and 0 returns none.
        _stmt.bindLong(_argIndex, count);
        // Each column's position is found once, by name, before the loop, and reused for every
        // row. getColumnIndexOrThrow throws if a column is missing from the result, so a schema
        // that lost a column fails here instead of reading the wrong data.
        final int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesName");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesNumberOfEpisodes");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfAdvisories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advisories");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prName");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfReferenceProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceProgramId");
        final int _columnIndexOfResponseElementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseElementType");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfChannelExternalID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfCoverAux = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverAux");
        final List<RMProgram> _result = new ArrayList<RMProgram>();
        // Each step moves to the next row until none are left. No rows leave the list empty, never
        // null.
        while (_stmt.step()) {
          final String _tmpGenres;
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres);
          }
          final List<Genre> _tmpGenres_1;
          // The converter is called even when the column is NULL, so what an RMProgram gets for
          // missing genres depends entirely on toGenreList.
          _tmpGenres_1 = __genreConverter.toGenreList(_tmpGenres);
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final RMProgram _item;
          // Arguments are positional: the genre list first, then the values read from the
          // seriesName, seriesNumberOfEpisodes and series_season columns, in that order. Every
          // other field is filled afterwards through setters.
          _item = new RMProgram(_tmpGenres_1,_tmpSeriesId,_tmpSeriesName,_tmpSeriesNumberOfEpisodes);
          final String _tmpAdvisories;
          if (_stmt.isNull(_columnIndexOfAdvisories)) {
            _tmpAdvisories = null;
          } else {
            _tmpAdvisories = _stmt.getText(_columnIndexOfAdvisories);
          }
          _item.setAdvisories(_tmpAdvisories);
          final String _tmpAttachments;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments = null;
          } else {
            _tmpAttachments = _stmt.getText(_columnIndexOfAttachments);
          }
          // Conversion is done by the static toAttachmentList on the column text, null included.
          // The getClass call on the field does not change the value produced.
          __attachmentConverter.getClass();
          final List _tmpAttachments_1 = AttachmentConverter.toAttachmentList(_tmpAttachments);
          _item.setAttachments(_tmpAttachments_1);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final Long _tmpEndDate;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          }
          _item.setEndDate(_tmpEndDate);
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          _item.setEpisodeId(_tmpEpisodeId);
          final Integer _tmpFlags;
          if (_stmt.isNull(_columnIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            // SQLite returns integers as 64-bit, and the cast keeps only the low 32 bits: a stored
            // 4294967297 would come back as flags 1. Values within int range are unchanged.
            _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          }
          _item.setFlags(_tmpFlags);
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final Integer _tmpPrLevel;
          if (_stmt.isNull(_columnIndexOfPrLevel)) {
            _tmpPrLevel = null;
          } else {
            // parental_level is narrowed to int the same way as flags, and a NULL column becomes a
            // null Integer instead of 0.
            _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          }
          _item.setPrLevel(_tmpPrLevel);
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          _item.setPrName(_tmpPrName);
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            // Price is read as a double; a NULL column leaves the boxed price null, so callers can
            // tell "no price" from 0.0.
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          _item.setPrice(_tmpPrice);
          final String _tmpReferenceProgramId;
          if (_stmt.isNull(_columnIndexOfReferenceProgramId)) {
            _tmpReferenceProgramId = null;
          } else {
            _tmpReferenceProgramId = _stmt.getText(_columnIndexOfReferenceProgramId);
          }
          _item.setReferenceProgramId(_tmpReferenceProgramId);
          final String _tmpResponseElementType;
          if (_stmt.isNull(_columnIndexOfResponseElementType)) {
            _tmpResponseElementType = null;
          } else {
            _tmpResponseElementType = _stmt.getText(_columnIndexOfResponseElementType);
          }
          _item.setResponseElementType(_tmpResponseElementType);
          final String _tmpShortName;
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName);
          }
          _item.setShortName(_tmpShortName);
          final Long _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          }
          _item.setStartDate(_tmpStartDate);
          final String _tmpChannelExternalID;
          if (_stmt.isNull(_columnIndexOfChannelExternalID)) {
            _tmpChannelExternalID = null;
          } else {
            _tmpChannelExternalID = _stmt.getText(_columnIndexOfChannelExternalID);
          }
          _item.setChannelExternalID(_tmpChannelExternalID);
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          // The image_url column goes into the cover field, the reverse of the insert adapter
          // writing getCover to image_url.
          _item.setCover(_tmpCover);
          final String _tmpCoverAux;
          if (_stmt.isNull(_columnIndexOfCoverAux)) {
            _tmpCoverAux = null;
          } else {
            _tmpCoverAux = _stmt.getText(_columnIndexOfCoverAux);
          }
          _item.setCoverAux(_tmpCoverAux);
          _result.add(_item);
        }
        // Rows come back in start_date order because the query sorts them, and the LIMIT is
        // applied after that sort.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RMProgram> getPrograms(final String externalId) {
    // Returns every stored program of one channel, earliest start first, with no date filter. A
    // null externalId binds NULL, and = NULL is never true, so the result is then empty.
    final String _sql = "SELECT * from program WHERE external_channel_id = ? ORDER BY start_date ASC";
    // performBlocking returns the lambda's value; the cast restores the element type for the
    // caller.
    return (List<RMProgram>) DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (externalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, externalId);
        }
        // Column positions are found by name, so they do not depend on the column order that
        // SELECT * produces.
        final int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesName");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesNumberOfEpisodes");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfAdvisories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advisories");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prName");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfReferenceProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceProgramId");
        final int _columnIndexOfResponseElementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseElementType");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfChannelExternalID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfCoverAux = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverAux");
        final List<RMProgram> _result = new ArrayList<RMProgram>();
        // One RMProgram per row; a channel with nothing stored gives an empty list.
        while (_stmt.step()) {
          final String _tmpGenres;
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres);
          }
          final List<Genre> _tmpGenres_1;
          // As in the other RMProgram readers, the genre list always comes from the converter,
          // including when the column is NULL.
          _tmpGenres_1 = __genreConverter.toGenreList(_tmpGenres);
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final RMProgram _item;
          // Same positional constructor as in getCountProgramsFrom: genres, then the seriesName,
          // seriesNumberOfEpisodes and series_season column values, in that order.
          _item = new RMProgram(_tmpGenres_1,_tmpSeriesId,_tmpSeriesName,_tmpSeriesNumberOfEpisodes);
          final String _tmpAdvisories;
          if (_stmt.isNull(_columnIndexOfAdvisories)) {
            _tmpAdvisories = null;
          } else {
            _tmpAdvisories = _stmt.getText(_columnIndexOfAdvisories);
          }
          _item.setAdvisories(_tmpAdvisories);
          final String _tmpAttachments;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments = null;
          } else {
            _tmpAttachments = _stmt.getText(_columnIndexOfAttachments);
          }
          __attachmentConverter.getClass();
          // Attachments come from the static converter method, as in every RMProgram reader here.
          final List _tmpAttachments_1 = AttachmentConverter.toAttachmentList(_tmpAttachments);
          _item.setAttachments(_tmpAttachments_1);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final Long _tmpEndDate;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            // A NULL end date stays null on the object instead of becoming 0, so callers must
            // check it before doing arithmetic.
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          }
          _item.setEndDate(_tmpEndDate);
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          _item.setEpisodeId(_tmpEpisodeId);
          final Integer _tmpFlags;
          if (_stmt.isNull(_columnIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            // Same 32-bit narrowing of flags as in the other readers.
            _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          }
          _item.setFlags(_tmpFlags);
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            // The integer id column becomes a boxed Long, null when the column is NULL.
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final Integer _tmpPrLevel;
          if (_stmt.isNull(_columnIndexOfPrLevel)) {
            _tmpPrLevel = null;
          } else {
            _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          }
          _item.setPrLevel(_tmpPrLevel);
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          _item.setPrName(_tmpPrName);
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          _item.setPrice(_tmpPrice);
          final String _tmpReferenceProgramId;
          if (_stmt.isNull(_columnIndexOfReferenceProgramId)) {
            _tmpReferenceProgramId = null;
          } else {
            _tmpReferenceProgramId = _stmt.getText(_columnIndexOfReferenceProgramId);
          }
          _item.setReferenceProgramId(_tmpReferenceProgramId);
          final String _tmpResponseElementType;
          if (_stmt.isNull(_columnIndexOfResponseElementType)) {
            _tmpResponseElementType = null;
          } else {
            _tmpResponseElementType = _stmt.getText(_columnIndexOfResponseElementType);
          }
          _item.setResponseElementType(_tmpResponseElementType);
          final String _tmpShortName;
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName);
          }
          _item.setShortName(_tmpShortName);
          final Long _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          }
          _item.setStartDate(_tmpStartDate);
          final String _tmpChannelExternalID;
          if (_stmt.isNull(_columnIndexOfChannelExternalID)) {
            _tmpChannelExternalID = null;
          } else {
            _tmpChannelExternalID = _stmt.getText(_columnIndexOfChannelExternalID);
          }
          _item.setChannelExternalID(_tmpChannelExternalID);
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          _item.setCover(_tmpCover);
          final String _tmpCoverAux;
          if (_stmt.isNull(_columnIndexOfCoverAux)) {
            _tmpCoverAux = null;
          } else {
            _tmpCoverAux = _stmt.getText(_columnIndexOfCoverAux);
          }
          // Each fully populated program is appended in query order, so the list keeps the
          // start_date ordering.
          _item.setCoverAux(_tmpCoverAux);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RMProgram> getProgramsBetween(final String externalId, final long startDate,
      final long endDate) {
    // Selects programs of one channel that overlap [startDate, endDate] with inclusive ends, the
    // same test deleteBetween uses. There is no ORDER BY, so row order is whatever SQLite
    // produces. Example: window 100–200 returns 50–100 and 200–300 but not 201–300.
    final String _sql = "SELECT * from program WHERE external_channel_id = ? AND end_date >= ? AND start_date <= ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (externalId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, externalId);
        }
        _argIndex = 2;
        // The window is bound with the start at position 2 against end_date and the end at
        // position 3 against start_date, which is what makes the test an overlap rather than
        // containment.
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endDate);
        // Same by-name column lookup as the other program readers; a missing column throws before
        // any row is read.
        final int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesName");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesNumberOfEpisodes");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfAdvisories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advisories");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prName");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfReferenceProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceProgramId");
        final int _columnIndexOfResponseElementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseElementType");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfChannelExternalID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfCoverAux = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverAux");
        final List<RMProgram> _result = new ArrayList<RMProgram>();
        // An empty window or unknown channel simply leaves the list empty.
        while (_stmt.step()) {
          final String _tmpGenres;
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres);
          }
          final List<Genre> _tmpGenres_1;
          // The genres text is converted through the shared read-side converter, like the other
          // RMProgram readers.
          _tmpGenres_1 = __genreConverter.toGenreList(_tmpGenres);
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final RMProgram _item;
          // Constructor arguments are positional, as in the other RMProgram readers.
          _item = new RMProgram(_tmpGenres_1,_tmpSeriesId,_tmpSeriesName,_tmpSeriesNumberOfEpisodes);
          final String _tmpAdvisories;
          if (_stmt.isNull(_columnIndexOfAdvisories)) {
            _tmpAdvisories = null;
          } else {
            _tmpAdvisories = _stmt.getText(_columnIndexOfAdvisories);
          }
          _item.setAdvisories(_tmpAdvisories);
          final String _tmpAttachments;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments = null;
          } else {
            _tmpAttachments = _stmt.getText(_columnIndexOfAttachments);
          }
          __attachmentConverter.getClass();
          final List _tmpAttachments_1 = AttachmentConverter.toAttachmentList(_tmpAttachments);
          _item.setAttachments(_tmpAttachments_1);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final Long _tmpEndDate;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            // getLong is called only after the isNull check, so a missing end date reaches the
            // object as null.
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          }
          _item.setEndDate(_tmpEndDate);
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          _item.setEpisodeId(_tmpEpisodeId);
          final Integer _tmpFlags;
          if (_stmt.isNull(_columnIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          }
          _item.setFlags(_tmpFlags);
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final Integer _tmpPrLevel;
          if (_stmt.isNull(_columnIndexOfPrLevel)) {
            _tmpPrLevel = null;
          } else {
            _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          }
          _item.setPrLevel(_tmpPrLevel);
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          _item.setPrName(_tmpPrName);
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            // Price is taken as a double only when present; otherwise it stays null.
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          _item.setPrice(_tmpPrice);
          final String _tmpReferenceProgramId;
          if (_stmt.isNull(_columnIndexOfReferenceProgramId)) {
            _tmpReferenceProgramId = null;
          } else {
            _tmpReferenceProgramId = _stmt.getText(_columnIndexOfReferenceProgramId);
          }
          _item.setReferenceProgramId(_tmpReferenceProgramId);
          final String _tmpResponseElementType;
          if (_stmt.isNull(_columnIndexOfResponseElementType)) {
            _tmpResponseElementType = null;
          } else {
            _tmpResponseElementType = _stmt.getText(_columnIndexOfResponseElementType);
          }
          _item.setResponseElementType(_tmpResponseElementType);
          final String _tmpShortName;
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName);
          }
          _item.setShortName(_tmpShortName);
          final Long _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          }
          _item.setStartDate(_tmpStartDate);
          final String _tmpChannelExternalID;
          if (_stmt.isNull(_columnIndexOfChannelExternalID)) {
            _tmpChannelExternalID = null;
          } else {
            _tmpChannelExternalID = _stmt.getText(_columnIndexOfChannelExternalID);
          }
          _item.setChannelExternalID(_tmpChannelExternalID);
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          _item.setCover(_tmpCover);
          final String _tmpCoverAux;
          if (_stmt.isNull(_columnIndexOfCoverAux)) {
            _tmpCoverAux = null;
          } else {
            _tmpCoverAux = _stmt.getText(_columnIndexOfCoverAux);
          }
          _item.setCoverAux(_tmpCoverAux);
          _result.add(_item);
        }
        // Rows are returned in the order SQLite produced them, since this query has no ORDER BY.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RMProgram> getProgramsBetween(final List<String> channelExternalIds,
      final long startDate, final long endDate) {
    // Multi-channel form of the overlap query. The placeholder count follows the list size, so the
    // SQL is built before entering the read block.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * from program WHERE external_channel_id IN (");
    final int _inputSize = channelExternalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("end_date");
    _stringBuilder.append(" >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("start_date");
    _stringBuilder.append(" <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    // Sorting by channel then start groups each channel's programs together in time order.
    // Example: ids B and A give all of A's programs first, earliest start first, then all of B's.
    _stringBuilder.append("ORDER BY external_channel_id ASC, start_date ASC");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids fill placeholders 1 to n in list order. A null id binds NULL and can never match,
        // and a repeated id does not repeat rows because IN only tests membership.
        for (String _item : channelExternalIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // The dates always take positions n+1 and n+2; with two ids, startDate is 3 and endDate is
        // 4.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex++;
        _stmt.bindLong(_argIndex, endDate);
        // Column positions are resolved once per call, before the loop, and reused for every row.
        final int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesName");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesNumberOfEpisodes");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfAdvisories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advisories");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prName");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfReferenceProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceProgramId");
        final int _columnIndexOfResponseElementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseElementType");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfChannelExternalID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfCoverAux = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverAux");
        final List<RMProgram> _result = new ArrayList<RMProgram>();
        // Each row becomes a new RMProgram named _item_1, so it does not clash with the loop
        // variable used for binding the ids.
        while (_stmt.step()) {
          final String _tmpGenres;
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres);
          }
          final List<Genre> _tmpGenres_1;
          // Genre text is converted with the shared read-side converter, as elsewhere.
          _tmpGenres_1 = __genreConverter.toGenreList(_tmpGenres);
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final RMProgram _item_1;
          // Same positional four-argument constructor as the other RMProgram readers.
          _item_1 = new RMProgram(_tmpGenres_1,_tmpSeriesId,_tmpSeriesName,_tmpSeriesNumberOfEpisodes);
          final String _tmpAdvisories;
          if (_stmt.isNull(_columnIndexOfAdvisories)) {
            _tmpAdvisories = null;
          } else {
            _tmpAdvisories = _stmt.getText(_columnIndexOfAdvisories);
          }
          _item_1.setAdvisories(_tmpAdvisories);
          final String _tmpAttachments;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments = null;
          } else {
            _tmpAttachments = _stmt.getText(_columnIndexOfAttachments);
          }
          __attachmentConverter.getClass();
          final List _tmpAttachments_1 = AttachmentConverter.toAttachmentList(_tmpAttachments);
          _item_1.setAttachments(_tmpAttachments_1);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final Long _tmpEndDate;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          }
          _item_1.setEndDate(_tmpEndDate);
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          _item_1.setEpisodeId(_tmpEpisodeId);
          final Integer _tmpFlags;
          if (_stmt.isNull(_columnIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            // Flags are narrowed from 64-bit to int here as well.
            _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          }
          _item_1.setFlags(_tmpFlags);
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item_1.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item_1.setName(_tmpName);
          final Integer _tmpPrLevel;
          if (_stmt.isNull(_columnIndexOfPrLevel)) {
            _tmpPrLevel = null;
          } else {
            _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          }
          _item_1.setPrLevel(_tmpPrLevel);
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          _item_1.setPrName(_tmpPrName);
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          _item_1.setPrice(_tmpPrice);
          final String _tmpReferenceProgramId;
          if (_stmt.isNull(_columnIndexOfReferenceProgramId)) {
            _tmpReferenceProgramId = null;
          } else {
            _tmpReferenceProgramId = _stmt.getText(_columnIndexOfReferenceProgramId);
          }
          _item_1.setReferenceProgramId(_tmpReferenceProgramId);
          final String _tmpResponseElementType;
          if (_stmt.isNull(_columnIndexOfResponseElementType)) {
            _tmpResponseElementType = null;
          } else {
            _tmpResponseElementType = _stmt.getText(_columnIndexOfResponseElementType);
          }
          _item_1.setResponseElementType(_tmpResponseElementType);
          final String _tmpShortName;
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName);
          }
          _item_1.setShortName(_tmpShortName);
          final Long _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          }
          _item_1.setStartDate(_tmpStartDate);
          final String _tmpChannelExternalID;
          if (_stmt.isNull(_columnIndexOfChannelExternalID)) {
            _tmpChannelExternalID = null;
          } else {
            _tmpChannelExternalID = _stmt.getText(_columnIndexOfChannelExternalID);
          }
          _item_1.setChannelExternalID(_tmpChannelExternalID);
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          _item_1.setCover(_tmpCover);
          final String _tmpCoverAux;
          if (_stmt.isNull(_columnIndexOfCoverAux)) {
            _tmpCoverAux = null;
          } else {
            _tmpCoverAux = _stmt.getText(_columnIndexOfCoverAux);
          }
          _item_1.setCoverAux(_tmpCoverAux);
          // Appended in the channel-then-start order set by the query.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RMProgram> getProgramByReferenceID(final String referenceProgramID) {
    // SQLite compares column names without regard to case, so referenceProgramID in this SQL
    // resolves to the referenceProgramId column. The result is a list because nothing here limits
    // the match to one row; an unknown id gives an empty list.
    final String _sql = "SELECT * from program WHERE referenceProgramID = ?";
    return (List<RMProgram>) DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null reference id binds NULL, and = NULL matches nothing, so the list comes back
        // empty.
        if (referenceProgramID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, referenceProgramID);
        }
        // Same name-based column lookup as the other RMProgram readers.
        final int _columnIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "genres");
        final int _columnIndexOfSeriesName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesName");
        final int _columnIndexOfSeriesNumberOfEpisodes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seriesNumberOfEpisodes");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfAdvisories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "advisories");
        final int _columnIndexOfAttachments = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachments");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPrLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfPrName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prName");
        final int _columnIndexOfPrice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "price");
        final int _columnIndexOfReferenceProgramId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "referenceProgramId");
        final int _columnIndexOfResponseElementType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "responseElementType");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortName");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfChannelExternalID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfCoverAux = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverAux");
        final List<RMProgram> _result = new ArrayList<RMProgram>();
        // Every row that shares the reference id is returned, in the order SQLite reads them.
        while (_stmt.step()) {
          final String _tmpGenres;
          if (_stmt.isNull(_columnIndexOfGenres)) {
            _tmpGenres = null;
          } else {
            _tmpGenres = _stmt.getText(_columnIndexOfGenres);
          }
          final List<Genre> _tmpGenres_1;
          // Genres come through the read-side converter even when the column is NULL.
          _tmpGenres_1 = __genreConverter.toGenreList(_tmpGenres);
          final String _tmpSeriesId;
          if (_stmt.isNull(_columnIndexOfSeriesName)) {
            _tmpSeriesId = null;
          } else {
            _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesName);
          }
          final String _tmpSeriesName;
          if (_stmt.isNull(_columnIndexOfSeriesNumberOfEpisodes)) {
            _tmpSeriesName = null;
          } else {
            _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesNumberOfEpisodes);
          }
          final String _tmpSeriesNumberOfEpisodes;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesNumberOfEpisodes = null;
          } else {
            _tmpSeriesNumberOfEpisodes = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final RMProgram _item;
          // Positional constructor, as in the other readers.
          _item = new RMProgram(_tmpGenres_1,_tmpSeriesId,_tmpSeriesName,_tmpSeriesNumberOfEpisodes);
          final String _tmpAdvisories;
          if (_stmt.isNull(_columnIndexOfAdvisories)) {
            _tmpAdvisories = null;
          } else {
            _tmpAdvisories = _stmt.getText(_columnIndexOfAdvisories);
          }
          _item.setAdvisories(_tmpAdvisories);
          final String _tmpAttachments;
          if (_stmt.isNull(_columnIndexOfAttachments)) {
            _tmpAttachments = null;
          } else {
            _tmpAttachments = _stmt.getText(_columnIndexOfAttachments);
          }
          __attachmentConverter.getClass();
          // Attachment list from the static converter, as in the other readers.
          final List _tmpAttachments_1 = AttachmentConverter.toAttachmentList(_tmpAttachments);
          _item.setAttachments(_tmpAttachments_1);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item.setDescription(_tmpDescription);
          final Long _tmpEndDate;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          }
          _item.setEndDate(_tmpEndDate);
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          _item.setEpisodeId(_tmpEpisodeId);
          final Integer _tmpFlags;
          if (_stmt.isNull(_columnIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          }
          _item.setFlags(_tmpFlags);
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final Integer _tmpPrLevel;
          if (_stmt.isNull(_columnIndexOfPrLevel)) {
            _tmpPrLevel = null;
          } else {
            _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          }
          _item.setPrLevel(_tmpPrLevel);
          final String _tmpPrName;
          if (_stmt.isNull(_columnIndexOfPrName)) {
            _tmpPrName = null;
          } else {
            _tmpPrName = _stmt.getText(_columnIndexOfPrName);
          }
          _item.setPrName(_tmpPrName);
          final Double _tmpPrice;
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice);
          }
          _item.setPrice(_tmpPrice);
          final String _tmpReferenceProgramId;
          if (_stmt.isNull(_columnIndexOfReferenceProgramId)) {
            _tmpReferenceProgramId = null;
          } else {
            _tmpReferenceProgramId = _stmt.getText(_columnIndexOfReferenceProgramId);
          }
          _item.setReferenceProgramId(_tmpReferenceProgramId);
          final String _tmpResponseElementType;
          if (_stmt.isNull(_columnIndexOfResponseElementType)) {
            _tmpResponseElementType = null;
          } else {
            _tmpResponseElementType = _stmt.getText(_columnIndexOfResponseElementType);
          }
          _item.setResponseElementType(_tmpResponseElementType);
          final String _tmpShortName;
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName);
          }
          _item.setShortName(_tmpShortName);
          final Long _tmpStartDate;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          }
          _item.setStartDate(_tmpStartDate);
          final String _tmpChannelExternalID;
          if (_stmt.isNull(_columnIndexOfChannelExternalID)) {
            _tmpChannelExternalID = null;
          } else {
            _tmpChannelExternalID = _stmt.getText(_columnIndexOfChannelExternalID);
          }
          _item.setChannelExternalID(_tmpChannelExternalID);
          final String _tmpCover;
          if (_stmt.isNull(_columnIndexOfCover)) {
            _tmpCover = null;
          } else {
            _tmpCover = _stmt.getText(_columnIndexOfCover);
          }
          _item.setCover(_tmpCover);
          final String _tmpCoverAux;
          if (_stmt.isNull(_columnIndexOfCoverAux)) {
            _tmpCoverAux = null;
          } else {
            _tmpCoverAux = _stmt.getText(_columnIndexOfCoverAux);
          }
          _item.setCoverAux(_tmpCoverAux);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ProgramEntity> getAllProgramsBetween(final long startDate, final long endDate) {
    // Reads program_v2 for every channel, keeping rows that overlap the inclusive window, grouped
    // by channel and then by start time. Example: window 100–200 keeps a program 150–400 and drops
    // one 210–300.
    final String _sql = "SELECT * from program_v2 WHERE end_date >= ? AND start_date <= ? ORDER BY external_channel_id ASC, start_date ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // startDate fills position 1 against end_date and endDate fills position 2 against
        // start_date.
        _stmt.bindLong(_argIndex, startDate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endDate);
        // These 14 names are the program_v2 columns written by the ProgramEntity insert adapter.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfParentalLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_id");
        final int _columnIndexOfRecordingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recording_id");
        final int _columnIndexOfGenericId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generic_id");
        final List<ProgramEntity> _result = new ArrayList<ProgramEntity>();
        // Each row becomes a ProgramEntity built in one constructor call after all of its fields
        // have been read.
        while (_stmt.step()) {
          final ProgramEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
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
          final int _tmpFlags;
          // Flags, parental level and both dates are read straight into primitives with no isNull
          // check, matching the insert adapter, which always binds them.
          _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_columnIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_columnIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_columnIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          // The three id columns are boxed Longs, so a NULL becomes null and tells callers no
          // notification, recording or generic id is stored.
          final Long _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_columnIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_columnIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_columnIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_columnIndexOfGenericId);
          }
          // Arguments follow the same 14-column order as the insert statement; a change to either
          // side has to keep that order in step.
          _item = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<WAMProgramBroadcast> getSearchedProgramsInfo(final List<String> programIds) {
    // The aliases rename columns to the names this method reads: image_url to image, series_season
    // to seasonNumber and episode_id to episodeNumber. There is no ORDER BY, so results do not
    // follow the order of programIds, and ids with no row add nothing.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT image_url as image, name,  parental_level, description, series_season as seasonNumber, episode_id as episodeNumber, flags from program_v2 WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, programIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return (List<WAMProgramBroadcast>) DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each program id fills one placeholder in list order; a null id binds NULL and matches
        // nothing.
        for (String _item : programIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // Positions are fixed because the SELECT names its columns explicitly: image is column 0
        // and flags is column 6. Adding or reordering columns in the SELECT means updating these
        // numbers.
        final int _columnIndexOfImage = 0;
        final int _columnIndexOfName = 1;
        final int _columnIndexOfPrLevel = 2;
        final int _columnIndexOfDescription = 3;
        final int _columnIndexOfSeasonNumber = 4;
        final int _columnIndexOfEpisodeNumber = 5;
        final int _columnIndexOfFlags = 6;
        final List<WAMProgramBroadcast> _result = new ArrayList<WAMProgramBroadcast>();
        while (_stmt.step()) {
          final WAMProgramBroadcast _item_1;
          // A fresh WAMProgramBroadcast per row, filled only through setters with the seven
          // selected values.
          _item_1 = new WAMProgramBroadcast();
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          _item_1.setImage(_tmpImage);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item_1.setName(_tmpName);
          final int _tmpPrLevel;
          // Parental level is read into a primitive int without an isNull check, while flags below
          // is read into a boxed Integer that can be null.
          _tmpPrLevel = (int) (_stmt.getLong(_columnIndexOfPrLevel));
          _item_1.setPrLevel(_tmpPrLevel);
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          _item_1.setDescription(_tmpDescription);
          final String _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = _stmt.getText(_columnIndexOfSeasonNumber);
          }
          _item_1.setSeasonNumber(_tmpSeasonNumber);
          final String _tmpEpisodeNumber;
          if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
            _tmpEpisodeNumber = null;
          } else {
            _tmpEpisodeNumber = _stmt.getText(_columnIndexOfEpisodeNumber);
          }
          _item_1.setEpisodeNumber(_tmpEpisodeNumber);
          final Integer _tmpFlags;
          if (_stmt.isNull(_columnIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          }
          _item_1.setFlags(_tmpFlags);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ProgramEntity> getProgramsBetween2(final List<String> channelExternalIds,
      final long startDate, final long endDate) {
    // Both LEFT JOINs keep every matching program even when no notification or recording row
    // exists; in that case n.id and r.id are NULL. A program that matches several notify_programs
    // or recordings_programs rows appears once for each combination.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT p.*, n.id as notification_id, r.id as recording_id from program_v2 p "
            + "LEFT JOIN notify_programs n ON p.id == n.program_id "
            + "LEFT JOIN recordings_programs r ON p.id == r.external_program_id "
            + "  WHERE p.external_channel_id IN (");
    final int _inputSize = channelExternalIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The date tests are qualified with the alias p, so they refer to program_v2's own columns and
    // not those of the joined tables.
    _stringBuilder.append(" AND p.");
    _stringBuilder.append("end_date");
    _stringBuilder.append(" >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND p.");
    _stringBuilder.append("start_date");
    _stringBuilder.append(" <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY p.external_channel_id ASC, p.start_date ASC");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Channel ids fill placeholders 1 to n, and the dates follow at n+1 and n+2, the same
        // layout as the other list-based queries.
        for (String _item : channelExternalIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, startDate);
        _argIndex++;
        _stmt.bindLong(_argIndex, endDate);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfParentalLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        // notification_id and recording_id are looked up by name like every other column, and NULL
        // values from the outer joins become null Longs.
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_id");
        final int _columnIndexOfRecordingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recording_id");
        final int _columnIndexOfGenericId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generic_id");
        final List<ProgramEntity> _result = new ArrayList<ProgramEntity>();
        while (_stmt.step()) {
          final ProgramEntity _item_1;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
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
          final int _tmpFlags;
          // Flags, parental level and dates come from program_v2 as non-null primitives, as in
          // getAllProgramsBetween.
          _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_columnIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_columnIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_columnIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final Long _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_columnIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_columnIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_columnIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_columnIndexOfGenericId);
          }
          // The entity receives the notification and recording ids resolved by the query, so
          // callers can tell from the entity alone whether either link exists.
          _item_1 = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public ProgramEntity getProgramInfo(final String programId) {
    // Looks up a single program_v2 row by its id; in SQLite == is the same as =.
    final String _sql = "SELECT * FROM program_v2 WHERE id == ?";
    return (ProgramEntity) DBUtil.performBlocking(__db, true, false, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null programId binds NULL, which matches nothing, so the method then returns null.
        if (programId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, programId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfParentalLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_id");
        final int _columnIndexOfRecordingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recording_id");
        final int _columnIndexOfGenericId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generic_id");
        final ProgramEntity _result;
        // Only the first row is read; with no match the result is null, so callers must handle a
        // null return.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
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
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_columnIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_columnIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_columnIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final Long _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_columnIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_columnIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_columnIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_columnIndexOfGenericId);
          }
          // Built with the same 14-argument order as the other ProgramEntity readers.
          _result = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId);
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
  public ProgramWithRecordingsDTO getProgramWithRecordings(final String programID) {
    // Reads the program and its recording link in two steps: collect the matching program ids,
    // load the recordings for them, then build the result from the first row.
    final String _sql = "SELECT * FROM program_v2 WHERE id= ?";
    // Unlike the other reads, this one asks for a read-only transaction, so the program query and
    // the recordings query in the helper see the same state of the database.
    return (ProgramWithRecordingsDTO) DBUtil.performBlocking(__db, true, true, (_connection) -> {
      SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (programID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, programID);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _columnIndexOfParentalLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _columnIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _columnIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_id");
        final int _columnIndexOfRecordingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recording_id");
        final int _columnIndexOfGenericId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generic_id");
        // Maps each program id to its recording. Keys are added first with null values, and the
        // helper fills in the ones that have a recordings_programs row.
        final ArrayMap<String, RecordingEntity> _collectionrecordings = new ArrayMap<String, RecordingEntity>();
        // First pass over all matching rows: it only collects ids as keys, and rows with a null id
        // are skipped.
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            _collectionrecordings.put(_tmpKey, null);
          }
        }
        // Rewinds the statement so it can be stepped again from the first row; the bound programID
        // is kept.
        _stmt.reset();
        // Fills the map values before the second pass, so each program row can take its recording
        // from the map.
        __fetchRelationshiprecordingsProgramsAscomOrangeEsWasabiDatabaseModelRecordingEntity(_connection, _collectionrecordings);
        final ProgramWithRecordingsDTO _result;
        // Second pass reads only the first row; if the id matched nothing, the result is null.
        if (_stmt.step()) {
          final ProgramEntity _tmpProgram;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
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
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_columnIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_columnIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_columnIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_columnIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_columnIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_columnIndexOfSeriesSeason);
          }
          final Long _tmpNotificationId;
          if (_stmt.isNull(_columnIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_columnIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_columnIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_columnIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_columnIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_columnIndexOfGenericId);
          }
          _tmpProgram = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId);
          final RecordingEntity _tmpRecordingsItem;
          final String _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId);
          }
          // Keys without a matching recording still hold null, so a program with no recording gets
          // a null recordings item, as does a row whose id is null.
          if (_tmpKey_1 != null) {
            _tmpRecordingsItem = _collectionrecordings.get(_tmpKey_1);
          } else {
            _tmpRecordingsItem = null;
          }
          // Pairs the program with at most one RecordingEntity, the value the helper left in the
          // map for this id.
          _result = new ProgramWithRecordingsDTO(_tmpProgram,_tmpRecordingsItem);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes to supply. The converters this DAO uses are created by its own
    // fields.
    return Collections.emptyList();
  }

  // Fills _map in place: for each program-id key it finds recordings_programs rows whose
  // external_program_id equals that key and stores a RecordingEntity as the key's value. Keys with
  // no such row keep their null value.
  private void __fetchRelationshiprecordingsProgramsAscomOrangeEsWasabiDatabaseModelRecordingEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, RecordingEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys, nothing is queried and the map is left as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement's bind parameters: fetch in chunks
    if (_map.size() > 999) {
      // Each smaller map handed to the lambda goes back into this method, which takes the
      // single-query path below once the chunk is small enough.
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshiprecordingsProgramsAscomOrangeEsWasabiDatabaseModelRecordingEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The columns are listed explicitly, so their order in the result is fixed and matches the
    // numeric positions used below.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`external_program_id`,`external_channel_id`,`channelId`,`name`,`description`,`start_date`,`end_date`,`pr_level`,`pr_name`,`flags`,`status`,`program_id`,`image_url`,`aspect_ratio`,`series_ticket_id`,`series_id`,`series_name`,`series_season`,`series_number_of_episodes`,`episode_id`,`resume_position` FROM `recordings_programs` WHERE `external_program_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // One placeholder per key, bound in the key set's iteration order; the IN test does not depend
    // on that order.
    for (final String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // The key column is looked up by name; if it were missing the method returns without
      // changing the map, leaving every value null.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "external_program_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the explicit SELECT list: id is 0 and resume_position is 21. Any change
      // to that list has to be reflected in these numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfExternalProgramId = 1;
      final int _cursorIndexOfExternalChannelId = 2;
      final int _cursorIndexOfChannelId = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfStartDate = 6;
      final int _cursorIndexOfEndDate = 7;
      final int _cursorIndexOfPrLevel = 8;
      final int _cursorIndexOfPrName = 9;
      final int _cursorIndexOfFlags = 10;
      final int _cursorIndexOfStatus = 11;
      final int _cursorIndexOfProgramId = 12;
      final int _cursorIndexOfImageUrl = 13;
      final int _cursorIndexOfAspectRatio = 14;
      final int _cursorIndexOfSeriesTicketId = 15;
      final int _cursorIndexOfSeriesId = 16;
      final int _cursorIndexOfSeriesName = 17;
      final int _cursorIndexOfSeriesSeason = 18;
      final int _cursorIndexOfSeriesNumberOfEpisodes = 19;
      final int _cursorIndexOfEpisodeId = 20;
      final int _cursorIndexOfResumePosition = 21;
      // Every returned row is a candidate; rows are matched to keys by their external_program_id
      // text.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows without an external program id cannot be matched to any key and are skipped.
        if (_tmpKey == null) {
          continue;
        }
        // Skips rows whose id is not a key of this map, for example when the method is running on
        // one chunk.
        if (!_map.containsKey(_tmpKey)) {
          continue;
        }
        final RecordingEntity _item_1;
        final long _tmpId;
        // Several recording columns (id, dates, parental level, flags, status, program id, aspect
        // ratio, resume position) are read into primitives without isNull checks.
        _tmpId = _stmt.getLong(_cursorIndexOfId);
        final String _tmpExternalProgramId;
        if (_stmt.isNull(_cursorIndexOfExternalProgramId)) {
          _tmpExternalProgramId = null;
        } else {
          _tmpExternalProgramId = _stmt.getText(_cursorIndexOfExternalProgramId);
        }
        final String _tmpExternalChannelId;
        if (_stmt.isNull(_cursorIndexOfExternalChannelId)) {
          _tmpExternalChannelId = null;
        } else {
          _tmpExternalChannelId = _stmt.getText(_cursorIndexOfExternalChannelId);
        }
        final String _tmpChannelId;
        if (_stmt.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _stmt.getText(_cursorIndexOfChannelId);
        }
        final String _tmpName;
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_stmt.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
        }
        final long _tmpStartDate;
        _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
        final long _tmpEndDate;
        _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
        final int _tmpPrLevel;
        // The 64-bit value is cast to int and keeps only its low 32 bits, as with flags elsewhere
        // in this class.
        _tmpPrLevel = (int) (_stmt.getLong(_cursorIndexOfPrLevel));
        final String _tmpPrName;
        if (_stmt.isNull(_cursorIndexOfPrName)) {
          _tmpPrName = null;
        } else {
          _tmpPrName = _stmt.getText(_cursorIndexOfPrName);
        }
        final int _tmpFlags;
        _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
        final int _tmpStatus;
        _tmpStatus = (int) (_stmt.getLong(_cursorIndexOfStatus));
        final long _tmpProgramId;
        _tmpProgramId = _stmt.getLong(_cursorIndexOfProgramId);
        final String _tmpImageUrl;
        if (_stmt.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
        }
        final float _tmpAspectRatio;
        // The stored double is narrowed to float, so the value can lose precision:
        // 1.7777777777777777 becomes about 1.7777778.
        _tmpAspectRatio = (float) (_stmt.getDouble(_cursorIndexOfAspectRatio));
        final String _tmpSeriesTicketId;
        if (_stmt.isNull(_cursorIndexOfSeriesTicketId)) {
          _tmpSeriesTicketId = null;
        } else {
          _tmpSeriesTicketId = _stmt.getText(_cursorIndexOfSeriesTicketId);
        }
        final String _tmpSeriesId;
        if (_stmt.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _stmt.getText(_cursorIndexOfSeriesId);
        }
        final String _tmpSeriesName;
        if (_stmt.isNull(_cursorIndexOfSeriesName)) {
          _tmpSeriesName = null;
        } else {
          _tmpSeriesName = _stmt.getText(_cursorIndexOfSeriesName);
        }
        final String _tmpSeriesSeason;
        if (_stmt.isNull(_cursorIndexOfSeriesSeason)) {
          _tmpSeriesSeason = null;
        } else {
          _tmpSeriesSeason = _stmt.getText(_cursorIndexOfSeriesSeason);
        }
        final String _tmpSeriesNumberOfEpisodes;
        if (_stmt.isNull(_cursorIndexOfSeriesNumberOfEpisodes)) {
          _tmpSeriesNumberOfEpisodes = null;
        } else {
          _tmpSeriesNumberOfEpisodes = _stmt.getText(_cursorIndexOfSeriesNumberOfEpisodes);
        }
        final String _tmpEpisodeId;
        if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _stmt.getText(_cursorIndexOfEpisodeId);
        }
        final long _tmpResumePosition;
        _tmpResumePosition = _stmt.getLong(_cursorIndexOfResumePosition);
        // All 22 fields go into the constructor in the same order as the SELECT list.
        _item_1 = new RecordingEntity(_tmpId,_tmpExternalProgramId,_tmpExternalChannelId,_tmpChannelId,_tmpName,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpPrLevel,_tmpPrName,_tmpFlags,_tmpStatus,_tmpProgramId,_tmpImageUrl,_tmpAspectRatio,_tmpSeriesTicketId,_tmpSeriesId,_tmpSeriesName,_tmpSeriesSeason,_tmpSeriesNumberOfEpisodes,_tmpEpisodeId,_tmpResumePosition);
        // put replaces any earlier value for this key, so when several recordings share an
        // external program id, the row read last ends up in the map.
        _map.put(_tmpKey, _item_1);
      }
    } finally {
      // The statement is closed on every path out of the try, including the early return when the
      // key column is missing.
      _stmt.close();
    }
  }
}
