package app.content.model

/**
 * An action on a whole row from its header icons: see all of it, leave the EPG playback back
 * handling alone, or delete the (editable) row.
 */
sealed class RowActionVO {
    class SeeAllAction(val row: NavigationRowVO) : RowActionVO()

    class AvoidBackEpgPlaybackAction(val avoidBack: Boolean) : RowActionVO()

    class DeleteRow(val row: NavigationRowVO) : RowActionVO()
}
