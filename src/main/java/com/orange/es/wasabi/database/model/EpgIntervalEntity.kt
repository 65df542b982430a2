/*
 * Room row for the epg_interval table, recording a span from start to end date together with its
 * register and expire dates.
 */
package com.orange.es.wasabi.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at its default of 0 makes Room generate the key on insert, so callers supply only the
 * four dates.
 */
@Entity(tableName = "epg_interval")
class EpgIntervalEntity (
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        val id: Long = 0,
        @ColumnInfo(name = "start_date")
        val startDate: Long,
        @ColumnInfo(name = "end_date")
        val endDate: Long,
        @ColumnInfo(name = "register_date")
        val registerDate: Long,
        @ColumnInfo(name = "expire_date")
        val expireDate: Long
)
