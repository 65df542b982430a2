package app.player

import app.navigation.setVisible

/** Shows the live button again once the start over delay after the programme start has run out. */
class LiveButtonTask(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.views().playButton.setVisible(true)
    }
}
