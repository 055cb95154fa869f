package errors

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * The details panel of the error overlay: the messages and the card's variables; onClose and
 * onCopy are run by its two buttons.
 */
class ErrorDetailsView(
    context: Context,
    @JvmField val config: Any?,
    private val onClose: () -> Unit,
    private val onCopy: () -> Unit
) : LinearLayout(context) {
    @JvmField
    val messageView = AppCompatTextView(context)

    @JvmField
    val variablesView = VariableMonitor(context)

    /**
     * Children are added in order: close, copy, messages, then variables.
     */
    init {
        orientation = VERTICAL
        addView(AppCompatTextView(context).apply {
            text = "\u2715"
            // The buttons only call the lambdas given at construction, so the overlay logic stays
            // outside this view.
            setOnClickListener { onClose() }
        })
        addView(AppCompatTextView(context).apply {
            text = "Copy"
            setOnClickListener { onCopy() }
        })
        addView(messageView)
        addView(variablesView)
    }
}
