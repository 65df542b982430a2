/*
 * Like WAMVariables without deepLinks, but tileLimit and limit are typed as Int.
 */
package com.orange.es.wasabi.model

data class WAMVariablesIntent(
    val groupLimit: Int? = null,
    val tileLimit: Int ? = null,
    val query: String ? = null,
    val limit: Int ? = null,
    val voice: Boolean? = null
)
