/*
 * Copies a programme with its channelFavorite flag set to the captured value, leaving its other
 * fields unchanged.
 */
package epg.guide

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

class ProgramFlagUpdate(val channelFavorite: Boolean) : (EpgProgramVO) -> EpgProgramVO {
    override fun invoke(it: EpgProgramVO): EpgProgramVO {
        return it.copy(channelFavorite = channelFavorite)
    }
}
