/*
 * Pairs one channel's title and logo with its EPG broadcasts.
 */
package app.vps

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

data class PISChannelRowVO(
    val title: String,
    val channelLogo: String,
    val broadcasts: List<EpgProgramVO>
)
