/*
 * Keeps the progress of loadAggregatedTiles while it is suspended. It holds a list, its iterator
 * and the current WamAggregatedItem, so iteration can continue after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content.details

import app.wam.aggregated.WamAggregatedItem
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of AggregatedContentUseCase.loadAggregatedTiles.
internal class ResumeStateX(val outer2: AggregatedContentUseCase, completion: ContinuationImpl) : ContinuationImpl(completion) {
   var label: Int = 0
   var result: Any? = null
   var outer: AggregatedContentUseCase? = null
   var list: List<*>? = null
   var iterator: Iterator<*>? = null
   var item: WamAggregatedItem? = null
   var instance: AggregatedContentUseCase? = null

   public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
      this.result = `$result`;
      // Sign bit tells the outer function that it is being resumed.
      this.label = this.label or Integer.MIN_VALUE;
      // Resumes by calling loadAggregatedTiles on outer2, not on the nullable outer field, with
      // null for its first argument.
      return this.outer2.loadAggregatedTiles(null, this);
   }
}
