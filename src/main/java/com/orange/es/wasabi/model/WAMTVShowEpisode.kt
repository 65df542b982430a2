/*
 * Holds one TV show episode's catalogue, pricing, playback and channel data, plus two observable
 * fields for data binding. Every constructor parameter except isOtt has a default, so callers pass
 * isOtt and only the fields they know.
 */
package com.orange.es.wasabi.model

import androidx.databinding.Bindable
import com.orange.es.wasabi.model.common.EpisodeModel
import com.orange.es.wasabi.rtv.model.AssetChapter
import com.orange.es.wasabi.rtv.model.SecurityGroup
import com.orange.es.wasabi.util.bindable

/**
 * Only constructor properties enter the generated equals, hashCode, toString and copy, so its var
 * fields count toward equality.
 */
data class WAMTVShowEpisode(
    val categories: List<String> = emptyList(),
    val contentProvider: String = "",
    override val description: String = "",
    var definition: String = "",
    val discountId: String? = "",
    val duration: Long = 0,
    val externalId: String = "",
    override val image: String = "",
    override val imageAR: Float = 1.7f,
    override val name: String = "",
    val assetExternalId: String = "",
    val number: Int = 0,
    val pricingMatrixId: Long? = 0,
    val prLevel: Int = 0,
    val promoScreenId: String = "",
    val seasonExternalId: String = "",
    val seasonName: String = "",
    val seasonNumber: Int = 0,
    val seriesExternalId: String = "",
    val seriesName: String = "",
    val services: List<String>? = null,
    val securityGroups: List<SecurityGroup>? = emptyList(),
    var isSubscribed: Boolean = false,
    var ticket: WAMVideoTicket? = null,
    val warningScreenId: String = "",
    val externalChannelId: String? = null,
    val programId: String? = null,
    val year: String? = "",
    var languages: List<String>? = null,
    var subtitles: List<String>? = null,
    val serviceIBY: String? = null,
    val hasPreRoll: Boolean = false,
    var chapters: List<AssetChapter> = mutableListOf(),
    val preRollAdName: String? = null,
    val windowStart: Long? = null,
    val windowEnd: Long? = null,
    var channelLogo: String? = null,
    var channelName: String? = null,
    val actors: List<String>? = null,
    val directors: List<String>? = null,
    val download: Boolean? = null,
    val pricingId: Long? = null,
    val pricingType: String? = null,
    val isOtt: Boolean
) : EpisodeModel() {

    // Declared in the body, so copy() does not carry it over and the copy restarts from the 0L
    // given to the delegate; @get:Bindable puts the annotation on the getter for data binding.
    @get:Bindable
    var resumePosition by bindable(0L)

    // Like resumePosition, it is left out of equality, so two episodes that differ only in rating
    // compare equal; the delegate starts it at 3.
    @get:Bindable
    var rating by bindable(3)
}
