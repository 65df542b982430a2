/*
 * Wraps terminal categories read from the JSON "response" field, with no default given.
 */
package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

data class RMGetHouseholdTerminalCategoryList(
    @SerializedName("response")
    val categoryList: List<TerminalCategory>,
)
