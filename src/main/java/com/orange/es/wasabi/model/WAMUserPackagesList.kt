/*
 * Wraps a list of user packages; the list defaults to null, not empty.
 */
package com.orange.es.wasabi.model

data class WAMUserPackagesList(
    val userPackageList : List<WAMUserPackage> ?= null
)
