/*
 * Mutable holder for a single profile id, which starts as null.
 */
package com.orange.es.wasabi.compass.model

data class CMAddProfile(var profileId: String? = null)
