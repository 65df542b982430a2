package com.orange.es.repository.datasource.tcs.model

import com.google.gson.annotations.SerializedName

/**
 * Unified Errors.
 *
 * @property codes List of codes that use this universal error.
 * @property data  Items in list contain the different texts of the same universal error.
 */
data class UnifiedErrorsDto(
    @SerializedName("codes") val codes: List<String?>?,
    @SerializedName("data") val data: List<UnifiedErrorDataItemDto?>?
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
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("buttons") val buttons: List<String>?
    )
}
