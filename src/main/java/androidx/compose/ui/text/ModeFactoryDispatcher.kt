/*
 * Picks one of five bodies by kind. Kind 0 passes a SaverScope and LineHeightStyle.Mode to V, and
 * kind 3 resolves a PreferencesSource from the Koin scope. The remaining kinds construct objects
 * with no arguments and ignore both inputs.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle
import app.catalog.usecase.UserActionUseCase
import app.playback.PlayerInfoFetcher
import app.preferences.usecase.SetPlayVideosWithWifiPreference
import app.settings.profile.OnlyWifiDownloadSaver
import org.koin.core.scope.Scope
import sources.PreferencesSource

// A Compose saver and several Koin factory lambdas merged into one class; [kind] selects the body.
class ModeFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        1 -> OnlyWifiDownloadSaver()
        2 -> UserActionUseCase()
        3 -> SetPlayVideosWithWifiPreference((p1 as Scope).get<PreferencesSource>())
        // Kind 0 is matched after 1 to 3; the order has no effect because the constants are
        // distinct.
        0 -> V(p1 as SaverScope, p2 as LineHeightStyle.Mode)
        else -> PlayerInfoFetcher()
    }
}
