/*
 * Function object that, when called with an IOException, sets hasIoError on the target screen.
 */
package app.errors

import java.io.IOException

class ErrorFlagSetter(private val target: ContentRowScreen) : (IOException) -> Unit {
    override fun invoke(e: IOException) {
        target.hasIoError = true
    }
}
