/*
 * Names the two status outcomes for a terminal category list request.
 */
package com.orange.es.wasabi.rtv.model

enum class RMGetHouseholdTerminalCategoryListStatusCode {
    STATUS_UNDEFINED, STATUS_SUCCESS
}
