/*
 * Holds the scene's whole screen state as one immutable value that handlers replace through copy.
 * It covers the loading and error flags, the loaded rows, the selected alert, ad slot, show, movie
 * and program, and which selector modal is open.
 */
package app.scene

import androidx.compose.runtime.Immutable
import app.content.model.Section
import app.ui.base.ComposeStableHolder
import app.vps.AdSlot
import app.vps.NewVpsVo
import app.vps.TvShowVO
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.wasabi.rtv.model.ExtendedProgramOnChannel

@Immutable
data class SceneUiState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val entryPoint: String,
    val sceneTitle: String?,
    val isEmptyResultsVisible: Boolean,
    val rows: List<Section>,
    val allRowsHasBeenLoaded: Boolean,
    val selectedAlert: NotifyProgramVO?,
    val selectedVps: AdSlot?,
    val tvShowInfo: TvShowVO?,
    val movieInfo: NewVpsVo?,
    val extendedProgram: ExtendedProgramOnChannel?,
    val showChannelSelectorModal: Boolean,
    val showTeamSelectorModal: Boolean
) : ComposeStableHolder() {
    /**
     * Starting state: not loading, no rows, every flag false and every nullable field null.
     */
    constructor() : this(
        false,
        null,
        "",
        null,
        false,
        emptyList(),
        false,
        null,
        null,
        null,
        null,
        null,
        false,
        false
    )

}
