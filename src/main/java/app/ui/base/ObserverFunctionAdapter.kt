/*
 * LiveData Observer that passes each value to a wrapped Kotlin function and takes its identity
 * from that function.
 */
package app.ui.base

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)

    /**
     * Any Observer that is also a FunctionAdapter is equal when its delegate equals this one's,
     * and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return if (other is Observer<*> && other is FunctionAdapter)
            thisFunction == other.functionDelegate else false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
