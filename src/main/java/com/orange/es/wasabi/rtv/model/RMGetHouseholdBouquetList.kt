package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Bouquets come from the "response" key; when the key is missing the list is empty.
 */
data class RMGetHouseholdBouquetList(
        @JsonField("response")
        val bouquets: List<Bouquet> = emptyList()
)
