/*
 * A text view that renders the collected variables, one per line, only when notifyChanged is
 * called; changing the maps alone does not redraw it.
 */
package errors

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.runner.VariableStore

/** Lists the variables of a div card's controllers as "key/name = value" lines. */
class VariableMonitor(context: Context) : AppCompatTextView(context) {
    @JvmField
    var controllers: Map<String, VariableStore> = emptyMap()

    @JvmField
    val variables = LinkedHashMap<Pair<String, String>, VariableStore.Variable>()

    fun notifyChanged() {
        // A key whose first part is empty prints with no slash, so ("", "x") holding 1 shows as "x
        // = 1".
        text = variables.entries.joinToString("\n") { (key, variable) ->
            val prefix = if (key.first.isEmpty()) "" else key.first + "/"
            "$prefix${key.second} = ${variable.getValue()}"
        }
    }
}
