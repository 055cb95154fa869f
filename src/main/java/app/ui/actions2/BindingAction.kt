package app.ui.actions2

import android.view.View
import app.databinding.TranslatorBinding
import app.home.HomeViewAction
import com.torrovel.languagetranslate.ui.home.HomeFragment

/**
 * Case 20: the older home screen's "detected language" label was tapped: the detected language
 * (HomeFragment.pendingCount) becomes the source, and the input is translated again from it.
 */
class BindingAction(private val caseIndex: Int, private val firstArg: Any?, private val secondArg: Any?) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            20 -> {
                val fragment = firstArg as HomeFragment
                val binding = secondArg as TranslatorBinding
                fragment.getPreferences().setInputLanguage(fragment.pendingCount)
                HomeViewAction.showLanguages(fragment, binding)
                binding.autoDetectLangTv.visibility = View.GONE
                binding.inputText.setText(binding.inputText.text)
            }
        }
    }
}
