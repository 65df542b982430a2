package app.slider.data

import app.model2.ProgramItem

/**
 * State model for the SeekBar business logic.
 * Contains progress, secondary progress, visibility, and feature flags.
 */
data class SeekBarState(
    val progress: Float = 0f,
    val secondaryProgress: Float = 0f,
    val isSecondaryThumbVisible: Boolean = false,
    val isSeekingEnabled: Boolean = true,
    val isScrubEnabled: Boolean = true,
    val isScrubbing: Boolean = false,
    val marks: List<Pair<Long, ProgramItem?>> = emptyList(),
    val highlights: List<HighlightMarkVo> = emptyList(),
    val contentStartDate: Long = 0L,
    val contentEndDate: Long = 1L,
    val isTimeLabelVisible: Boolean = true,
    /** The timeline runs (start over): the live screen's progress ticks every second. */
    val isTimelineActive: Boolean = false,
)
