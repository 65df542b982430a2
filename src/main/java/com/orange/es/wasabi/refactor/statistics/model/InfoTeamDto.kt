/*
 * Holds a team's profile as Gson maps it from JSON; each field-level SerializedName ties a
 * property to its JSON key, so the id key fills teamId.
 */
package com.orange.es.wasabi.refactor.statistics.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists; only captain and honors are
 * nullable, and the rest default to empty strings.
 */
data class InfoTeamDto(
    @field:SerializedName("capacity")
    val capacity: String = "",
    @field:SerializedName("captain")
    val captain: String? = null,
    @field:SerializedName("country")
    val country: String = "",
    @field:SerializedName("crest")
    val crest: String = "",
    @field:SerializedName("dimensions")
    val dimensions: String = "",
    @field:SerializedName("founded")
    val founded: String = "",
    @field:SerializedName("honors")
    val honors: String? = null,
    @field:SerializedName("id")
    val teamId: String = "",
    @field:SerializedName("manager")
    val manager: String = "",
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("president")
    val president: String = "",
    @field:SerializedName("stadium")
    val stadium: String = ""
)
