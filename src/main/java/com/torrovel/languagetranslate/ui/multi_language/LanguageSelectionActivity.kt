package com.torrovel.languagetranslate.ui.multi_language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.language2.LanguageBottomSheetDialogFragment

/**
 * Opens the language picker for the multi-translation screen. The picks live in the
 * activity-scoped LanguageViewModel; when the picker is gone the screen takes them over.
 */
object LanguageSelectionActivity {
    @JvmStatic
    fun launchActivityForResultDialog(fragment: MultipleTranslationFragment) {
        val picker = LanguageBottomSheetDialogFragment()
        // ON_DESTROY comes however the picker closes. isAdded skips the hand-over once the screen
        // itself is gone.
        picker.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && fragment.isAdded) fragment.onLanguagesPicked()
        })
        // The child manager ties the picker to this fragment's lifetime.
        picker.show(fragment.childFragmentManager, "multi_language_picker")
    }
}
