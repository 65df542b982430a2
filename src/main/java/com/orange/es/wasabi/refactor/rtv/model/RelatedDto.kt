/*
 * Gson model for a JSON object whose single mapped key, myTeamRelatedContent, holds eleven
 * nullable string fields bound by SerializedName; a missing key leaves its property null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class RelatedDto(
    @SerializedName("myTeamRelatedContent")
    val myTeamRelatedContent: MyTeamRelatedContent?) {

    data class MyTeamRelatedContent(
        @SerializedName("api")
        val api: String?,
        @SerializedName("categories")
        val categories: String?,
        @SerializedName("client")
        val client: String?,
        @SerializedName("image_name")
        val imageName: String?,
        @SerializedName("max_pr_level")
        val maxPrLevel: String?,
        @SerializedName("max_results")
        val maxResults: String?,
        @SerializedName("method")
        val method: String?,
        @SerializedName("order_by")
        val orderBy: String?,
        @SerializedName("quality")
        val quality: String?,
        @SerializedName("search_by")
        val searchBy: String?,
        @SerializedName("text")
        val text: String?)

}
