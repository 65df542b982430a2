/*
 * Base type for search filters; each subclass must supply a numeric id and a non-null name.
 */
package com.orange.es.wasabi.model

abstract class WAMSearchFilter {
    abstract val id: Long
    abstract val name: String
}
