/*
 * Produces a value chosen by mode for the translation fragment. Mode 0 dismisses its dialog and
 * returns Unit, mode 1 inflates a FloatingActivityBinding, and any other mode builds a new Dialog
 * on the host activity with a fixed theme resource.
 */
package app.speech2

import android.app.Dialog
import app.databinding.FloatingActivityBinding

internal class LazyDialogProvider(
    private val fragment: TranslationFragment,
    private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> {
            fragment.dialog.dismiss()
        }
        1 -> {
            FloatingActivityBinding.inflate(fragment.layoutInflater)
        }
        else -> {
            Dialog(fragment.requireActivity(), 2132017448)
        }
    }
}
