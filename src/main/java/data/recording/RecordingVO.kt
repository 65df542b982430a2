package data.recording

/**
 * The fields callers read are public, and resumePosition is mutable. Equality covers every field.
 */
data class RecordingVO(
// region VARIABLES
    private val id: Long,
    val externalChannelId: String,
    val channelId: String,
    val name: String,
    val startDate: Long,
    val endDate: Long,
    private val prLevel: Int,
    val programId: String,
    var resumePosition: Long,
    val imageUrl: String,
    val isSeasonRecording: Boolean,
    val seriesId: String?,
    // endregion
) {
    val recordingId: Long
        get() = id
}
