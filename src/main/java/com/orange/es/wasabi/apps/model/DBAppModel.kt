/*
 * Maps an app's stored position to a Room row in table "app", keyed by its package name, and is
 * also serializable.
 */
package com.orange.es.wasabi.apps.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Entity(tableName = "app")
@Serializable
data class DBAppModel(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "packageName")
        var packageName: String,
        @ColumnInfo
        var position: Int)
