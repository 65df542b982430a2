package data.recording

/**
 * All fields are private. Only the fields with getters below can be read from outside, and
 * resumePosition is mutable but has no setter here. Equality still covers every field.
 */
data class RecordingVO(
// region VARIABLES
    private val id: Long,
    private val externalChannelId: String,
    private val channelId: String,
    private val name: String,
    private val startDate: Long,
    private val endDate: Long,
    private val prLevel: Int,
    private val programId: String,
    private var resumePosition: Long,
    private val imageUrl: String,
    private val isSeasonRecording: Boolean,
    private val seriesId: String?,
    // endregion
) {
    fun getEndDate(): Long {
        return endDate
    }

    fun getExternalChannelId(): String {
        return externalChannelId
    }

    fun getRecordingId(): Long {
        return id
    }

    fun getImageUrl(): String {
        return imageUrl
    }

    fun getName(): String {
        return name
    }

    fun getProgramId(): String {
        return programId
    }

    fun getResumePosition(): Long {
        return resumePosition
    }

    fun getStartDate(): Long {
        return startDate
    }
}
