/*
 * Keeps the progress of isHouseholdSubscribed while it is suspended. It saves the title and both
 * flags alongside label and result, so they are still available after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.content.details

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of ContentDetailsLogic.isHouseholdSubscribed.
internal class ResumeStateZ0(val outer2: ContentDetailsLogic, completion: ContinuationImpl) : ContinuationImpl(completion) {
   var label: Int = 0
   var result: Any? = null
   var outer: ContentDetailsLogic? = null
   var title: String? = null
   var onlySubscribed: Boolean = false
   var ignoreCustomerProvider: Boolean = false

   public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
      this.result = `$result`;
      // Sign bit tells the outer function that it is being resumed.
      this.label = this.label or Integer.MIN_VALUE;
      // The false, null and false arguments fill the regular parameters, and the call runs on
      // outer2 with this object as the continuation.
      return this.outer2.isHouseholdSubscribed(false, null, false, this);
   }
}
