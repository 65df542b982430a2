/*
 * Defines the closed set of action values that callers can send for scene and program work:
 * loading scene rows, choosing filters, fetching movie or series details, favorites, alerts,
 * recordings, video orders and selector modals. Each subclass only carries data and does no work,
 * and because the class is sealed, a `when` over it can cover every case without an else branch.
 */
package app.scene

import app.ui.base.ComposeStableMarker

sealed class ProgramAction: ComposeStableMarker() {
    /**
     * Both filters are nullable, so either one can be left out while the refresh flag is still
     * set.
     */
    data class GetSceneRows(val sceneId: String, val filterByDay: String?, val filterByChannel: String?, val refresh: Boolean): ProgramAction()
    data class SelectFilter(val id: String, val rowId: String): ProgramAction()
    data class GetMovieInfo(val externalId: String): ProgramAction()
    data class GetSeriesInfo(val id: String): ProgramAction()
    /**
     * isSeries defaults to false, so a call that passes only id and remove builds the non-series
     * form.
     */
    data class AddToFavorite(val id: String, val remove: Boolean, val isSeries: Boolean = false): ProgramAction()
    data class CreateAlert(
        val programId: String,
        val channelId: String,
        val title: String?,
        val imageUrl: String?,
        val startDate: Long,
        val endDate: Long
    ) : ProgramAction()

    /**
     * Carries the same fields as CreateAlert except endDate.
     */
    data class DeleteAlert(
        val programId: String,
        val channelId: String,
        val title: String?,
        val imageUrl: String?,
        val startDate: Long
    ) : ProgramAction()
    data class HandleRecording(
        val programId: String,
        val channelId: String,
        val remove: Boolean,
        val startDate: Long,
        val endDate: Long
    ) : ProgramAction()
    data class GetExtendedProgram(val programExternalId: String, val channelId: String) : ProgramAction()
    class OrderVideo : ProgramAction() {
        /**
         * Any two OrderVideo instances compare equal, even when they are separate objects.
         */
        override fun equals(other: Any?): Boolean = this === other || other is OrderVideo

        // vps is always null here, so hashing it fails
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "OrderVideo(vps=null, orderWithPrepaid=false)"
    }
    class PreOrderVideo : ProgramAction() {
        /**
         * Any two PreOrderVideo instances compare equal, the same as OrderVideo.
         */
        override fun equals(other: Any?): Boolean = this === other || other is PreOrderVideo

        // vps is always null here, so hashing it fails
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "PreOrderVideo(vps=null)"
    }
    /**
     * Each data object is a single instance with generated equality and toString, so it can be
     * matched by identity.
     */
    data object ShowChannelSelectorModal : ProgramAction()
    data object HideChannelSelectorModal : ProgramAction()
    data object ShowTeamSelectorModal : ProgramAction()
    data object HideTeamSelectorModal : ProgramAction()
    data object OnTeamSelected : ProgramAction()
    /**
     * Every field defaults to null, so SelectU7dFilter() with no arguments is valid.
     */
    data class SelectU7dFilter(val filterByChannel: String? = null,
                               val filterByDay: String? = null,
                               val dayName: String? = null,
                               val channelName: String? = null,
                               val channelLogo: String? = null): ProgramAction()
}
