package app.settings.dialogs

import app.databinding.ThemeDialogBinding

/** A tap on a theme option (0/1 system, 2/3 light, 4/5 dark: its check or its label) selects only that option. */
class ThemeOptionAction(val binding: ThemeDialogBinding, val kind: Int) : () -> Unit {
    override fun invoke() {
        // The check and the label share one option: kinds 2 and 3 both give 1 (light), and any
        // kind from 4 up gives dark.
        val option = kind / 2
        binding.systemThemeCheck.isSelected = option == 0
        binding.lightThemeCheck.isSelected = option == 1
        binding.darkThemeCheck.isSelected = option >= 2
    }
}
