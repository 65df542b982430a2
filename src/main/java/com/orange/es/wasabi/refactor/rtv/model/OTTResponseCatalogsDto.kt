/*
 * Models a catalog response nested two levels deep: "response" holds an object whose "OTTcatalogs"
 * array lists the catalogs.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class OTTResponseCatalogsDto(
    @SerializedName("response") val ottCatalogs: OttCatalogListDto?
) {
    data class OttCatalogListDto(
        @SerializedName("OTTcatalogs") val catalogList: List<OttCatalogDto>?
    )
    /**
     * Maps snake_case catalog keys; absent selectable or selected flags stay null rather than
     * false.
     */
    data class OttCatalogDto(
        @SerializedName("catalog_id") val id: String?,
        @SerializedName("catalog_name") val name: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("selectable") val isSelectable: Boolean?,
        @SerializedName("selected") val isSelected: Boolean?
    )
}
