package app.player

/** The timeline's one-second tick: the live screen refreshes it, which schedules the next tick. */
class TimelineTask(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.startTimelineUpdates()
    }
}
