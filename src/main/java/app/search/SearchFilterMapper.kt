/*
 * Turns each entry of a unified list response into a search filter, keeping the order. Entries
 * whose template is "QuickSearch" become quick filters. Their VOD or LIVE recorules come from
 * extra fields keyed recoruleVod or recoruleLive. All other entries become standard filters that
 * carry only the extra fields keyed criteria. Missing extra fields give an empty list.
 */
package app.search

import app.analytics.wam2.WamUnifiedList
import com.orange.es.wasabi.model.WAMQuickSearchFilter
import com.orange.es.wasabi.model.WAMSearchFilter
import com.orange.es.wasabi.model.WAMStandardSearchFilter

/**
 * id.value must be non-null and numeric, otherwise the call throws a NullPointerException or a
 * NumberFormatException.
 */
fun WamUnifiedList.toSearchFilters(): ArrayList<WAMSearchFilter> =
    this.response.mapTo(ArrayList(this.response.size)) {
        if (it.template == "QuickSearch") {
            WAMQuickSearchFilter(
                it.id.value!!.toLong(),
                it.name.toString(),
                it.extraFields?.filter { item -> item?.key == "recoruleVod" || item?.key == "recoruleLive" }
                    ?.map {
                        // The filter above keeps only two keys, so the else branch always means
                        // recoruleLive. A null value turns into the text "null" through toString.
                        if (it?.key == "recoruleVod") {
                            WAMQuickSearchFilter.Recorule.VOD(it.value.toString())
                        } else {
                            WAMQuickSearchFilter.Recorule.LIVE(it?.value.toString())
                        }
                    }
                    ?: listOf()
            )
        } else {
            WAMStandardSearchFilter(
                it.id.value!!.toLong(),
                it.name.toString(),
                it.extraFields?.filter { item -> item?.key == "criteria" }
                    ?.map {
                        WAMStandardSearchFilter.CriteriaFilter(
                            it?.key.toString(),
                            it?.value.toString()
                        )
                    }
                    ?: listOf()
            )
        }
    }
