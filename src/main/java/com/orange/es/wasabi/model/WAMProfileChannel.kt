/*
 * Holds a channel's name and two identifiers, all nullable.
 */
package com.orange.es.wasabi.model

data class WAMProfileChannel(val name: String?, val externalId: String?, val id: String?)
