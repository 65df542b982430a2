package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

data class TeamsDto(
    @JsonField("countries")
    val countries: List<Country>) {

    /**
     * The teams list may be null, which is distinct from an empty list.
     */
    data class Country(
        @JsonField("country")
        val country: String?,
        @JsonField("teams")
        val teams: List<Team>?)

    /**
     * The JSON key "epgName" maps to name and "ID" maps to teamId, so renaming these properties
     * leaves the mapping unchanged.
     */
    data class Team(
        @JsonField("crest")
        val crest: String?,
        @JsonField("epgName")
        val name: String?,
        @JsonField("ID")
        val teamId: String?)

}
