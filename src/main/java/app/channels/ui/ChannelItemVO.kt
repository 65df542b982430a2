/*
 * Holds one channel's display data for the channel lists: its identity, number, logo URL, status
 * flags, and optional programme guide and category.
 */
package app.channels.ui

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import ui.ChannelFlag

data class ChannelItemVO(
    val id: String?,
    val channelName: String?,
    val channelNumber: Int?,
    val imageUrl: String?,
    val properties: List<ChannelFlag>,
    val programs: List<EpgProgramVO>?,
    val category: String?
) {
    /**
     * Builds a channel entry without guide data, leaving programs and category null. Unlike the
     * primary constructor, channelNumber comes first here.
     */
    constructor(
        channelNumber: Int?,
        id: String?,
        channelName: String?,
        imageUrl: String?,
        properties: List<ChannelFlag>
    ) : this(id = id, channelName = channelName, channelNumber = channelNumber, imageUrl = imageUrl, properties = properties, programs = null, category = null)
}
