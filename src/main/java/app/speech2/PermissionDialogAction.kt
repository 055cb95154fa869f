/*
 * Handles a button of a microphone permission dialog. Modes 1 and 2 open the alternative access
 * dialog and then dismiss this one; mode 0 and every other mode dismiss it and ask the system for
 * RECORD_AUDIO.
 */
package app.speech2

import android.Manifest
import android.app.AlertDialog

internal class PermissionDialogAction(
    private val fragment: TranslationFragment,
    private val dialog: AlertDialog,
    private val mode: Int
) : Function0<Unit> {

    /**
     * Same as the primary constructor, with the first two arguments in the other order.
     */
    constructor(dialog: AlertDialog, fragment: TranslationFragment, mode: Int) : this(fragment, dialog, mode)

    override fun invoke() {
        when (mode) {
            0 -> {
                dialog.dismiss()
                // Request code 0 identifies this request when the fragment receives the permission
                // result.
                fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            }
            1 -> {
                fragment.showAccessPermissionDialogAlt()
                dialog.dismiss()
            }
            2 -> {
                fragment.showAccessPermissionDialogAlt()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0)
            }
        }
    }
}
