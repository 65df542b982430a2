/*
 * Reads and writes channel rows in the channel_v2 table and the program rows tied to them, turning
 * SQL results into ChannelEntity, ProgramEntity, LineUpItemEntity, EPGEntity and
 * ChannelUserConfigEntity objects. Each query and write below prepares a statement on a connection
 * that DBUtil lends from the shared RoomDatabase, binds arguments by 1-based position, steps
 * through the rows, and closes the statement in a finally block. Reads pass true as the read-only
 * flag, and writes run inside a transaction. Most channel reads keep only rows with is_enabled =
 * 1, ordered by number. The program guide is the one multi-stage read: it scans channels, loads
 * all their programs with one IN query keyed by channel id, then scans the channels again to pair
 * each one with its list.
 */
package com.orange.es.wasabi.database;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.orange.es.wasabi.database.model.ChannelEntity;
import com.orange.es.wasabi.database.model.ChannelUserConfigEntity;
import com.orange.es.wasabi.database.model.EPGEntity;
import com.orange.es.wasabi.database.model.LineUpItemEntity;
import com.orange.es.wasabi.database.model.ProgramEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ChannelDao on Room's connection-based API. Its only state is the database handle and
 * the insert adapter, and both are set once in the constructor, so every method works from its
 * arguments and the database alone.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl implements ChannelDao {
  // Database that lends a connection to each lambda passed to DBUtil.performBlocking or
  // performSuspending. Each lambda uses that connection only while it runs, and every statement
  // prepared on it is closed before the lambda returns.
  private final RoomDatabase __db;

  // Adapter that runs the INSERT OR REPLACE statement from createQuery once per ChannelEntity,
  // filling the placeholders through bind. insertAll is the only method that uses it.
  private final EntityInsertAdapter<ChannelEntity> __insertAdapter;

  // Stores the database and builds the insert adapter up front, so insertAll only has to hand the
  // adapter a connection and a list.
  public ChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<ChannelEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the placeholder list both have 30 entries, and bind fills
        // placeholder k with the value for the k-th column listed. A new column must go into both
        // lists at the same position, and bind must get a matching index, or values land in the
        // wrong columns. Because of OR REPLACE, a row that clashes with an existing one on a
        // unique key replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `channel_v2` (`id`,`tdt_id`,`channel_name`,`channel_short_name`,`number`,`category`,`parental_rating`,`logo`,`flags`,`slg`,`lcn`,`nrs_id`,`is_favorite`,`is_subscribed`,`is_locked`,`is_from_platform`,`is_enabled`,`original_network`,`service_id`,`transport_stream_id`,`source_type`,`is_recordable`,`is_catchup`,`is_stvod`,`is_finger_print`,`is_interactive`,`interactive_url`,`encoding`,`channel_das`,`channel_das_context_parameters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the prepared statement. Nullable getters bind SQL NULL when
      // they return null. Primitive values (tdt_id, number and the flags stored as 1/0) are bound
      // directly, so those columns never get NULL from this method.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ChannelEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        // tdt_id is a primitive long, so it is always bound as an integer with no null check. A
        // channel with no real value here is stored as whatever default the entity holds.
        statement.bindLong(2, entity.getTdt_id());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getShortName());
        }
        // number is bound as a primitive. The channel readers below sort on this column, and
        // getChannelByLcn and getLineUpItemByNumber filter on it, so the value written here sets
        // each channel's position and lookup key.
        statement.bindLong(5, entity.getNumber());
        if (entity.getCategory() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getCategory());
        }
        // parental_rating is nullable, so bindLong gets the unboxed value only after the null
        // check. Unboxing a null Integer would throw.
        if (entity.getParentalRating() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getParentalRating());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLogo());
        }
        // flags on the channel is a nullable Integer and is stored as NULL when absent. The
        // channel readers keep that difference by reading it back as a nullable Integer.
        if (entity.getFlags() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFlags());
        }
        if (entity.getSLG() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSLG());
        }
        if (entity.getLCN() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getLCN());
        }
        if (entity.getNRS_External_ID() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getNRS_External_ID());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // non-zero value as true, so these two values round-trip exactly.
        final int _tmp = entity.isFav() ? 1 : 0;
        statement.bindLong(13, _tmp);
        final int _tmp_1 = entity.isSubscribed() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        final int _tmp_2 = entity.isLocked() ? 1 : 0;
        statement.bindLong(15, _tmp_2);
        final int _tmp_3 = entity.isFromPlatform() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        // is_enabled is written from the entity like the other flags. Whatever value is stored
        // here decides whether most of the read methods below can see the channel at all.
        final int _tmp_4 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(17, _tmp_4);
        if (entity.getOriginalNetworkId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getOriginalNetworkId());
        }
        if (entity.getServiceId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getServiceId());
        }
        if (entity.getTransportStreamId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getTransportStreamId());
        }
        if (entity.getSourceType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSourceType());
        }
        // Indexes 22 to 26 use the same 1/0 encoding. The match between getter and column is by
        // position only: isCatchupEnabled goes to is_catchup and isStartOverEnabled goes to
        // is_stvod.
        final int _tmp_5 = entity.isRecordable() ? 1 : 0;
        statement.bindLong(22, _tmp_5);
        final int _tmp_6 = entity.isCatchupEnabled() ? 1 : 0;
        statement.bindLong(23, _tmp_6);
        final int _tmp_7 = entity.isStartOverEnabled() ? 1 : 0;
        statement.bindLong(24, _tmp_7);
        final int _tmp_8 = entity.isFingerPrint() ? 1 : 0;
        statement.bindLong(25, _tmp_8);
        final int _tmp_9 = entity.isInteractive() ? 1 : 0;
        statement.bindLong(26, _tmp_9);
        if (entity.getInteractiveUrl() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getInteractiveUrl());
        }
        if (entity.getEncoding() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getEncoding());
        }
        // getChannelDAS returns a primitive boolean, so channel_das is always 0 or 1. The context
        // parameters at index 30 are nullable text and are bound on their own.
        final int _tmp_10 = entity.getChannelDAS() ? 1 : 0;
        statement.bindLong(29, _tmp_10);
        if (entity.getChannelDASContextParameters() == null) {
          statement.bindNull(30);
        } else {
          statement.bindText(30, entity.getChannelDASContextParameters());
        }
      }
    };
  }

  // Fills each list in _map with the program_v2 rows whose external_channel_id equals that list's
  // key. The map is both input and output: the caller supplies the keys and empty lists, and this
  // method appends to those lists in place. An empty map returns without querying.
  private void __fetchRelationshipprogramV2AscomOrangeEsWasabiDatabaseModelProgramEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final ArrayMap<String, ArrayList<ProgramEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched recursively in smaller chunks
    if (_map.size() > 999) {
      // The 999 threshold matches SQLite's long-standing default cap on bound parameters per
      // statement. Above it, the helper walks the map in chunks and calls this method once per
      // chunk, so a map of 2500 keys is served by several IN queries of at most 999 placeholders
      // each.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipprogramV2AscomOrangeEsWasabiDatabaseModelProgramEntity(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    // The program columns are listed in a fixed order, and the indexes 0 to 13 set below are
    // positions in this list. Adding or moving a column means updating those constants to match.
    _stringBuilder.append("SELECT `id`,`name`,`description`,`flags`,`parental_level`,`start_date`,`end_date`,`image_url`,`external_channel_id`,`episode_id`,`series_season`,`notification_id`,`recording_id`,`generic_id` FROM `program_v2` WHERE `external_channel_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // For 3 keys this writes ?,?,? so the query ends with IN (?,?,?). The loop below then binds
    // the keys in key-set iteration order, starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, and in SQL a comparison with NULL is never true, so such a
      // key gets no programs. This caller never adds null keys anyway.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // The key column is found by name. If it is missing, the method returns and leaves every
      // list as it was, and the finally block still closes the statement.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "external_channel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are fixed positions in the SELECT list above, not looked up by name. They
      // count on program_v2 having each listed column under exactly that name.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfDescription = 2;
      final int _cursorIndexOfFlags = 3;
      final int _cursorIndexOfParentalLevel = 4;
      final int _cursorIndexOfStartDate = 5;
      final int _cursorIndexOfEndDate = 6;
      final int _cursorIndexOfImageUrl = 7;
      final int _cursorIndexOfExternalChannelId = 8;
      final int _cursorIndexOfEpisodeId = 9;
      final int _cursorIndexOfSeriesSeason = 10;
      final int _cursorIndexOfNotificationId = 11;
      final int _cursorIndexOfRecordingId = 12;
      final int _cursorIndexOfGenericId = 13;
      // The query has no ORDER BY, so each channel's programs arrive in whatever order SQLite
      // returns them. Callers that need time order must sort the lists themselves.
      while (_stmt.step()) {
        final String _tmpKey;
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex);
        }
        // Rows with a NULL channel id cannot be matched to a list and are skipped before any other
        // column is read.
        if (_tmpKey == null) {
          continue;
        }
        // The null check means a row whose key finds no list is dropped quietly instead of causing
        // a failure.
        final ArrayList<ProgramEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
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
          final int _tmpFlags;
          // flags and parental_level are primitives here, so a NULL column reads as 0. A stored
          // value outside the int range wraps when cast: for example, 4294967297 becomes 1.
          _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_cursorIndexOfParentalLevel));
          final long _tmpStartDate;
          // start_date and end_date are read as raw longs with no unit conversion. They keep the
          // same scale as the time arguments that the lineup and window queries compare them
          // against.
          _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_cursorIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_cursorIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_cursorIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_cursorIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_cursorIndexOfSeriesSeason);
          }
          // notification_id, recording_id and generic_id are nullable Longs, so NULL survives as
          // null instead of collapsing to 0 the way the primitive columns do.
          final Long _tmpNotificationId;
          if (_stmt.isNull(_cursorIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_cursorIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_cursorIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_cursorIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_cursorIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_cursorIndexOfGenericId);
          }
          // ProgramEntity arguments are positional. Episode id comes before series season here,
          // matching the order in which the columns were read, not the order of the names in the
          // entity.
          _tmpRelation.add(new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId));
        }
      }
    } finally {
      // Closing in finally frees the statement whether the loop finishes, returns early on the
      // missing key column, or throws partway through a row.
      _stmt.close();
    }
  }

  // Runs the insert adapter over the whole list on a writable connection inside one transaction
  // (flags false, true). If one insert throws, the transaction does not commit, so no part of the
  // batch is kept. An empty list runs no statement.
  @Override
  public void insertAll(final List<ChannelEntity> channels) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      ChannelDao_Impl.this.__insertAdapter.insert(_connection, channels);
      return null;
    });
  }

  // Removes every channel_v2 row, enabled or not, inside a write transaction. No arguments are
  // bound, and the statement produces no result rows.
  @Override
  public void deleteAll() {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM channel_v2";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Stepping once is enough to execute the DELETE. The boolean that step returns is ignored,
        // because a DELETE produces no rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the enabled channels in ascending number order on a read-only connection without a
  // transaction. An empty table gives an empty list, never null.
  @Override
  public List<ChannelEntity> getChannelList() {
    // When two enabled channels share a number, ORDER BY number alone does not fix their relative
    // order, so their order in the list can differ between calls.
    final String _sql = "SELECT * FROM channel_v2 WHERE is_enabled = 1 ORDER BY number";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name because the query uses SELECT *. The table's physical column
        // order does not matter, but a renamed or dropped column makes this lookup throw before
        // any row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _cursorIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_short_name");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _cursorIndexOfParentalRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_rating");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfSLG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slg");
        final int _cursorIndexOfLCN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lcn");
        final int _cursorIndexOfNRSId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nrs_id");
        final int _cursorIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _cursorIndexOfSubscribed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_subscribed");
        final int _cursorIndexOfLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_locked");
        final int _cursorIndexOfFromPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_from_platform");
        final int _cursorIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _cursorIndexOfOriginalNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_network");
        final int _cursorIndexOfServiceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service_id");
        final int _cursorIndexOfTransportStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_stream_id");
        final int _cursorIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_type");
        final int _cursorIndexOfRecordable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recordable");
        final int _cursorIndexOfCatchupEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_catchup");
        final int _cursorIndexOfStartOverEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_stvod");
        final int _cursorIndexOfFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        final int _cursorIndexOfInteractive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_interactive");
        final int _cursorIndexOfInteractiveUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactive_url");
        final int _cursorIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _cursorIndexOfChannelDAS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das");
        final int _cursorIndexOfChannelDASContextParameters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das_context_parameters");
        final List<ChannelEntity> _result = new ArrayList<ChannelEntity>();
        // Each step moves to the next channel row and builds one entity. The list grows in query
        // order, so index 0 is the lowest-numbered enabled channel.
        while (_stmt.step()) {
          final ChannelEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final long _tmpTdt_id;
          _tmpTdt_id = _stmt.getLong(_cursorIndexOfTdtId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpShortName;
          if (_stmt.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_cursorIndexOfShortName);
          }
          final int _tmpNumber;
          // number is read through getLong and narrowed to int. A NULL reads as 0 and a value
          // above the int range wraps, so callers see channel number 0 for a NULL.
          _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
          final String _tmpCategory;
          if (_stmt.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
          }
          // parental_rating stays a nullable Integer, so a channel with no rating comes back as
          // null, not 0. The same goes for flags a few lines down.
          final Integer _tmpParentalRating;
          if (_stmt.isNull(_cursorIndexOfParentalRating)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(_cursorIndexOfParentalRating));
          }
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          final Integer _tmpFlags;
          if (_stmt.isNull(_cursorIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          }
          final String _tmpSLG;
          if (_stmt.isNull(_cursorIndexOfSLG)) {
            _tmpSLG = null;
          } else {
            _tmpSLG = _stmt.getText(_cursorIndexOfSLG);
          }
          final String _tmpLCN;
          if (_stmt.isNull(_cursorIndexOfLCN)) {
            _tmpLCN = null;
          } else {
            _tmpLCN = _stmt.getText(_cursorIndexOfLCN);
          }
          final String _tmpNRS_External_ID;
          if (_stmt.isNull(_cursorIndexOfNRSId)) {
            _tmpNRS_External_ID = null;
          } else {
            _tmpNRS_External_ID = _stmt.getText(_cursorIndexOfNRSId);
          }
          // A boolean column is decoded as true for any non-zero value, so a stored 2 reads as
          // true just like 1, and a NULL reads as 0 and so as false.
          final boolean _tmpIsFav;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfFav));
          _tmpIsFav = _tmp != 0;
          final boolean _tmpIsSubscribed;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSubscribed));
          _tmpIsSubscribed = _tmp_1 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfLocked));
          _tmpIsLocked = _tmp_2 != 0;
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfFromPlatform));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final boolean _tmpIsEnabled;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfEnabled));
          // is_enabled is decoded like the other flags even though the WHERE clause already keeps
          // only rows where it equals 1. In this method it therefore always reads as true.
          _tmpIsEnabled = _tmp_4 != 0;
          final String _tmpOriginalNetworkId;
          if (_stmt.isNull(_cursorIndexOfOriginalNetworkId)) {
            _tmpOriginalNetworkId = null;
          } else {
            _tmpOriginalNetworkId = _stmt.getText(_cursorIndexOfOriginalNetworkId);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(_cursorIndexOfTransportStreamId)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(_cursorIndexOfTransportStreamId);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_cursorIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_cursorIndexOfSourceType);
          }
          final boolean _tmpIsRecordable;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfRecordable));
          _tmpIsRecordable = _tmp_5 != 0;
          final boolean _tmpHasCatchup;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfCatchupEnabled));
          _tmpHasCatchup = _tmp_6 != 0;
          final boolean _tmpHasStartOver;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfStartOverEnabled));
          _tmpHasStartOver = _tmp_7 != 0;
          final boolean _tmpIsFingerPrint;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfFingerPrint));
          _tmpIsFingerPrint = _tmp_8 != 0;
          final boolean _tmpIsInteractive;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfInteractive));
          _tmpIsInteractive = _tmp_9 != 0;
          final String _tmpInteractiveUrl;
          if (_stmt.isNull(_cursorIndexOfInteractiveUrl)) {
            _tmpInteractiveUrl = null;
          } else {
            _tmpInteractiveUrl = _stmt.getText(_cursorIndexOfInteractiveUrl);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_cursorIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_cursorIndexOfEncoding);
          }
          final boolean _tmpIsChannelDAS;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfChannelDAS));
          _tmpIsChannelDAS = _tmp_10 != 0;
          final String _tmpChannelDASContextParameters;
          if (_stmt.isNull(_cursorIndexOfChannelDASContextParameters)) {
            _tmpChannelDASContextParameters = null;
          } else {
            _tmpChannelDASContextParameters = _stmt.getText(_cursorIndexOfChannelDASContextParameters);
          }
          // The 30 constructor arguments follow the same order as the insert's bind indexes 1 to
          // 30. Reordering the entity's constructor requires matching changes here and in every
          // other place that builds a ChannelEntity.
          _item = new ChannelEntity(_tmpId,_tmpTdt_id,_tmpName,_tmpShortName,_tmpNumber,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpFlags,_tmpSLG,_tmpLCN,_tmpNRS_External_ID,_tmpIsFav,_tmpIsSubscribed,_tmpIsLocked,_tmpIsFromPlatform,_tmpIsEnabled,_tmpOriginalNetworkId,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpIsRecordable,_tmpHasCatchup,_tmpHasStartOver,_tmpIsFingerPrint,_tmpIsInteractive,_tmpInteractiveUrl,_tmpEncoding,_tmpIsChannelDAS,_tmpChannelDASContextParameters);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Suspending variant. Its Object result is either the channel or Room's suspension marker, and
  // $completion receives the value when the read finishes. The filter is on the number column, not
  // on lcn, and a missing or disabled channel yields null.
  @Override
  public Object getChannelByLcn(final int lcn, final Continuation<? super ChannelEntity> $completion) {
    final String _sql = "SELECT * FROM channel_v2 WHERE number = ? AND is_enabled = 1";
    return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int argument is bound to number = ?. For lcn 7, this looks for an enabled row whose
        // number column holds 7.
        _stmt.bindLong(_argIndex, lcn);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _cursorIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_short_name");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _cursorIndexOfParentalRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_rating");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfSLG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slg");
        final int _cursorIndexOfLCN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lcn");
        final int _cursorIndexOfNRSId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nrs_id");
        final int _cursorIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _cursorIndexOfSubscribed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_subscribed");
        final int _cursorIndexOfLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_locked");
        final int _cursorIndexOfFromPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_from_platform");
        final int _cursorIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _cursorIndexOfOriginalNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_network");
        final int _cursorIndexOfServiceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service_id");
        final int _cursorIndexOfTransportStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_stream_id");
        final int _cursorIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_type");
        final int _cursorIndexOfRecordable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recordable");
        final int _cursorIndexOfCatchupEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_catchup");
        final int _cursorIndexOfStartOverEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_stvod");
        final int _cursorIndexOfFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        final int _cursorIndexOfInteractive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_interactive");
        final int _cursorIndexOfInteractiveUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactive_url");
        final int _cursorIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _cursorIndexOfChannelDAS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das");
        final int _cursorIndexOfChannelDASContextParameters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das_context_parameters");
        final ChannelEntity _result;
        // Only the first matching row is read. If several enabled channels share the number, the
        // rest are ignored, and which one comes first is not fixed by the query.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final long _tmpTdt_id;
          _tmpTdt_id = _stmt.getLong(_cursorIndexOfTdtId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpShortName;
          if (_stmt.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_cursorIndexOfShortName);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
          final String _tmpCategory;
          if (_stmt.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(_cursorIndexOfParentalRating)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(_cursorIndexOfParentalRating));
          }
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          final Integer _tmpFlags;
          if (_stmt.isNull(_cursorIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          }
          final String _tmpSLG;
          if (_stmt.isNull(_cursorIndexOfSLG)) {
            _tmpSLG = null;
          } else {
            _tmpSLG = _stmt.getText(_cursorIndexOfSLG);
          }
          final String _tmpLCN;
          if (_stmt.isNull(_cursorIndexOfLCN)) {
            _tmpLCN = null;
          } else {
            _tmpLCN = _stmt.getText(_cursorIndexOfLCN);
          }
          final String _tmpNRS_External_ID;
          if (_stmt.isNull(_cursorIndexOfNRSId)) {
            _tmpNRS_External_ID = null;
          } else {
            _tmpNRS_External_ID = _stmt.getText(_cursorIndexOfNRSId);
          }
          final boolean _tmpIsFav;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfFav));
          _tmpIsFav = _tmp != 0;
          final boolean _tmpIsSubscribed;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSubscribed));
          _tmpIsSubscribed = _tmp_1 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfLocked));
          _tmpIsLocked = _tmp_2 != 0;
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfFromPlatform));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final boolean _tmpIsEnabled;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfEnabled));
          _tmpIsEnabled = _tmp_4 != 0;
          final String _tmpOriginalNetworkId;
          if (_stmt.isNull(_cursorIndexOfOriginalNetworkId)) {
            _tmpOriginalNetworkId = null;
          } else {
            _tmpOriginalNetworkId = _stmt.getText(_cursorIndexOfOriginalNetworkId);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(_cursorIndexOfTransportStreamId)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(_cursorIndexOfTransportStreamId);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_cursorIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_cursorIndexOfSourceType);
          }
          final boolean _tmpIsRecordable;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfRecordable));
          _tmpIsRecordable = _tmp_5 != 0;
          final boolean _tmpHasCatchup;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfCatchupEnabled));
          _tmpHasCatchup = _tmp_6 != 0;
          final boolean _tmpHasStartOver;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfStartOverEnabled));
          _tmpHasStartOver = _tmp_7 != 0;
          final boolean _tmpIsFingerPrint;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfFingerPrint));
          _tmpIsFingerPrint = _tmp_8 != 0;
          final boolean _tmpIsInteractive;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfInteractive));
          _tmpIsInteractive = _tmp_9 != 0;
          final String _tmpInteractiveUrl;
          if (_stmt.isNull(_cursorIndexOfInteractiveUrl)) {
            _tmpInteractiveUrl = null;
          } else {
            _tmpInteractiveUrl = _stmt.getText(_cursorIndexOfInteractiveUrl);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_cursorIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_cursorIndexOfEncoding);
          }
          final boolean _tmpIsChannelDAS;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfChannelDAS));
          _tmpIsChannelDAS = _tmp_10 != 0;
          final String _tmpChannelDASContextParameters;
          if (_stmt.isNull(_cursorIndexOfChannelDASContextParameters)) {
            _tmpChannelDASContextParameters = null;
          } else {
            _tmpChannelDASContextParameters = _stmt.getText(_cursorIndexOfChannelDASContextParameters);
          }
          _result = new ChannelEntity(_tmpId,_tmpTdt_id,_tmpName,_tmpShortName,_tmpNumber,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpFlags,_tmpSLG,_tmpLCN,_tmpNRS_External_ID,_tmpIsFav,_tmpIsSubscribed,_tmpIsLocked,_tmpIsFromPlatform,_tmpIsEnabled,_tmpOriginalNetworkId,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpIsRecordable,_tmpHasCatchup,_tmpHasStartOver,_tmpIsFingerPrint,_tmpIsInteractive,_tmpInteractiveUrl,_tmpEncoding,_tmpIsChannelDAS,_tmpChannelDASContextParameters);
        } else {
          // No enabled row with that number: the continuation receives null, not an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns one row per enabled channel joined to the program_v2 row airing at time, plus the
  // name, start and end of the program that follows it. Channels with no airing program still
  // appear, with program and next fields set to null, because the join is a LEFT JOIN.
  @Override
  public List<LineUpItemEntity> getExtendedLineUpItems(final long time) {
    // Each of the three subqueries picks the earliest program on the same channel that starts at
    // or after the current program's end, with ties broken by the smaller id. For example, if the
    // current program ends at 1000 and programs "b" and "a" both start at 1000, all three next_
    // fields come from "a". When no program is airing, p.end_date is NULL, so the comparisons
    // never hold and all three next fields are NULL.
    final String _sql = "SELECT c.channel_name, c.channel_short_name, c.tdt_id as tdt_id, c.id as external_channel_id, c.category, c.parental_rating as channel_parental_rating, c.logo, c.number, c.is_subscribed, c.is_favorite, c.is_locked, c.flags, c.is_from_platform, c.nrs_id, c.slg, c.lcn, c.original_network, c.service_id, c.transport_stream_id, c.source_type,c.is_finger_print, p.id as program_id, p.name, p.image_url as program_image, p.start_date, p.end_date, p.parental_level as program_parental_level, (SELECT p2.name FROM program_v2 as p2 WHERE p2.start_date >= p.end_date AND p2.external_channel_id = p.external_channel_id ORDER BY p2.start_date ASC, p2.id ASC LIMIT 1) as next_program, (SELECT p2.start_date FROM program_v2 as p2 WHERE p2.start_date >= p.end_date AND p2.external_channel_id = p.external_channel_id ORDER BY p2.start_date ASC, p2.id ASC LIMIT 1) as next_start_date, (SELECT p2.end_date FROM program_v2 as p2 WHERE p2.start_date >= p.end_date AND p2.external_channel_id = p.external_channel_id ORDER BY p2.start_date ASC, p2.id ASC LIMIT 1) as next_end_date FROM channel_v2 as c LEFT JOIN program_v2 as p ON c.id = p.external_channel_id AND p.end_date >= ? AND p.start_date <= ?  WHERE c.is_enabled = 1  ORDER BY c.number ASC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Both placeholders take the same instant. The first is end_date >= ? and the second is
        // start_date <= ?, so together they keep programs whose span contains time, ends included.
        // At time 1000, a program running 900 to 1000 and one running 1000 to 1100 both match, and
        // that channel then appears twice.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        final List<LineUpItemEntity> _result = new ArrayList<LineUpItemEntity>();
        while (_stmt.step()) {
          final LineUpItemEntity _item;
          final String _tmpName;
          // Columns are read by position 0 to 29 in SELECT-list order. Inserting a column into the
          // query shifts every later index here.
          if (_stmt.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(0);
          }
          final String _tmpShortName;
          if (_stmt.isNull(1)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(1);
          }
          final long _tmpTdtId;
          // tdt_id comes from the channel side of the LEFT JOIN, so it is present on every row and
          // can be read as a primitive.
          _tmpTdtId = _stmt.getLong(2);
          final String _tmpId;
          if (_stmt.isNull(3)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(3);
          }
          final String _tmpCategory;
          if (_stmt.isNull(4)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(4);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(5)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(5));
          }
          final String _tmpLogo;
          if (_stmt.isNull(6)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(6);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(7));
          final boolean _tmpIsSubscribed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(8));
          _tmpIsSubscribed = _tmp != 0;
          final Boolean _tmpIsFav;
          final Integer _tmp_1;
          // is_favorite is read here as a nullable Boolean. NULL stays null, 0 becomes false, and
          // any other value becomes true. This differs from the channel readers, which collapse
          // NULL to false.
          if (_stmt.isNull(9)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(9));
          }
          if (_tmp_1 == null) {
            _tmpIsFav = null;
          } else {
            _tmpIsFav = _tmp_1 != 0;
          }
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(10));
          _tmpIsLocked = _tmp_2 != 0;
          final Integer _tmpFlags;
          if (_stmt.isNull(11)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(11));
          }
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(12));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final String _tmpNrsId;
          if (_stmt.isNull(13)) {
            _tmpNrsId = null;
          } else {
            _tmpNrsId = _stmt.getText(13);
          }
          final String _tmpSlg;
          if (_stmt.isNull(14)) {
            _tmpSlg = null;
          } else {
            _tmpSlg = _stmt.getText(14);
          }
          final String _tmpLcn;
          if (_stmt.isNull(15)) {
            _tmpLcn = null;
          } else {
            _tmpLcn = _stmt.getText(15);
          }
          final String _tmpOriginalNetwork;
          if (_stmt.isNull(16)) {
            _tmpOriginalNetwork = null;
          } else {
            _tmpOriginalNetwork = _stmt.getText(16);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(17)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(17);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(18)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(18);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(19)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(19);
          }
          // is_finger_print uses the same three-way decoding: NULL becomes null, 0 becomes false,
          // and non-zero becomes true.
          final Boolean _tmpIsFingerPrint;
          final Integer _tmp_4;
          if (_stmt.isNull(20)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(20));
          }
          if (_tmp_4 == null) {
            _tmpIsFingerPrint = null;
          } else {
            _tmpIsFingerPrint = _tmp_4 != 0;
          }
          // Columns 21 to 26 come from the program side of the join. All of them are NULL when no
          // program contains time, and they are read as nullable types so that case survives as
          // null.
          final String _tmpProgramId;
          if (_stmt.isNull(21)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = _stmt.getText(21);
          }
          final String _tmpProgramName;
          if (_stmt.isNull(22)) {
            _tmpProgramName = null;
          } else {
            _tmpProgramName = _stmt.getText(22);
          }
          final String _tmpProgramImage;
          if (_stmt.isNull(23)) {
            _tmpProgramImage = null;
          } else {
            _tmpProgramImage = _stmt.getText(23);
          }
          // start_date and end_date are nullable Longs here, not primitives, because a channel
          // without an airing program has no dates and must not report 0.
          final Long _tmpStartDate;
          if (_stmt.isNull(24)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(24);
          }
          final Long _tmpEndDate;
          if (_stmt.isNull(25)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getLong(25);
          }
          final Integer _tmpProgramParentalLevel;
          if (_stmt.isNull(26)) {
            _tmpProgramParentalLevel = null;
          } else {
            _tmpProgramParentalLevel = (int) (_stmt.getLong(26));
          }
          // Columns 27 to 29 hold the subquery results. They are null when nothing airs now or
          // when no later program exists on that channel.
          final String _tmpNextProgram;
          if (_stmt.isNull(27)) {
            _tmpNextProgram = null;
          } else {
            _tmpNextProgram = _stmt.getText(27);
          }
          final Long _tmpNextStartDate;
          if (_stmt.isNull(28)) {
            _tmpNextStartDate = null;
          } else {
            _tmpNextStartDate = _stmt.getLong(28);
          }
          final Long _tmpNextEndDate;
          if (_stmt.isNull(29)) {
            _tmpNextEndDate = null;
          } else {
            _tmpNextEndDate = _stmt.getLong(29);
          }
          // The LineUpItemEntity argument order differs from the SELECT order: is_finger_print,
          // read at column 20, is passed after the program parental level. Matching is by position
          // in this call, not by name.
          _item = new LineUpItemEntity(_tmpName,_tmpShortName,_tmpTdtId,_tmpId,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpNumber,_tmpIsSubscribed,_tmpIsFav,_tmpIsLocked,_tmpFlags,_tmpIsFromPlatform,_tmpNrsId,_tmpSlg,_tmpLcn,_tmpOriginalNetwork,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpProgramId,_tmpProgramName,_tmpProgramImage,_tmpStartDate,_tmpEndDate,_tmpProgramParentalLevel,_tmpIsFingerPrint,_tmpNextProgram,_tmpNextStartDate,_tmpNextEndDate);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same channel-plus-current-program shape as getLineUpItems, restricted to one enabled channel
  // number. Only the first result row is read, so at most one item is returned, and null means no
  // enabled channel has that number.
  @Override
  public LineUpItemEntity getLineUpItemByNumber(final long time, final int channelNumber) {
    final String _sql = "SELECT c.channel_name, c.channel_short_name, c.tdt_id as tdt_id, c.id as external_channel_id, c.category, c.parental_rating as channel_parental_rating, c.logo, c.number, c.is_subscribed, c.is_favorite, c.is_locked, c.flags, c.is_from_platform, c.nrs_id, c.slg, c.lcn, c.original_network, c.service_id, c.transport_stream_id, c.source_type,c.is_finger_print, p.id as program_id, p.name, p.start_date, p.end_date, p.parental_level as program_parental_level FROM channel_v2 as c LEFT JOIN program_v2 as p ON c.id = p.external_channel_id AND p.end_date >= ? AND p.start_date <= ? WHERE c.is_enabled = 1 AND c.number = ? ORDER BY c.number ASC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        _argIndex = 3;
        // Unlike getChannelByLcn, the number goes to the third placeholder, after the two copies
        // of time that bound the program window.
        _stmt.bindLong(_argIndex, channelNumber);
        final LineUpItemEntity _result;
        // If the number matches but several programs contain time, the join yields several rows,
        // and only the first one becomes the returned item.
        if (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(0);
          }
          final String _tmpShortName;
          if (_stmt.isNull(1)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(1);
          }
          final long _tmpTdtId;
          _tmpTdtId = _stmt.getLong(2);
          final String _tmpId;
          if (_stmt.isNull(3)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(3);
          }
          final String _tmpCategory;
          if (_stmt.isNull(4)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(4);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(5)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(5));
          }
          final String _tmpLogo;
          if (_stmt.isNull(6)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(6);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(7));
          final boolean _tmpIsSubscribed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(8));
          _tmpIsSubscribed = _tmp != 0;
          final Boolean _tmpIsFav;
          final Integer _tmp_1;
          if (_stmt.isNull(9)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(9));
          }
          if (_tmp_1 == null) {
            _tmpIsFav = null;
          } else {
            _tmpIsFav = _tmp_1 != 0;
          }
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(10));
          _tmpIsLocked = _tmp_2 != 0;
          final Integer _tmpFlags;
          if (_stmt.isNull(11)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(11));
          }
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(12));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final String _tmpNrsId;
          if (_stmt.isNull(13)) {
            _tmpNrsId = null;
          } else {
            _tmpNrsId = _stmt.getText(13);
          }
          final String _tmpSlg;
          if (_stmt.isNull(14)) {
            _tmpSlg = null;
          } else {
            _tmpSlg = _stmt.getText(14);
          }
          final String _tmpLcn;
          if (_stmt.isNull(15)) {
            _tmpLcn = null;
          } else {
            _tmpLcn = _stmt.getText(15);
          }
          final String _tmpOriginalNetwork;
          if (_stmt.isNull(16)) {
            _tmpOriginalNetwork = null;
          } else {
            _tmpOriginalNetwork = _stmt.getText(16);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(17)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(17);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(18)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(18);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(19)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(19);
          }
          final Boolean _tmpIsFingerPrint;
          final Integer _tmp_4;
          if (_stmt.isNull(20)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(20));
          }
          if (_tmp_4 == null) {
            _tmpIsFingerPrint = null;
          } else {
            _tmpIsFingerPrint = _tmp_4 != 0;
          }
          final String _tmpProgramId;
          if (_stmt.isNull(21)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = _stmt.getText(21);
          }
          final String _tmpProgramName;
          if (_stmt.isNull(22)) {
            _tmpProgramName = null;
          } else {
            _tmpProgramName = _stmt.getText(22);
          }
          // In this query start_date is at index 23 and end_date at 24, one position earlier than
          // in the extended query, because this SELECT has no program_image column.
          final Long _tmpStartDate;
          if (_stmt.isNull(23)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(23);
          }
          final Long _tmpEndDate;
          if (_stmt.isNull(24)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getLong(24);
          }
          final Integer _tmpProgramParentalLevel;
          if (_stmt.isNull(25)) {
            _tmpProgramParentalLevel = null;
          } else {
            _tmpProgramParentalLevel = (int) (_stmt.getLong(25));
          }
          // The image slot and the three next-program slots are passed as null because this query
          // does not select them. Callers cannot tell a missing image from an unqueried one.
          _result = new LineUpItemEntity(_tmpName,_tmpShortName,_tmpTdtId,_tmpId,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpNumber,_tmpIsSubscribed,_tmpIsFav,_tmpIsLocked,_tmpFlags,_tmpIsFromPlatform,_tmpNrsId,_tmpSlg,_tmpLcn,_tmpOriginalNetwork,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpProgramId,_tmpProgramName,null,_tmpStartDate,_tmpEndDate,_tmpProgramParentalLevel,_tmpIsFingerPrint,null,null,null);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Current-program lineup without the image or the next-program subqueries. As in the extended
  // form, a channel can appear once per program that contains time, or once with null program
  // fields when none does.
  @Override
  public List<LineUpItemEntity> getLineUpItems(final long time) {
    // Columns 0 to 22 line up index for index with the extended query. After them this query goes
    // straight to start_date, end_date and parental level at 23 to 25.
    final String _sql = "SELECT c.channel_name, c.channel_short_name, c.tdt_id as tdt_id, c.id as external_channel_id, c.category, c.parental_rating as channel_parental_rating, c.logo, c.number, c.is_subscribed, c.is_favorite, c.is_locked,  c.flags, c.is_from_platform, c.nrs_id, c.slg, c.lcn, c.original_network, c.service_id, c.transport_stream_id, c.source_type, c.is_finger_print, p.id as program_id, p.name, p.start_date, p.end_date, p.parental_level as program_parental_level FROM channel_v2 as c LEFT JOIN program_v2 as p ON c.id = p.external_channel_id AND p.end_date >= ? AND p.start_date <= ? WHERE c.is_enabled = 1 ORDER BY c.number ASC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Both bindings use the same time, so a program qualifies only if time falls inside its
        // span, ends included.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, time);
        final List<LineUpItemEntity> _result = new ArrayList<LineUpItemEntity>();
        // The ORDER BY sorts on channel number only, so rows for one channel with several matching
        // programs have no fixed order among themselves.
        while (_stmt.step()) {
          final LineUpItemEntity _item;
          final String _tmpName;
          if (_stmt.isNull(0)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(0);
          }
          final String _tmpShortName;
          if (_stmt.isNull(1)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(1);
          }
          final long _tmpTdtId;
          _tmpTdtId = _stmt.getLong(2);
          final String _tmpId;
          if (_stmt.isNull(3)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(3);
          }
          final String _tmpCategory;
          if (_stmt.isNull(4)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(4);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(5)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(5));
          }
          final String _tmpLogo;
          if (_stmt.isNull(6)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(6);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(7));
          final boolean _tmpIsSubscribed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(8));
          _tmpIsSubscribed = _tmp != 0;
          final Boolean _tmpIsFav;
          final Integer _tmp_1;
          if (_stmt.isNull(9)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = (int) (_stmt.getLong(9));
          }
          if (_tmp_1 == null) {
            _tmpIsFav = null;
          } else {
            _tmpIsFav = _tmp_1 != 0;
          }
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(10));
          _tmpIsLocked = _tmp_2 != 0;
          final Integer _tmpFlags;
          if (_stmt.isNull(11)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(11));
          }
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(12));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final String _tmpNrsId;
          if (_stmt.isNull(13)) {
            _tmpNrsId = null;
          } else {
            _tmpNrsId = _stmt.getText(13);
          }
          final String _tmpSlg;
          if (_stmt.isNull(14)) {
            _tmpSlg = null;
          } else {
            _tmpSlg = _stmt.getText(14);
          }
          final String _tmpLcn;
          if (_stmt.isNull(15)) {
            _tmpLcn = null;
          } else {
            _tmpLcn = _stmt.getText(15);
          }
          final String _tmpOriginalNetwork;
          if (_stmt.isNull(16)) {
            _tmpOriginalNetwork = null;
          } else {
            _tmpOriginalNetwork = _stmt.getText(16);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(17)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(17);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(18)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(18);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(19)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(19);
          }
          final Boolean _tmpIsFingerPrint;
          final Integer _tmp_4;
          if (_stmt.isNull(20)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(20));
          }
          if (_tmp_4 == null) {
            _tmpIsFingerPrint = null;
          } else {
            _tmpIsFingerPrint = _tmp_4 != 0;
          }
          final String _tmpProgramId;
          if (_stmt.isNull(21)) {
            _tmpProgramId = null;
          } else {
            _tmpProgramId = _stmt.getText(21);
          }
          final String _tmpProgramName;
          if (_stmt.isNull(22)) {
            _tmpProgramName = null;
          } else {
            _tmpProgramName = _stmt.getText(22);
          }
          final Long _tmpStartDate;
          if (_stmt.isNull(23)) {
            _tmpStartDate = null;
          } else {
            _tmpStartDate = _stmt.getLong(23);
          }
          final Long _tmpEndDate;
          if (_stmt.isNull(24)) {
            _tmpEndDate = null;
          } else {
            _tmpEndDate = _stmt.getLong(24);
          }
          final Integer _tmpProgramParentalLevel;
          if (_stmt.isNull(25)) {
            _tmpProgramParentalLevel = null;
          } else {
            _tmpProgramParentalLevel = (int) (_stmt.getLong(25));
          }
          // The last four arguments are always null here, so an item from this method never
          // carries an image or a next program.
          _item = new LineUpItemEntity(_tmpName,_tmpShortName,_tmpTdtId,_tmpId,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpNumber,_tmpIsSubscribed,_tmpIsFav,_tmpIsLocked,_tmpFlags,_tmpIsFromPlatform,_tmpNrsId,_tmpSlg,_tmpLcn,_tmpOriginalNetwork,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpProgramId,_tmpProgramName,null,_tmpStartDate,_tmpEndDate,_tmpProgramParentalLevel,_tmpIsFingerPrint,null,null,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs read-only inside one transaction (flags true, true), so the channel scan and the program
  // query see the same data. Every enabled channel gets an EPGEntity holding all of its program_v2
  // rows, with no time filter, and a channel with no programs gets an empty list.
  @Override
  public List<EPGEntity> getProgramGuide() {
    return DBUtil.performBlocking(this.__db, true, true, (_connection) -> {
      final String _sql = "SELECT * FROM channel_v2 WHERE is_enabled = 1 ORDER BY number";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are found once and reused by both passes, because the statement and its
        // SELECT * column layout stay the same after reset.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _cursorIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_short_name");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _cursorIndexOfParentalRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_rating");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfSLG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slg");
        final int _cursorIndexOfLCN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lcn");
        final int _cursorIndexOfNRSId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nrs_id");
        final int _cursorIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _cursorIndexOfSubscribed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_subscribed");
        final int _cursorIndexOfLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_locked");
        final int _cursorIndexOfFromPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_from_platform");
        final int _cursorIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _cursorIndexOfOriginalNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_network");
        final int _cursorIndexOfServiceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service_id");
        final int _cursorIndexOfTransportStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_stream_id");
        final int _cursorIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_type");
        final int _cursorIndexOfRecordable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recordable");
        final int _cursorIndexOfCatchupEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_catchup");
        final int _cursorIndexOfStartOverEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_stvod");
        final int _cursorIndexOfFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        final int _cursorIndexOfInteractive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_interactive");
        final int _cursorIndexOfInteractiveUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactive_url");
        final int _cursorIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _cursorIndexOfChannelDAS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das");
        final int _cursorIndexOfChannelDASContextParameters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das_context_parameters");
        // Maps each channel id to the list that the program fetch will fill. It is built in the
        // first pass and read in the second.
        final ArrayMap<String, ArrayList<ProgramEntity>> _collectionPrograms = new ArrayMap<String, ArrayList<ProgramEntity>>();
        // First pass collects the channel ids, whose programs are then loaded in one query
        while (_stmt.step()) {
          final String _tmpKey;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getText(_cursorIndexOfId);
          }
          // Null ids are left out of the map. The containsKey check keeps a list that already
          // exists when the same id turns up again, so duplicates share one list.
          if (_tmpKey != null) {
            if (!_collectionPrograms.containsKey(_tmpKey)) {
              _collectionPrograms.put(_tmpKey, new ArrayList<ProgramEntity>());
            }
          }
        }
        // reset rewinds the statement so that the next step returns the first channel row again.
        // Without it the second pass would read no rows and the result would be empty.
        _stmt.reset();
        // Loads all programs for the collected ids before the second pass, so each channel's list
        // is complete when it is paired.
        __fetchRelationshipprogramV2AscomOrangeEsWasabiDatabaseModelProgramEntity(_connection, _collectionPrograms);
        final List<EPGEntity> _result = new ArrayList<EPGEntity>();
        // The second pass rebuilds every channel exactly as getChannelList does, then attaches its
        // program list.
        while (_stmt.step()) {
          final ChannelEntity _item_1;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final long _tmpTdt_id;
          _tmpTdt_id = _stmt.getLong(_cursorIndexOfTdtId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpShortName;
          if (_stmt.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_cursorIndexOfShortName);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
          final String _tmpCategory;
          if (_stmt.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(_cursorIndexOfParentalRating)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(_cursorIndexOfParentalRating));
          }
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          final Integer _tmpFlags;
          if (_stmt.isNull(_cursorIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          }
          final String _tmpSLG;
          if (_stmt.isNull(_cursorIndexOfSLG)) {
            _tmpSLG = null;
          } else {
            _tmpSLG = _stmt.getText(_cursorIndexOfSLG);
          }
          final String _tmpLCN;
          if (_stmt.isNull(_cursorIndexOfLCN)) {
            _tmpLCN = null;
          } else {
            _tmpLCN = _stmt.getText(_cursorIndexOfLCN);
          }
          final String _tmpNRS_External_ID;
          if (_stmt.isNull(_cursorIndexOfNRSId)) {
            _tmpNRS_External_ID = null;
          } else {
            _tmpNRS_External_ID = _stmt.getText(_cursorIndexOfNRSId);
          }
          // The temporaries start at _tmp_1 here only because the names are numbered within the
          // lambda. The values decoded match the other channel readers field for field.
          final boolean _tmpIsFav;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfFav));
          _tmpIsFav = _tmp_1 != 0;
          final boolean _tmpIsSubscribed;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfSubscribed));
          _tmpIsSubscribed = _tmp_2 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfLocked));
          _tmpIsLocked = _tmp_3 != 0;
          final boolean _tmpIsFromPlatform;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfFromPlatform));
          _tmpIsFromPlatform = _tmp_4 != 0;
          final boolean _tmpIsEnabled;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfEnabled));
          _tmpIsEnabled = _tmp_5 != 0;
          final String _tmpOriginalNetworkId;
          if (_stmt.isNull(_cursorIndexOfOriginalNetworkId)) {
            _tmpOriginalNetworkId = null;
          } else {
            _tmpOriginalNetworkId = _stmt.getText(_cursorIndexOfOriginalNetworkId);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(_cursorIndexOfTransportStreamId)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(_cursorIndexOfTransportStreamId);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_cursorIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_cursorIndexOfSourceType);
          }
          final boolean _tmpIsRecordable;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfRecordable));
          _tmpIsRecordable = _tmp_6 != 0;
          final boolean _tmpHasCatchup;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfCatchupEnabled));
          _tmpHasCatchup = _tmp_7 != 0;
          final boolean _tmpHasStartOver;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfStartOverEnabled));
          _tmpHasStartOver = _tmp_8 != 0;
          final boolean _tmpIsFingerPrint;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfFingerPrint));
          _tmpIsFingerPrint = _tmp_9 != 0;
          final boolean _tmpIsInteractive;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfInteractive));
          _tmpIsInteractive = _tmp_10 != 0;
          final String _tmpInteractiveUrl;
          if (_stmt.isNull(_cursorIndexOfInteractiveUrl)) {
            _tmpInteractiveUrl = null;
          } else {
            _tmpInteractiveUrl = _stmt.getText(_cursorIndexOfInteractiveUrl);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_cursorIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_cursorIndexOfEncoding);
          }
          final boolean _tmpIsChannelDAS;
          final int _tmp_11;
          _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfChannelDAS));
          _tmpIsChannelDAS = _tmp_11 != 0;
          final String _tmpChannelDASContextParameters;
          if (_stmt.isNull(_cursorIndexOfChannelDASContextParameters)) {
            _tmpChannelDASContextParameters = null;
          } else {
            _tmpChannelDASContextParameters = _stmt.getText(_cursorIndexOfChannelDASContextParameters);
          }
          _item_1 = new ChannelEntity(_tmpId,_tmpTdt_id,_tmpName,_tmpShortName,_tmpNumber,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpFlags,_tmpSLG,_tmpLCN,_tmpNRS_External_ID,_tmpIsFav,_tmpIsSubscribed,_tmpIsLocked,_tmpIsFromPlatform,_tmpIsEnabled,_tmpOriginalNetworkId,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpIsRecordable,_tmpHasCatchup,_tmpHasStartOver,_tmpIsFingerPrint,_tmpIsInteractive,_tmpInteractiveUrl,_tmpEncoding,_tmpIsChannelDAS,_tmpChannelDASContextParameters);
          // A channel's list is looked up by the same id that served as the key in the first pass.
          // A null id gets a new empty list, since null ids were never added to the map.
          final ArrayList<ProgramEntity> _tmpProgramsCollection;
          final String _tmpKey_1;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getText(_cursorIndexOfId);
          }
          if (_tmpKey_1 != null) {
            _tmpProgramsCollection = _collectionPrograms.get(_tmpKey_1);
          } else {
            _tmpProgramsCollection = new ArrayList<ProgramEntity>();
          }
          // The list passed in is the object held in the map, the one the program fetch filled, so
          // no second query runs per channel.
          _result.add(new EPGEntity(_item_1, _tmpProgramsCollection));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Reads the program table, not program_v2, and exposes referenceProgramId as id. It returns up
  // to limit programs for one channel that end at or after since, earliest start first. A program
  // ending exactly at since is included.
  @Override
  public List<ProgramEntity> getEpgPrograms(final String externalChannelId, final Integer limit,
      final long since) {
    final String _sql = "SELECT referenceProgramId as id, name, description, flags, parental_level, start_date, end_date, image_url, external_channel_id, series_season, episode_id FROM program WHERE external_channel_id = ? AND end_date >= ? ORDER BY start_date ASC LIMIT ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null channel id binds NULL, and external_channel_id = NULL is never true, so the
        // result is an empty list.
        if (externalChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, externalChannelId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, since);
        _argIndex = 3;
        // The limit is a bound parameter. In SQLite a negative LIMIT means no upper bound, so
        // passing -1 returns every matching program.
        if (limit == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, limit);
        }
        // Positions follow the SELECT list: series_season is at 9 and episode_id at 10, the
        // reverse of their order in program_v2's own query.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfDescription = 2;
        final int _cursorIndexOfFlags = 3;
        final int _cursorIndexOfParentalLevel = 4;
        final int _cursorIndexOfStartDate = 5;
        final int _cursorIndexOfEndDate = 6;
        final int _cursorIndexOfImageUrl = 7;
        final int _cursorIndexOfExternalChannelId = 8;
        final int _cursorIndexOfSeriesSeason = 9;
        final int _cursorIndexOfEpisodeId = 10;
        final List<ProgramEntity> _result = new ArrayList<ProgramEntity>();
        while (_stmt.step()) {
          final ProgramEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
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
          // flags and parental_level are primitives, so a NULL in either column becomes 0.
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_cursorIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_cursorIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_cursorIndexOfExternalChannelId);
          }
          final String _tmpSeries_season;
          if (_stmt.isNull(_cursorIndexOfSeriesSeason)) {
            _tmpSeries_season = null;
          } else {
            _tmpSeries_season = _stmt.getText(_cursorIndexOfSeriesSeason);
          }
          final String _tmpEpisode_id;
          if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
            _tmpEpisode_id = null;
          } else {
            _tmpEpisode_id = _stmt.getText(_cursorIndexOfEpisodeId);
          }
          // The notification, recording and generic ids are passed as null because the program
          // table query does not select them. Episode id still precedes series season in the
          // constructor.
          _item = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisode_id,_tmpSeries_season,null,null,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the enabled channel with the lowest number, or null when there is none. Ties on number
  // are not resolved by the query.
  @Override
  public ChannelEntity getFirstChannelData() {
    // LIMIT 1 lets SQLite stop after the first sorted row, and the code below steps only once.
    final String _sql = "SELECT * FROM channel_v2 WHERE is_enabled = 1 ORDER BY number LIMIT 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _cursorIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_short_name");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _cursorIndexOfParentalRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_rating");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfSLG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slg");
        final int _cursorIndexOfLCN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lcn");
        final int _cursorIndexOfNRSId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nrs_id");
        final int _cursorIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _cursorIndexOfSubscribed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_subscribed");
        final int _cursorIndexOfLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_locked");
        final int _cursorIndexOfFromPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_from_platform");
        final int _cursorIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _cursorIndexOfOriginalNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_network");
        final int _cursorIndexOfServiceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service_id");
        final int _cursorIndexOfTransportStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_stream_id");
        final int _cursorIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_type");
        final int _cursorIndexOfRecordable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recordable");
        final int _cursorIndexOfCatchupEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_catchup");
        final int _cursorIndexOfStartOverEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_stvod");
        final int _cursorIndexOfFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        final int _cursorIndexOfInteractive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_interactive");
        final int _cursorIndexOfInteractiveUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactive_url");
        final int _cursorIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _cursorIndexOfChannelDAS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das");
        final int _cursorIndexOfChannelDASContextParameters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das_context_parameters");
        final ChannelEntity _result;
        // One step is enough: either the single row exists, or the result stays null.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final long _tmpTdt_id;
          _tmpTdt_id = _stmt.getLong(_cursorIndexOfTdtId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpShortName;
          if (_stmt.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_cursorIndexOfShortName);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
          final String _tmpCategory;
          if (_stmt.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(_cursorIndexOfParentalRating)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(_cursorIndexOfParentalRating));
          }
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          final Integer _tmpFlags;
          if (_stmt.isNull(_cursorIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          }
          final String _tmpSLG;
          if (_stmt.isNull(_cursorIndexOfSLG)) {
            _tmpSLG = null;
          } else {
            _tmpSLG = _stmt.getText(_cursorIndexOfSLG);
          }
          final String _tmpLCN;
          if (_stmt.isNull(_cursorIndexOfLCN)) {
            _tmpLCN = null;
          } else {
            _tmpLCN = _stmt.getText(_cursorIndexOfLCN);
          }
          final String _tmpNRS_External_ID;
          if (_stmt.isNull(_cursorIndexOfNRSId)) {
            _tmpNRS_External_ID = null;
          } else {
            _tmpNRS_External_ID = _stmt.getText(_cursorIndexOfNRSId);
          }
          final boolean _tmpIsFav;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfFav));
          _tmpIsFav = _tmp != 0;
          final boolean _tmpIsSubscribed;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSubscribed));
          _tmpIsSubscribed = _tmp_1 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfLocked));
          _tmpIsLocked = _tmp_2 != 0;
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfFromPlatform));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final boolean _tmpIsEnabled;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfEnabled));
          _tmpIsEnabled = _tmp_4 != 0;
          final String _tmpOriginalNetworkId;
          if (_stmt.isNull(_cursorIndexOfOriginalNetworkId)) {
            _tmpOriginalNetworkId = null;
          } else {
            _tmpOriginalNetworkId = _stmt.getText(_cursorIndexOfOriginalNetworkId);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(_cursorIndexOfTransportStreamId)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(_cursorIndexOfTransportStreamId);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_cursorIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_cursorIndexOfSourceType);
          }
          final boolean _tmpIsRecordable;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfRecordable));
          _tmpIsRecordable = _tmp_5 != 0;
          final boolean _tmpHasCatchup;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfCatchupEnabled));
          _tmpHasCatchup = _tmp_6 != 0;
          final boolean _tmpHasStartOver;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfStartOverEnabled));
          _tmpHasStartOver = _tmp_7 != 0;
          final boolean _tmpIsFingerPrint;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfFingerPrint));
          _tmpIsFingerPrint = _tmp_8 != 0;
          final boolean _tmpIsInteractive;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfInteractive));
          _tmpIsInteractive = _tmp_9 != 0;
          final String _tmpInteractiveUrl;
          if (_stmt.isNull(_cursorIndexOfInteractiveUrl)) {
            _tmpInteractiveUrl = null;
          } else {
            _tmpInteractiveUrl = _stmt.getText(_cursorIndexOfInteractiveUrl);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_cursorIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_cursorIndexOfEncoding);
          }
          final boolean _tmpIsChannelDAS;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfChannelDAS));
          _tmpIsChannelDAS = _tmp_10 != 0;
          final String _tmpChannelDASContextParameters;
          if (_stmt.isNull(_cursorIndexOfChannelDASContextParameters)) {
            _tmpChannelDASContextParameters = null;
          } else {
            _tmpChannelDASContextParameters = _stmt.getText(_cursorIndexOfChannelDASContextParameters);
          }
          _result = new ChannelEntity(_tmpId,_tmpTdt_id,_tmpName,_tmpShortName,_tmpNumber,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpFlags,_tmpSLG,_tmpLCN,_tmpNRS_External_ID,_tmpIsFav,_tmpIsSubscribed,_tmpIsLocked,_tmpIsFromPlatform,_tmpIsEnabled,_tmpOriginalNetworkId,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpIsRecordable,_tmpHasCatchup,_tmpHasStartOver,_tmpIsFingerPrint,_tmpIsInteractive,_tmpInteractiveUrl,_tmpEncoding,_tmpIsChannelDAS,_tmpChannelDASContextParameters);
        } else {
          // Null here covers both an empty table and a table whose channels are all disabled.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the channel with the given id only if it is enabled. A disabled channel gives null,
  // the same as a missing one.
  @Override
  public ChannelEntity getChannelData(final String id) {
    final String _sql = "SELECT * FROM channel_v2 WHERE id = ? AND is_enabled = 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the method returns null without error.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfTdtId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tdt_id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _cursorIndexOfShortName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_short_name");
        final int _cursorIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _cursorIndexOfParentalRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_rating");
        final int _cursorIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfSLG = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slg");
        final int _cursorIndexOfLCN = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lcn");
        final int _cursorIndexOfNRSId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nrs_id");
        final int _cursorIndexOfFav = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_favorite");
        final int _cursorIndexOfSubscribed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_subscribed");
        final int _cursorIndexOfLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_locked");
        final int _cursorIndexOfFromPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_from_platform");
        final int _cursorIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _cursorIndexOfOriginalNetworkId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "original_network");
        final int _cursorIndexOfServiceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "service_id");
        final int _cursorIndexOfTransportStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "transport_stream_id");
        final int _cursorIndexOfSourceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source_type");
        final int _cursorIndexOfRecordable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_recordable");
        final int _cursorIndexOfCatchupEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_catchup");
        final int _cursorIndexOfStartOverEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_stvod");
        final int _cursorIndexOfFingerPrint = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_finger_print");
        final int _cursorIndexOfInteractive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_interactive");
        final int _cursorIndexOfInteractiveUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interactive_url");
        final int _cursorIndexOfEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoding");
        final int _cursorIndexOfChannelDAS = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das");
        final int _cursorIndexOfChannelDASContextParameters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_das_context_parameters");
        final ChannelEntity _result;
        // Only the first matching row is read, so if ids were ever duplicated the others would be
        // ignored.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
          }
          final long _tmpTdt_id;
          _tmpTdt_id = _stmt.getLong(_cursorIndexOfTdtId);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          final String _tmpShortName;
          if (_stmt.isNull(_cursorIndexOfShortName)) {
            _tmpShortName = null;
          } else {
            _tmpShortName = _stmt.getText(_cursorIndexOfShortName);
          }
          final int _tmpNumber;
          _tmpNumber = (int) (_stmt.getLong(_cursorIndexOfNumber));
          final String _tmpCategory;
          if (_stmt.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(_cursorIndexOfCategory);
          }
          final Integer _tmpParentalRating;
          if (_stmt.isNull(_cursorIndexOfParentalRating)) {
            _tmpParentalRating = null;
          } else {
            _tmpParentalRating = (int) (_stmt.getLong(_cursorIndexOfParentalRating));
          }
          final String _tmpLogo;
          if (_stmt.isNull(_cursorIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_cursorIndexOfLogo);
          }
          final Integer _tmpFlags;
          if (_stmt.isNull(_cursorIndexOfFlags)) {
            _tmpFlags = null;
          } else {
            _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          }
          final String _tmpSLG;
          if (_stmt.isNull(_cursorIndexOfSLG)) {
            _tmpSLG = null;
          } else {
            _tmpSLG = _stmt.getText(_cursorIndexOfSLG);
          }
          final String _tmpLCN;
          if (_stmt.isNull(_cursorIndexOfLCN)) {
            _tmpLCN = null;
          } else {
            _tmpLCN = _stmt.getText(_cursorIndexOfLCN);
          }
          final String _tmpNRS_External_ID;
          if (_stmt.isNull(_cursorIndexOfNRSId)) {
            _tmpNRS_External_ID = null;
          } else {
            _tmpNRS_External_ID = _stmt.getText(_cursorIndexOfNRSId);
          }
          final boolean _tmpIsFav;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfFav));
          _tmpIsFav = _tmp != 0;
          final boolean _tmpIsSubscribed;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfSubscribed));
          _tmpIsSubscribed = _tmp_1 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfLocked));
          _tmpIsLocked = _tmp_2 != 0;
          final boolean _tmpIsFromPlatform;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfFromPlatform));
          _tmpIsFromPlatform = _tmp_3 != 0;
          final boolean _tmpIsEnabled;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfEnabled));
          _tmpIsEnabled = _tmp_4 != 0;
          final String _tmpOriginalNetworkId;
          if (_stmt.isNull(_cursorIndexOfOriginalNetworkId)) {
            _tmpOriginalNetworkId = null;
          } else {
            _tmpOriginalNetworkId = _stmt.getText(_cursorIndexOfOriginalNetworkId);
          }
          final String _tmpServiceId;
          if (_stmt.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = _stmt.getText(_cursorIndexOfServiceId);
          }
          final String _tmpTransportStreamId;
          if (_stmt.isNull(_cursorIndexOfTransportStreamId)) {
            _tmpTransportStreamId = null;
          } else {
            _tmpTransportStreamId = _stmt.getText(_cursorIndexOfTransportStreamId);
          }
          final String _tmpSourceType;
          if (_stmt.isNull(_cursorIndexOfSourceType)) {
            _tmpSourceType = null;
          } else {
            _tmpSourceType = _stmt.getText(_cursorIndexOfSourceType);
          }
          final boolean _tmpIsRecordable;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfRecordable));
          _tmpIsRecordable = _tmp_5 != 0;
          final boolean _tmpHasCatchup;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfCatchupEnabled));
          _tmpHasCatchup = _tmp_6 != 0;
          final boolean _tmpHasStartOver;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfStartOverEnabled));
          _tmpHasStartOver = _tmp_7 != 0;
          final boolean _tmpIsFingerPrint;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfFingerPrint));
          _tmpIsFingerPrint = _tmp_8 != 0;
          final boolean _tmpIsInteractive;
          final int _tmp_9;
          _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfInteractive));
          _tmpIsInteractive = _tmp_9 != 0;
          final String _tmpInteractiveUrl;
          if (_stmt.isNull(_cursorIndexOfInteractiveUrl)) {
            _tmpInteractiveUrl = null;
          } else {
            _tmpInteractiveUrl = _stmt.getText(_cursorIndexOfInteractiveUrl);
          }
          final String _tmpEncoding;
          if (_stmt.isNull(_cursorIndexOfEncoding)) {
            _tmpEncoding = null;
          } else {
            _tmpEncoding = _stmt.getText(_cursorIndexOfEncoding);
          }
          final boolean _tmpIsChannelDAS;
          final int _tmp_10;
          _tmp_10 = (int) (_stmt.getLong(_cursorIndexOfChannelDAS));
          _tmpIsChannelDAS = _tmp_10 != 0;
          final String _tmpChannelDASContextParameters;
          if (_stmt.isNull(_cursorIndexOfChannelDASContextParameters)) {
            _tmpChannelDASContextParameters = null;
          } else {
            _tmpChannelDASContextParameters = _stmt.getText(_cursorIndexOfChannelDASContextParameters);
          }
          _result = new ChannelEntity(_tmpId,_tmpTdt_id,_tmpName,_tmpShortName,_tmpNumber,_tmpCategory,_tmpParentalRating,_tmpLogo,_tmpFlags,_tmpSLG,_tmpLCN,_tmpNRS_External_ID,_tmpIsFav,_tmpIsSubscribed,_tmpIsLocked,_tmpIsFromPlatform,_tmpIsEnabled,_tmpOriginalNetworkId,_tmpServiceId,_tmpTransportStreamId,_tmpSourceType,_tmpIsRecordable,_tmpHasCatchup,_tmpHasStartOver,_tmpIsFingerPrint,_tmpIsInteractive,_tmpInteractiveUrl,_tmpEncoding,_tmpIsChannelDAS,_tmpChannelDASContextParameters);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns id, favorite and locked for every channel, disabled ones included, since the query has
  // no is_enabled filter. The order is unspecified.
  @Override
  public List<ChannelUserConfigEntity> getChannelsUserConfig() {
    final String _sql = "SELECT id as external_channel_id, is_favorite, is_locked FROM channel_v2";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<ChannelUserConfigEntity> _result = new ArrayList<ChannelUserConfigEntity>();
        while (_stmt.step()) {
          final ChannelUserConfigEntity _item;
          final String _tmpExternalChannelId;
          // Columns are read by position: 0 is the id aliased as external_channel_id, 1 is
          // is_favorite and 2 is is_locked.
          if (_stmt.isNull(0)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(0);
          }
          final boolean _tmpIsFav;
          final int _tmp;
          // Both flags are decoded with non-zero meaning true, and a NULL reads as false.
          _tmp = (int) (_stmt.getLong(1));
          _tmpIsFav = _tmp != 0;
          final boolean _tmpIsLocked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(2));
          _tmpIsLocked = _tmp_1 != 0;
          _item = new ChannelUserConfigEntity(_tmpExternalChannelId,_tmpIsFav,_tmpIsLocked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the ids of enabled channels that have is_from_platform set. There is no ORDER BY, so
  // the order is not fixed. In SQLite, == is the same comparison as =.
  @Override
  public List<String> getPlatformChannelList() {
    final String _sql = "SELECT id FROM channel_v2 WHERE is_from_platform == 1 AND is_enabled = 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          // A NULL id is added to the list as a null element, not skipped, so callers may receive
          // null entries.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same filter as getPlatformChannelList, but sorted by channel number, so the list follows the
  // channel order that the other readers use.
  @Override
  public List<String> getPlatformChannelIdList() {
    final String _sql = "SELECT id FROM channel_v2 WHERE is_from_platform == 1 AND is_enabled = 1 ORDER BY number";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          // As in the unordered version, a NULL id becomes a null element in the list.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Delegates to the interface's default body, passing this as the receiver, so that body works
  // through this instance's methods and their transactions.
  @Override
  public void updateChannels(final List<ChannelEntity> channels) {
    ChannelDao.DefaultImpls.updateChannels(this, channels);
  }

  // Sets both flags on one channel inside a write transaction and returns the number of rows the
  // update changed. A result of 0 means no row has that id, including when the id is null, since
  // id = NULL is never true.
  @Override
  public int updateChannelConfig(final String channelId, final boolean isFav,
      final boolean isLocked) {
    // performBlocking returns a boxed value here, and the cast unboxes it to the int that the
    // interface expects.
    return (int) DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "UPDATE channel_v2 SET is_favorite = ?, is_locked = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Both booleans are stored as 1 or 0, matching how the readers decode them.
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isLocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
        // Read on the same connection right after the step, before any other statement runs, so
        // the count reflects this UPDATE. With a unique id, the result is 1 for a match and 0
        // otherwise.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts rows in the program table whose span contains since, ends included. For example, with
  // since = 1000, a program running 900 to 1000 counts and one running 1001 to 1100 does not. Rows
  // with a NULL referenceProgramId are not counted, because COUNT skips NULLs.
  @Override
  public long getProgramsCount(final long since) {
    final String _sql = "SELECT COUNT(referenceProgramId) FROM program as p WHERE p.end_date >= ? AND p.start_date <= ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, since);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, since);
        final long _result;
        // A COUNT query always returns one row, so the 0L fallback is reached only if step returns
        // no row.
        if (_stmt.step()) {
          final long _tmp;
          _tmp = _stmt.getLong(0);
          _result = _tmp;
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the distinct category values across all channels, disabled ones included. A NULL
  // category appears once as a null element, and SQLite sorts it first in ascending order.
  @Override
  public List<String> getChannelCategories() {
    final String _sql = "SELECT DISTINCT(category) FROM channel_v2 ORDER BY category ASC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          // Each distinct value is added as read, so the list has no duplicates, and a null, if
          // present, is at index 0.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Changes only is_favorite for one channel and leaves is_locked as it was. It returns the
  // changed-row count, so 0 means the id matched nothing.
  @Override
  public int setChannelFav(final String channelId, final boolean isFav) {
    return (int) DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "UPDATE channel_v2 SET is_favorite = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isFav ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        // The UPDATE runs on this step. The count read next belongs to this statement because
        // nothing else runs on the connection in between.
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Changes only is_locked for one channel, inside a write transaction. It returns how many rows
  // the update changed.
  @Override
  public int setChannelLocked(final String channelId, final boolean isLocked) {
    return (int) DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final String _sql = "UPDATE channel_v2 SET is_locked = ? WHERE id= ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isLocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _stmt.step();
        // A return of 0 means the id matched no row, including when it was null. A value of 1
        // means the flag was written, even if it already held the same value.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every program in the program table for one channel, earliest start first, with no time
  // window or limit. A null id returns an empty list.
  @Override
  public List<ProgramEntity> getEpgPrograms(final String externalChannelId) {
    final String _sql = "SELECT referenceProgramId as id, name, description, flags, parental_level, end_date, start_date, image_url, external_channel_id, series_season, episode_id FROM program WHERE external_channel_id = ? ORDER BY start_date ASC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (externalChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, externalChannelId);
        }
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfDescription = 2;
        final int _cursorIndexOfFlags = 3;
        final int _cursorIndexOfParentalLevel = 4;
        // end_date is at index 5 and start_date at 6 here, the reverse of the other
        // getEpgPrograms. The constructor below still receives start before end.
        final int _cursorIndexOfEndDate = 5;
        final int _cursorIndexOfStartDate = 6;
        final int _cursorIndexOfImageUrl = 7;
        final int _cursorIndexOfExternalChannelId = 8;
        final int _cursorIndexOfSeriesSeason = 9;
        final int _cursorIndexOfEpisodeId = 10;
        final List<ProgramEntity> _result = new ArrayList<ProgramEntity>();
        while (_stmt.step()) {
          final ProgramEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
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
          final int _tmpFlags;
          // flags and parental_level are primitives here as well, so a NULL in either column
          // becomes 0.
          _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_cursorIndexOfParentalLevel));
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_cursorIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_cursorIndexOfExternalChannelId);
          }
          final String _tmpSeries_season;
          if (_stmt.isNull(_cursorIndexOfSeriesSeason)) {
            _tmpSeries_season = null;
          } else {
            _tmpSeries_season = _stmt.getText(_cursorIndexOfSeriesSeason);
          }
          final String _tmpEpisode_id;
          if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
            _tmpEpisode_id = null;
          } else {
            _tmpEpisode_id = _stmt.getText(_cursorIndexOfEpisodeId);
          }
          // The argument order puts _tmpStartDate before _tmpEndDate even though end_date was read
          // first. This works because the arguments are matched by variable name, not by column
          // position.
          _item = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisode_id,_tmpSeries_season,null,null,null);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every channel id in channel_v2, enabled or not, in no set order. A NULL id becomes a
  // null element.
  @Override
  public List<String> getExternalIdList() {
    final String _sql = "SELECT id FROM channel_v2";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          // Each id is added as read, so duplicates in the table would appear as duplicates here.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns one channel's program_v2 rows that overlap the window from since to until, ends
  // included, earliest start first. With since = 100 and until = 200, programs running 50 to 120
  // and 190 to 300 are included, while one running 201 to 300 is not.
  @Override
  public List<ProgramEntity> getTodayProgramsForChannel(final String channelId, final long since,
      final long until) {
    final String _sql = "SELECT * FROM program_v2 WHERE external_channel_id = ? AND end_date >= ? AND start_date <= ? ORDER BY start_date ASC";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 2;
        // since is compared with end_date and until with start_date. That pairing keeps every
        // program that overlaps the window, including ones that begin before since or end after
        // until.
        _stmt.bindLong(_argIndex, since);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, until);
        // Columns are found by name because of SELECT *, so program_v2 must keep each of these
        // names or the lookup throws.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfParentalLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _cursorIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _cursorIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _cursorIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _cursorIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _cursorIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_id");
        final int _cursorIndexOfRecordingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recording_id");
        final int _cursorIndexOfGenericId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generic_id");
        final List<ProgramEntity> _result = new ArrayList<ProgramEntity>();
        while (_stmt.step()) {
          final ProgramEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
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
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_cursorIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_cursorIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_cursorIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_cursorIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_cursorIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_cursorIndexOfSeriesSeason);
          }
          // The three id columns are nullable Longs, read as null when the column is NULL, unlike
          // the primitive flags and dates above.
          final Long _tmpNotificationId;
          if (_stmt.isNull(_cursorIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_cursorIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_cursorIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_cursorIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_cursorIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_cursorIndexOfGenericId);
          }
          _item = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the logo text for a channel id, whatever its is_enabled value. Null covers both a
  // missing row and a stored NULL logo, and the caller cannot tell the two apart.
  @Override
  public String getChannelLogo(final String externalChannelId) {
    final String _sql = "SELECT logo FROM channel_v2 WHERE id = ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (externalChannelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, externalChannelId);
        }
        final String _result;
        // Only the first row is read, and the query selects the single logo column, so index 0 is
        // the logo.
        if (_stmt.step()) {
          final String _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the earliest-starting program_v2 row on the channel whose span contains now, ends
  // included, or null if there is none. At now = 1000, a program running 900 to 1000 is chosen
  // over one running 1000 to 1100. The LEFT JOIN to recordings_programs keeps programs that have
  // no recording.
  @Override
  public ProgramEntity getCurrentProgramForChannelNow(final String channelId, final long now) {
    final String _sql = "SELECT p.*, r.id as recording_id FROM program_v2 p LEFT JOIN recordings_programs r ON p.id == r.external_program_id WHERE p.external_channel_id = ? AND p.end_date >= ? AND p.start_date <= ? ORDER BY p.start_date ASC LIMIT 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (channelId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, channelId);
        }
        _argIndex = 2;
        // now fills both the end_date >= ? and the start_date <= ? placeholders, in that order
        // after the channel id.
        _stmt.bindLong(_argIndex, now);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, now);
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _cursorIndexOfFlags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flags");
        final int _cursorIndexOfParentalLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parental_level");
        final int _cursorIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _cursorIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
        final int _cursorIndexOfExternalChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "external_channel_id");
        final int _cursorIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode_id");
        final int _cursorIndexOfSeriesSeason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "series_season");
        final int _cursorIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notification_id");
        // recording_id is found by name. The select list carries p.* plus r.id aliased as
        // recording_id.
        final int _cursorIndexOfRecordingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recording_id");
        final int _cursorIndexOfGenericId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generic_id");
        final ProgramEntity _result;
        // LIMIT 1 and a single step mean that when a program joins several recordings, only the
        // first joined row is read.
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_cursorIndexOfId);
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
          final int _tmpFlags;
          _tmpFlags = (int) (_stmt.getLong(_cursorIndexOfFlags));
          final int _tmpParentalLevel;
          _tmpParentalLevel = (int) (_stmt.getLong(_cursorIndexOfParentalLevel));
          final long _tmpStartDate;
          _tmpStartDate = _stmt.getLong(_cursorIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _stmt.getLong(_cursorIndexOfEndDate);
          final String _tmpImageUrl;
          if (_stmt.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl);
          }
          final String _tmpExternalChannelId;
          if (_stmt.isNull(_cursorIndexOfExternalChannelId)) {
            _tmpExternalChannelId = null;
          } else {
            _tmpExternalChannelId = _stmt.getText(_cursorIndexOfExternalChannelId);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_cursorIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_cursorIndexOfEpisodeId);
          }
          final String _tmpSeriesSeason;
          if (_stmt.isNull(_cursorIndexOfSeriesSeason)) {
            _tmpSeriesSeason = null;
          } else {
            _tmpSeriesSeason = _stmt.getText(_cursorIndexOfSeriesSeason);
          }
          final Long _tmpNotificationId;
          if (_stmt.isNull(_cursorIndexOfNotificationId)) {
            _tmpNotificationId = null;
          } else {
            _tmpNotificationId = _stmt.getLong(_cursorIndexOfNotificationId);
          }
          final Long _tmpRecordingId;
          if (_stmt.isNull(_cursorIndexOfRecordingId)) {
            _tmpRecordingId = null;
          } else {
            _tmpRecordingId = _stmt.getLong(_cursorIndexOfRecordingId);
          }
          final Long _tmpGenericId;
          if (_stmt.isNull(_cursorIndexOfGenericId)) {
            _tmpGenericId = null;
          } else {
            _tmpGenericId = _stmt.getLong(_cursorIndexOfGenericId);
          }
          _result = new ProgramEntity(_tmpId,_tmpName,_tmpDescription,_tmpFlags,_tmpParentalLevel,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpExternalChannelId,_tmpEpisodeId,_tmpSeriesSeason,_tmpNotificationId,_tmpRecordingId,_tmpGenericId);
        } else {
          // Null means no program on this channel contains now, or the channel id is null, since a
          // NULL comparison matches nothing.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list, meaning this DAO needs no type converters. Every column is handled
  // inline as text, an integer, or a 1/0 boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
