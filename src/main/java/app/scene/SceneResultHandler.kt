/*
 * Maps a fetched WamVps into the scene's movie info for contentId on success, or publishes an
 * ErrorVO on failure. Results that are neither are ignored.
 */
package app.scene

import app.mapper2.ContentMapper
import app.result2.Result2
import app.vo.ErrorVO
import app.wam.video.WamVps

class SceneResultHandler(
    val viewModel: ProgramGuideViewModel,
    val contentId: String
) : (Result2<WamVps>) -> Unit {
    override fun invoke(result: Result2<WamVps>) {
        if (result is Result2.Success) {
            viewModel.reduceState { copy(movieInfo = ContentMapper.toContentDetails(result.value, contentId, null)) }
        } else if (result is Result2.Failure) {
            viewModel.contentSource.value = ErrorVO()
        }
    }
}
