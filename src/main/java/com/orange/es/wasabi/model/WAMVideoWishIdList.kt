package com.orange.es.wasabi.model

/**
 * Data class wrapping a wish's external content and series IDs
 *
 * @property externalContentId external content ID
 * @property externalSeriesId external series ID
 */

    data class WAMVideoWishIdList(
        val externalContentId: String = "",
        val externalSeriesId: String = ""
    )
