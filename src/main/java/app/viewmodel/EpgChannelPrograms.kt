package app.viewmodel

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

import java.util.ArrayList

/**
 * Programs of one channel in one category.
 */
class EpgChannelPrograms(
    val channelId: String,
    val category: String,
    val programList: ArrayList<EpgProgramVO>
)
