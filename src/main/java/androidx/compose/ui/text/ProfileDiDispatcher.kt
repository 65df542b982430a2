/*
 * Selects one of seven bodies by kind. Kinds 1 to 4 and the else branch build objects from a Koin
 * Scope given as the first argument, and kind 0 passes a SaverScope and Offset to K. Kind 5
 * returns the id of the ProfileVO given as the second argument and ignores the first.
 */
package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import app.recordings.ContentListUseCase
import app.subscription.OttLookupUseCase
import app.usecases.SetLockExitKidsProfileUseCase
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.repository.di.createVideoTicketRepository
import com.orange.es.wasabi.refactor.notification.di.createNotificationsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.downloads.WifiSettingsProvider

// A Compose saver, Koin factory lambdas and a profile key lambda merged into one class; [kind] selects the body.
class ProfileDiDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        4 -> SetLockExitKidsProfileUseCase((p1 as Scope).get<OttLookupUseCase>())
        0 -> K(p1 as SaverScope, p2 as Offset)
        1 -> WifiSettingsProvider((p1 as Scope).get())
        2 -> createNotificationsDataSource((p1 as Scope), (p2 as ParametersHolder))
        3 -> ContentListUseCase((p1 as Scope).get())
        // Kind 5 never reads the first argument. Kinds outside 0 to 5 fall through to the video
        // ticket repository creator.
        5 -> (p2 as ProfileVO).id
        else -> createVideoTicketRepository((p1 as Scope), (p2 as ParametersHolder))
    }
}
