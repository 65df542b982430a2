package com.orange.es.wasabi.rtv.model

import json.JsonField

/**
 * Unlike its siblings, categoryList has no default, so a "response" field is required.
 */
data class RMGetHouseholdTerminalCategoryList(
    @JsonField("response")
    val categoryList: List<TerminalCategory>,
)
