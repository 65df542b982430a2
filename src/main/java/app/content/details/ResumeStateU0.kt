/*
 * Keeps the progress of getRecommendations while it is suspended. label marks where to continue,
 * result holds the value it is resumed with, and the other fields keep the values it still needs
 * afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content.details

import app.usecase.VideoRecommendationUseCase
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of ContentDetailsLogic.getRecommendations.
internal class ResumeStateU0(val outer: ContentDetailsLogic, completion: ContinuationImpl) : ContinuationImpl(completion) {
   var label: Int = 0
   var result: Any? = null
   var flow: VideoRecommendationUseCase? = null
   var subtitle: String? = null
   var title: String? = null
   var number: Int? = null
   var contentId: String? = null

   public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
      this.result = `$result`;
      // Sign bit tells the outer function that it is being resumed.
      this.label = this.label or Integer.MIN_VALUE;
      // Re-enters getRecommendations with null for its first argument and this object as the
      // continuation.
      return this.outer.getRecommendations(null, this);
   }
}
