package player

import androidx.fragment.app.FragmentActivity

/** The player activity on screen, as the process-wide state keeps it (AppState.sessionStore). */
class PlayerActivityListener(val activity: FragmentActivity)
