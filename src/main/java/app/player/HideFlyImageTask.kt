package app.player

import app.navigation.setVisible

/** Hides the channel logo shown with the controls. */
class HideFlyImageTask(private val fragment: LiveFragment) : Runnable {
    override fun run() {
        fragment.views().thumbnail.setVisible(false)
    }
}
