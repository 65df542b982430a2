/*
 * Holds one mutable cookie string, which is null until it is assigned.
 */
package com.orange.es.wasabi.compass.model

data class CMLogin(
    var cookie: String? = null
)
