/*
 * Wraps a one-argument function as a LiveData Observer that passes each value to it. Equality and
 * hash code come from the wrapped function, so two adapters around the same function count as the
 * same observer.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) { function(value) }
        override fun equals(other: Any?): Boolean = (other is Observer<*>) && (other is FunctionAdapter) &&
						        (this.getFunctionDelegate() == other.getFunctionDelegate())
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
        override fun getFunctionDelegate(): Function<*> = function
}
