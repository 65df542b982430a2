/*
 * Search filter with an id, a name and a list of recording rules.
 */
package com.orange.es.wasabi.model

data class WAMQuickSearchFilter(

    override val id: Long,
    override val name: String,
    val recorules: List<Recorule>

) : WAMSearchFilter() {

    /**
     * Sealed, so a when can cover LIVE, VOD and Undefined without an else. Undefined always holds
     * the value "UNDEFINED".
     */
    sealed class Recorule(val value: String) {
        class LIVE(value: String) : Recorule(value)
        class VOD(value: String) : Recorule(value)
        class Undefined : Recorule("UNDEFINED")
    }
}
