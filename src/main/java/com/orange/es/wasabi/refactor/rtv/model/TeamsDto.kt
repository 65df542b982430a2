/*
 * Gson model nesting teams inside countries; the JSON keys epgName and ID feed properties named
 * name and teamId, so the annotations, not property names, fix the wire format.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class TeamsDto(
    @SerializedName("countries")
    val countries: List<Country>) {

    data class Country(
        @SerializedName("country")
        val country: String?,
        @SerializedName("teams")
        val teams: List<Team>?)

    data class Team(
        @SerializedName("crest")
        val crest: String?,
        @SerializedName("epgName")
        val name: String?,
        @SerializedName("ID")
        val teamId: String?)

}
