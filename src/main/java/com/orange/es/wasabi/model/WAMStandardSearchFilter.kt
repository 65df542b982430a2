package com.orange.es.wasabi.model

/**
 * A search filter that lists contents by criteria: each criteria entry of the filter's extra
 * fields, as key and value.
 */
data class WAMStandardSearchFilter(
    override val id: Long,
    override val name: String,
    val criteriaFilter: List<CriteriaFilter>
) : WAMSearchFilter() {

    data class CriteriaFilter(val key: String, val value: String)
}
