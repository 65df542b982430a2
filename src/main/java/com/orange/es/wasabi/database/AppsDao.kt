package com.orange.es.wasabi.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.orange.es.wasabi.apps.model.DBAppModel

/**
 * Apps are always read ordered by position; callers keep position unique for a stable order.
 */
@Dao
interface AppsDao {
    /**
     * Insert all apps in the app table, replacing any conflicting rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(apps: List<DBAppModel>)

    /**
     * Get the list of apps.
     */
    @Query("SELECT * FROM app ORDER BY position ASC")
    fun getApps(): List<DBAppModel>

    /**
     * Update the position value of the app according to given package name.
     */
    @Query("UPDATE app SET position = :position WHERE packageName = :packageName")
    fun updateApps(packageName: String, position: Int)

    /**
     * Update the given apps.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateApps(apps: List<DBAppModel>)

    /**
     * Delete all apps.
     */
    @Query("DELETE FROM app")
    fun deleteAll()

    /**
     * Get the list of apps whose position lies between the given first and last position.
     */
    @Query("SELECT * FROM app WHERE position BETWEEN :from AND :to ORDER BY position ASC")
    fun getAppsBetween(from: Int, to: Int): List<DBAppModel>
}
