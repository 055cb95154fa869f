package app.runner

/** The variables of a div card by name; subscribers hear when a variable they watch changes. */
open class VariableStore {
    /** One named variable and its current value. */
    class Variable(private val name: String, value: Any?) {
        private val observers = ArrayList<(Variable) -> Any?>()
        private var value: Any? = value

        fun name(): String = name
        fun getValue(): Any? = value

        fun setValue(newValue: Any?) {
            // Compared with equals, so an equal new value notifies nobody.
            if (newValue == value) return
            value = newValue
            // Iterates over a copy, so observers added during notification hear only later changes
            // and the list isn't modified mid-loop.
            observers.toList().forEach { it(this) }
        }

        internal fun observe(observer: (Variable) -> Any?) = observers.add(observer)
    }

    private val variables = LinkedHashMap<String, Variable>()

    /**
     * A variable with the same name replaces the earlier one; observers of the replaced variable
     * stay on it.
     */
    fun declare(variable: Variable) {
        variables[variable.name()] = variable
    }

    fun findVariable(name: String): Variable? = variables[name]

    fun allVariables(): List<Variable> = variables.values.toList()

    /** Calls [observer] on every change of the named variables; at once too when [invokeNow]. */
    fun subscribe(names: List<String>, observer: (Variable) -> Any?, invokeNow: Boolean) {
        // Unknown names are skipped silently. A name listed twice adds the observer twice, so it
        // fires twice per change.
        for (name in names) {
            val variable = variables[name] ?: continue
            variable.observe(observer)
            if (invokeNow) observer(variable)
        }
    }
}
