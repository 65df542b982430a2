/*
 * One package entry; all fields nullable, defaulting to empty or zero.
 */
package com.orange.es.wasabi.rtv.model

data class RMPackage(

    val responseElementType: String? = "",
    val price: Float? = 0f,
    val name: String? = "",
    val externalId: String? = "",
    val id: Long? = 0L
)
