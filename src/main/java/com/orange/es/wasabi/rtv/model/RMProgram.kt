/*
 * Adds genre and series fields to BaseProgram for a record that Room stores and
 * kotlinx.serialization encodes.
 */
package com.orange.es.wasabi.rtv.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.Serializable

/**
 * Series fields default to empty strings, yet accept null.
 */
@Serializable
@Entity(tableName = "program")
class RMProgram (

     @ColumnInfo
     var genres: List<Genre> = emptyList(),

     @ColumnInfo
     var seriesName: String? = "",

     @ColumnInfo
     var seriesNumberOfEpisodes: String? = "",

     @ColumnInfo(name = "series_season")
     var seriesSeason: String? = ""

):BaseProgram()
