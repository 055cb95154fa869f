package binding

import android.widget.CompoundButton

/** Pushes a switch's new checked state into the bound variable. */
class ValueUpdater(private val onValue: (Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    /**
     * Fires on every change of checked state, including setChecked calls made from code.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onValue(isChecked)
    }
}
