package app.contentdetail.viewmodel

import androidx.navigation.compose.a_2
import app.wam.aggregated.WamAggregatedContent
import kotlinx.coroutines.CoroutineScope
import app.drm.PlaybackHelper
import app.result2.Result2

/**
 * Runs as a suspend lambda over a scope and only dispatches when the content result succeeded; a
 * failed result does nothing.
 */
class ProfileCheckLambda(
    private val viewModel: ContentDetailViewModel,
    private val content: Result2<WamAggregatedContent>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val profile = viewModel.getProfileAsync().await()
        // A null profile counts as not a kids profile.
        val isKidsProfile = profile?.let { PlaybackHelper.isKidsProfile(it) } == true
        when (content) {
            is Result2.Success -> {
                viewModel.dispatchAction(a_2(viewModel, content.value, isKidsProfile))
            }

            is Result2.Failure -> {

            }
        }
    }
}
