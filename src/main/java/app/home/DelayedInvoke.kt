/*
 * Waits delayMillis, then passes program to action only if the app process is at least STARTED, so
 * the call is dropped while backgrounded.
 */
package app.home

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

suspend fun delayedInvoke(
    delayMillis: Long,
    viewModel: HomeViewModel,
    action: (EpgProgramVO?) -> Unit,
    program: EpgProgramVO?
) {
    kotlinx.coroutines.delay(delayMillis)
    val lifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle
    if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
        action.invoke(program)
    }
}
