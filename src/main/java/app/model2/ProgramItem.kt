/*
 * Holds one programme's schedule, channel, rights and display data, all kept private. Callers read
 * it through explicit getters for start and end time, id, channel id, name and image URL, and
 * through three Boolean properties that say whether the programme can be recorded, restarted or
 * watched as catch-up.
 */
package app.model2

class ProgramItem(private val id: String,
                  private val duration: Long?,
                  private val name: String,
                  private val startTime: Long,
                  private val endTime: Long,
                  private val live: Boolean,
                  private val channelId: String,
                  private val startOverEnabled: Boolean,
                  private val catchupEnabled: Boolean,
                  IIDList: String,
                  private val recordable: Boolean,
                  private val restricted: Boolean,
                  private val ageRating: Int,
                  private val imageUrl: String,
                  private val description: String
) {

    fun getStartTime(): Long {
        return startTime
    }

    fun getEndTime(): Long {
        return endTime
    }

    fun getId(): String {
        return id
    }

    fun getChannelId(): String {
        return channelId
    }

    fun getName(): String {
        return name
    }

    fun getImageUrl(): String {
        return imageUrl
    }

    /** What the programme allows, as the live player reads it. */
    val isRecordable: Boolean get() = recordable
    /**
     * The property names differ from the fields behind them: isStartOverAllowed reads
     * startOverEnabled and isCatchupAllowed reads catchupEnabled.
     */
    val isStartOverAllowed: Boolean get() = startOverEnabled
    val isCatchupAllowed: Boolean get() = catchupEnabled
}
