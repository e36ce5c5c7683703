/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and passes each changed value
 * straight to it. Equality and hashing use the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package com.ixritix.ps.fragment

internal class GameTeamRecordFragmentObserverAdapter(private val function: kotlin.Function1<Any?, kotlin.Unit>) : androidx.lifecycle.Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(p0: kotlin.Any?): kotlin.Unit {
        return function.invoke(p0)
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter)
            return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): kotlin.Int {
        return this.functionDelegate.hashCode()
    }
}
