package conversation

import app.databinding.DialogEditNameBinding

/** Clears the name field of the rename dialog. */
class ClearTextLambda(private val binding: DialogEditNameBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Clears the editable in place, so the field keeps its cursor and listeners.
        binding.inputTextField.text.clear()
    }
}
