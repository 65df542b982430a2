@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content.details

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of AggregatedContentUseCase.loadAggregatedRecords.
internal class ResumeStateZ(val outer: AggregatedContentUseCase, completion: ContinuationImpl) : ContinuationImpl(completion) {
   /**
    * Holds the resume point; the outer function strips the sign bit and dispatches on the
    * remaining value.
    */
   var label: Int = 0
   var result: Any? = null

   public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
      this.result = `$result`;
      // Sign bit tells the outer function that it is being resumed.
      this.label = this.label or Integer.MIN_VALUE;
      // Null argument is a placeholder; on resume the outer function reads saved state from this
      // object, not its parameters.
      return this.outer.loadAggregatedRecords(null, this);
   }
}
