/*
 * Immutable bouquet record where every field has a default: id falls back to -1 and
 * responseElementType to Bouquet.
 */
package com.orange.es.wasabi.rtv.model

data class Bouquet(
        val defaultPackageId: Long = 0,
        val externalId: String = "",
        val extrafields: List<Extrafield> = emptyList(),
        val id: Long = -1,
        val name: String = "",
        val providerName: String = "",
        val responseElementType: String = "Bouquet"
)
