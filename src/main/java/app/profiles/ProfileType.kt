/*
 * Serializable settings for one profile type, read through ProfileTypes by type name; every field
 * may be null.
 */
package app.profiles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below, not the Kotlin class name, identifies this type when serialized.
 */
@Serializable
@SerialName("com.orange.es.domain.model.tcs.profile.WamProfileConfigType")
data class ProfileType(
    val maxPrLevel: Int?,
    val filterNotRatedContent: Boolean?,
    val vodGenres: List<String>?,
    val channelGenres: List<String>?,
    val filterObviZa: Boolean?
)
