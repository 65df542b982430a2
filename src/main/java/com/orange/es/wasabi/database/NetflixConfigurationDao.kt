/*
 * Keeps Netflix configuration rows in the netflix_configuration table, keyed by id. saveNetflixRow
 * replaces a row by deleting any row with the same id and then inserting, both in one transaction,
 * and returns the inserted row id.
 */
package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.orange.es.wasabi.database.model.NetflixConfigurationEntity
import com.orange.es.wasabi.database.model.NetflixConfigurationUpdateEntity

@Dao
interface NetflixConfigurationDao {

    @Insert
    fun addNetflixRow(config: NetflixConfigurationEntity): Long

    @Query("SELECT * FROM netflix_configuration WHERE id = :id ")
    fun getNetflixConfiguration(id: String?): NetflixConfigurationEntity?

    @Query("DELETE FROM netflix_configuration WHERE id = :id ")
    fun deleteNetflixRow(id: String?)

    /**
     * Writes only the columns that the partial update entity carries, matched by primary key.
     */
    @Update(entity = NetflixConfigurationEntity::class)
    fun updateNetflixRow(config: NetflixConfigurationUpdateEntity)

    @Transaction
    fun saveNetflixRow(config: NetflixConfigurationEntity): Long {
        deleteNetflixRow(config.id)
        return addNetflixRow(config)
    }
}
