package storage

import app.runner.VariableStore
import errors.VariableMonitor

/** Tells the variables panel that a variable of the controller under key changed (kind 10). */
class ObserverLambda(private val kind: Int, private val monitor: VariableMonitor, private val key: String) :
    (VariableStore.Variable) -> Any? {
    override fun invoke(variable: VariableStore.Variable): Any? {
        // Keyed by controller key and variable name, so a newer value replaces the older one.
        monitor.variables[key to variable.name()] = variable
        monitor.notifyChanged()
        return Unit
    }
}
