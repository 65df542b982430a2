// Stand-in for the SmartLib SDK's player-state task, which is not in this tree: it ticks the state manager
// on the main looper and comes back while it is the manager's task, every 200 ms (the step tick adds to
// the expected position).
package tv.zenmetor.smartlib.player

class StateTask(private val manager: VOPlayerStateManager) : Runnable {
    override fun run() {
        manager.tick()
        synchronized(manager) {
            if (manager.stateTask === this) {
                manager.handler.postDelayed(this, 200)
            }
        }
    }
}
