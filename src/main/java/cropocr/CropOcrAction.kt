package cropocr

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.language.LanguageSelectionDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment

/**
 * The crop screen's buttons by kind: 0 opens the original/translation list, 1 is back, 2 opens
 * premium, 3 and 4 pick the target and source language, 5 closes the result and returns to the
 * camera; any other kind closes the loading dialog once a result has arrived.
 */
class CropOcrAction(private val fragment: CropOcrFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // With no results yet, the list screen doesn't open.
            0 -> if (fragment.ocrViewModel.contrastList.isNotEmpty()) fragment.findNavController().navigate(R.id.contrastFragment)
            1 -> fragment.findNavController().popBackStack()
            2 -> fragment.findNavController().navigate(R.id.premiumFragment)
            3, 4 -> {
                val dialog = LanguageSelectionDialog()
                // Kind 3 asks for the output (target) language and 4 for the input (source).
                dialog.arguments = Bundle().apply { putString("lang_type", if (kind == 3) "output" else "input") }
                // The child manager ties the dialog to this fragment's lifecycle.
                dialog.show(fragment.childFragmentManager, "newLanguageSelectionDialogFragment")
            }
            // Closing the result goes through the fragment's helper, which dismisses and then
            // navigates.
            5 -> CropOcrFragment.dismissAndNavigate(fragment)
            else -> fragment.loadingDialog?.dismiss()
        }
    }
}
