/*
 * Fetches one content item: perform passes the params' contentId and viewSource to the repository
 * held by the given ContentDetailUseCase and returns its Result2 unchanged.
 */
package app.content.details

import app.result2.Result2
import app.async.UseCase
import app.content.ActionItem
import app.content.ViewSource
import app.recordings.ContentDetailUseCase

class GetContentUseCase(val useCase: ContentDetailUseCase) : UseCase<GetContentUseCase.GetContentParams, ActionItem>() {
   override suspend fun perform(params: GetContentUseCase.GetContentParams): Result2<ActionItem> {
      return this.useCase.repository.getContent(params.contentId, params.viewSource);
   }

   class GetContentParams(val contentId: String, val viewSource: ViewSource)
}
