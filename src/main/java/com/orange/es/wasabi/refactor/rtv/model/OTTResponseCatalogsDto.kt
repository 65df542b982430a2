package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Catalogs sit two levels deep, under "response" then "OTTcatalogs"; either level may be null.
 */
data class OTTResponseCatalogsDto(
    @JsonField("response") val ottCatalogs: OttCatalogListDto?
) {
    data class OttCatalogListDto(
        @JsonField("OTTcatalogs") val catalogList: List<OttCatalogDto>?
    )
    /**
     * Selection flags are nullable Booleans; absent differs from false.
     */
    data class OttCatalogDto(
        @JsonField("catalog_id") val id: String?,
        @JsonField("catalog_name") val name: String?,
        @JsonField("image") val image: String?,
        @JsonField("selectable") val isSelectable: Boolean?,
        @JsonField("selected") val isSelected: Boolean?
    )
}
