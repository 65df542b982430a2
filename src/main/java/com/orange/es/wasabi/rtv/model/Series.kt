package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * The series a program or video belongs to.
 */
@Serializable
data class Series(val name: String? = null, val seasonName: String? = null)
