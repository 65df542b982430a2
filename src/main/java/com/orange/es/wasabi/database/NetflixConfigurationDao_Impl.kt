/*
 * Implements NetflixConfigurationDao on a Room database by turning NetflixConfigurationEntity rows
 * of the netflix_configuration table into SQLite statements and back. Two adapters are built once
 * in init and reused. They hold the INSERT and UPDATE SQL and bind each entity field by position.
 * The items list is stored as Gson JSON text and read back with the type from
 * TileConverterToTileListListTypeClosure. Every public method runs inside performBlocking on the
 * shared __db, which opens a write transaction for writes and a read-only connection without a
 * transaction for the single read.
 */
package com.orange.es.wasabi.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.orange.es.wasabi.database.TileConverter

import com.google.gson.Gson
import com.orange.es.local.localdb.mapper.TileConverterToTileListListTypeClosure
import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity
import com.orange.es.wasabi.database.model.NetflixTileEntity

/**
 * NAME_SHADOWING is suppressed because the constructor parameter and the field are both called
 * __db.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class NetflixConfigurationDao_Impl(
  __db: RoomDatabase,
) : NetflixConfigurationDao {
  /**
   * Assigned in init from the constructor parameter of the same name, and passed to each
   * performBlocking call.
   */
  private val __db: RoomDatabase

  /**
   * Only used as the receiver of the also blocks around the items conversion, which calls a fresh
   * Gson instance inline.
   */
  private val __tileConverter: TileConverter = TileConverter()

  /**
   * Uses INSERT OR ABORT, so a row that breaks a table constraint makes the statement fail instead
   * of replacing the existing row.
   */
  private val __insertAdapterOfNetflixConfigurationEntity:
      EntityInsertAdapter<NetflixConfigurationEntity>

  /**
   * Binds NetflixConfigurationUpdateEntity, which has no idRow, so an update never touches the
   * idRow column.
   */
  private val __updateAdapterOfNetflixConfigurationUpdateEntityAsNetflixConfigurationEntity:
      EntityDeleteOrUpdateAdapter<NetflixConfigurationUpdateEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfNetflixConfigurationEntity = object :
        EntityInsertAdapter<NetflixConfigurationEntity>() {
      // The seven placeholders follow the column list in order, and bind must fill positions 1 to
      // 7 in that same order.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `netflix_configuration` (`id`,`idRow`,`title`,`minRefreshWait`,`expireAt`,`created`,`items`) VALUES (?,?,?,?,?,?,?)"

      // Each nullable field becomes SQL NULL when absent, and otherwise becomes text or a 64-bit
      // integer.
      protected override fun bind(statement: SQLiteStatement, entity: NetflixConfigurationEntity) {
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        val _tmpIdRow: String? = entity.idRow
        if (_tmpIdRow == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpIdRow)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpTitle)
        }
        val _tmpMinRefreshWait: Int? = entity.minRefreshWait
        if (_tmpMinRefreshWait == null) {
          statement.bindNull(4)
        } else {
          // The Int is widened to Long because SQLite integer binding takes a Long.
          statement.bindLong(4, _tmpMinRefreshWait.toLong())
        }
        val _tmpExpireAt: Long? = entity.expireAt
        if (_tmpExpireAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpExpireAt)
        }
        val _tmpCreated: Long? = entity.created
        if (_tmpCreated == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCreated)
        }
        // Items are never bound as NULL. A null list is stored as an empty string, while an empty
        // list is serialised by Gson as "[]". On read, both come back as an empty list.
        val _tmp: String
        val _tmpItems: List<NetflixTileEntity>? = entity.items
        __tileConverter.also  {
          _tmp = if (_tmpItems != null) {
            Gson().toJson(_tmpItems) ?: ""
          } else {
            ""
          }
        }
        statement.bindText(7, _tmp)
      }
    }
    this.__updateAdapterOfNetflixConfigurationUpdateEntityAsNetflixConfigurationEntity = object :
        EntityDeleteOrUpdateAdapter<NetflixConfigurationUpdateEntity>() {
      // id appears twice: it is set from parameter 1 and matched in the WHERE clause from
      // parameter 7 with the same value, so the key column is rewritten to itself.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `netflix_configuration` SET `id` = ?,`title` = ?,`minRefreshWait` = ?,`expireAt` = ?,`created` = ?,`items` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: NetflixConfigurationUpdateEntity) {
        val _tmpId: String? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpId)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpMinRefreshWait: Int? = entity.minRefreshWait
        if (_tmpMinRefreshWait == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpMinRefreshWait.toLong())
        }
        val _tmpExpireAt: Long? = entity.expireAt
        if (_tmpExpireAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpExpireAt)
        }
        val _tmpCreated: Long? = entity.created
        if (_tmpCreated == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpCreated)
        }
        val _tmp: String
        val _tmpItems: List<NetflixTileEntity>? = entity.items
        __tileConverter.also  {
          _tmp = if (_tmpItems != null) {
            Gson().toJson(_tmpItems) ?: ""
          } else {
            ""
          }
        }
        statement.bindText(6, _tmp)
        // When id is null, the WHERE clause becomes id = NULL, which matches no row in SQL, so
        // nothing is updated.
        if (_tmpId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpId)
        }
      }
    }
  }

  /**
   * Runs in a write transaction and returns the rowid of the inserted row; a constraint failure
   * under ABORT makes the insert fail.
   */
  public override fun addNetflixRow(networkConfigurationDTO: NetflixConfigurationEntity): Long =
      performBlocking(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfNetflixConfigurationEntity.insertAndReturnId(_connection,
          networkConfigurationDTO)
      _result
  }

  /**
   * handle reports how many rows changed, but the count is dropped because the method returns
   * Unit.
   */
  public override fun updateNetflixRow(networkConfigurationDTO: NetflixConfigurationUpdateEntity): Unit = performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfNetflixConfigurationUpdateEntityAsNetflixConfigurationEntity.handle(_connection,
          networkConfigurationDTO)
  }

  /**
   * The connection is ignored and the interface's own default body is called, so everything that
   * body does runs inside this write transaction.
   */
  public override fun saveNetflixRow(networkConfigurationDTO: NetflixConfigurationEntity): Long =
      performBlocking(__db, false, true) { _ ->
      super@NetflixConfigurationDao_Impl.saveNetflixRow(networkConfigurationDTO)
  }

  /**
   * Read-only and without a transaction. It returns null when no row matches, which includes every
   * call with a null id, because id = NULL never matches.
   */
  public override fun getNetflixConfiguration(id: String?): NetflixConfigurationEntity? {
    val _sql: String = "SELECT * FROM netflix_configuration WHERE id = ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        // Columns are looked up by name because the query uses SELECT *; a missing column makes
        // getColumnIndexOrThrow throw.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfIdRow: Int = getColumnIndexOrThrow(_stmt, "idRow")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfMinRefreshWait: Int = getColumnIndexOrThrow(_stmt, "minRefreshWait")
        val _columnIndexOfExpireAt: Int = getColumnIndexOrThrow(_stmt, "expireAt")
        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
        val _columnIndexOfItems: Int = getColumnIndexOrThrow(_stmt, "items")
        // step is called once, so only the first matching row is mapped and any further rows are
        // ignored.
        val _result: NetflixConfigurationEntity?
        if (_stmt.step()) {
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpIdRow: String?
          if (_stmt.isNull(_columnIndexOfIdRow)) {
            _tmpIdRow = null
          } else {
            _tmpIdRow = _stmt.getText(_columnIndexOfIdRow)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpMinRefreshWait: Int?
          if (_stmt.isNull(_columnIndexOfMinRefreshWait)) {
            _tmpMinRefreshWait = null
          } else {
            // The stored 64-bit value is narrowed with toInt, so values outside the Int range wrap
            // around.
            _tmpMinRefreshWait = _stmt.getLong(_columnIndexOfMinRefreshWait).toInt()
          }
          val _tmpExpireAt: Long?
          if (_stmt.isNull(_columnIndexOfExpireAt)) {
            _tmpExpireAt = null
          } else {
            _tmpExpireAt = _stmt.getLong(_columnIndexOfExpireAt)
          }
          val _tmpCreated: Long?
          if (_stmt.isNull(_columnIndexOfCreated)) {
            _tmpCreated = null
          } else {
            _tmpCreated = _stmt.getLong(_columnIndexOfCreated)
          }
          // NULL or empty text gives an empty list, and any other text is parsed as JSON with the
          // closure's list type; malformed JSON makes Gson throw.
          val _tmpItems: List<NetflixTileEntity>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfItems)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfItems)
          }
          __tileConverter.also  {
            _tmpItems = if (_tmp != null && _tmp.isNotEmpty()) {
              Gson().fromJson(_tmp, TileConverterToTileListListTypeClosure().getType())
            } else {
              emptyList()
            }
          }
          // The non-null assertion throws if the row's id column is NULL.
          _result = NetflixConfigurationEntity(_tmpId!!,_tmpIdRow,_tmpTitle,_tmpMinRefreshWait,_tmpExpireAt,_tmpCreated,_tmpItems)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, reading or JSON parsing
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction and removes every row with this id; a null id removes nothing.
   */
  public override fun deleteNetflixRow(id: String?): Unit {
    val _sql: String = "DELETE FROM netflix_configuration WHERE id = ? "
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, id)
        }
        // A single step runs the DELETE, since it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, so this DAO declares no type converters for Room to supply.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
