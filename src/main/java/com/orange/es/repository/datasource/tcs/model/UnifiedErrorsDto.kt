package com.orange.es.repository.datasource.tcs.model

import json.JsonField

/**
 * Unified Errors.
 *
 * @property codes List of codes that use this universal error.
 * @property data  Items in list contain the different texts of the same universal error.
 */
data class UnifiedErrorsDto(
    @JsonField("codes") val codes: List<String?>?,
    @JsonField("data") val data: List<UnifiedErrorDataItemDto?>?
) {
    /**
     * Item inside [UnifiedErrorsDto.data] list.
     *
     * @param code        Unified error code.
     * @param title       Error title.
     * @param description Error description.
     * @param buttons     List of texts for buttons.
     */
    data class UnifiedErrorDataItemDto(
        @JsonField("code") val code: String?,
        @JsonField("title") val title: String?,
        @JsonField("description") val description: String?,
        @JsonField("buttons") val buttons: List<String>?
    )
}
