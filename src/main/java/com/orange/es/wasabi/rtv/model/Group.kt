/*
 * Plain holder of a group's external id and type, with no serialization annotations.
 */
package com.orange.es.wasabi.rtv.model

class Group(val externalId: String? = "",
            val responseElementType: String? = "Group",
            val type: String? = "")
