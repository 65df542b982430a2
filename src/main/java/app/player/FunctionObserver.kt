/*
 * Adapts a one-argument function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package app.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        val isFunctionAdapter = other is FunctionAdapter
        // Only objects that are both Observer and FunctionAdapter can be equal; anything else
        // gives false.
        return if (isObserver && isFunctionAdapter) {
            functionDelegate == (other as FunctionAdapter).functionDelegate
        }
        else {
            false
        }

    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
