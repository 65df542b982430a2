/*
 * Gson maps the "response" array onto the household's bouquet list.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetHouseholdBouquetList(
        @SerializedName("response")
        val bouquets: List<Bouquet> = emptyList()
)
