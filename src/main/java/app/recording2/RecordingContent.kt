/*
 * Fetches a recording's content as an action item from the content-detail use case's repository.
 */
package app.recording2

import app.async.UseCase
import app.content.ActionItem
import app.content.ViewSource
import app.recordings.ContentDetailUseCase
import app.result2.Result2

class RecordingContent(
    private val getWatchingContentBusinessLogic: ContentDetailUseCase
) : UseCase<RecordingContent.Input, ActionItem>() {

    /**
     * The request is tagged with ViewSource.RECORDINGS so the repository knows which view it
     * serves.
     */
    override suspend fun perform(input: Input): Result2<ActionItem> = getWatchingContentBusinessLogic.repository.getContent(input.idRecording, ViewSource.RECORDINGS)

    class Input(val idRecording: String)
}
