package app.viewmodel

import androidx.compose.runtime.Immutable

import app.channels.ui.ChannelItemVO
import app.ui.base.ComposeStableHolder

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

/**
 * State shown by EPG screen.
 */
@Immutable
data class EpgUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val channels: List<ChannelItemVO>? = null,
    val channelCategories: List<EpgCategoryVo>? = null,
    val days: List<DayItemVo>? = null,
    val showDaysModal: Boolean = false,
    val showPISModal: Boolean = false,
    val programSelected: EpgProgramVO? = null,
    val isCreatingRecord: Boolean? = null,
    val recordError: String? = null
) : ComposeStableHolder()
