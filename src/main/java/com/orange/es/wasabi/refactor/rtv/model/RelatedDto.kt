package com.orange.es.wasabi.refactor.rtv.model

import json.JsonField

/**
 * Every field in this DTO is nullable, so a payload that omits "myTeamRelatedContent" or any of
 * its keys still maps, leaving that value null.
 */
data class RelatedDto(
    @JsonField("myTeamRelatedContent")
    val myTeamRelatedContent: MyTeamRelatedContent?) {

    /**
     * Numeric-looking settings such as maxResults and maxPrLevel are held as String, so callers
     * must parse them and handle a null or non-numeric value.
     */
    data class MyTeamRelatedContent(
        @JsonField("api")
        val api: String?,
        @JsonField("categories")
        val categories: String?,
        @JsonField("client")
        val client: String?,
        @JsonField("image_name")
        val imageName: String?,
        @JsonField("max_pr_level")
        val maxPrLevel: String?,
        @JsonField("max_results")
        val maxResults: String?,
        @JsonField("method")
        val method: String?,
        @JsonField("order_by")
        val orderBy: String?,
        @JsonField("quality")
        val quality: String?,
        @JsonField("search_by")
        val searchBy: String?,
        @JsonField("text")
        val text: String?)

}
