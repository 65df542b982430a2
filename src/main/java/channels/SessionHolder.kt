package channels

import android.app.Activity

/**
 * The running session of the main screen: BaseActivity stamps its expiry when an activity stops
 * and sends the user back to the splash when it resumes after that time.
 */
object SessionHolder {
    var session: Session? = null

    /** timeout in milliseconds; null takes BaseActivity's default of six hours. */
    class Session(val activity: Activity, val timeout: Long? = null) {
        var expiresAt: Long = 0L
    }
}
