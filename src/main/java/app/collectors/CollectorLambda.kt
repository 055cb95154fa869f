/*
 * Renders each emitted dictionary ui state on the screen's binding, then fetches the word's
 * translation in a coroutine tied to the view's lifecycle.
 */
package app.collectors

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dictionary2.DictionaryFragmentUiState
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector of the new dictionary screen's ui state (the only kind built, 12): the spinner while
 * loading, the looked-up word with its translation into the output language, or the lookup's
 * message.
 */
class CollectorLambda(private val fragment: NewDictionaryFragment, private val kind: Int) :
    FlowCollector<DictionaryFragmentUiState> {
    override suspend fun emit(value: DictionaryFragmentUiState) {
        // No binding means the view is gone, so the state is dropped.
        val binding = fragment.getBinding() ?: return
        if (value.isLoading) binding.progressIndicator.show()
        val details = value.wordDetails
        // Details show only once loading has ended and no message is set.
        if (details != null && !value.isLoading && value.userMessage == null) {
            fragment.showWordDetails(details)
            // Clears the previous translation while the new one is fetched.
            binding.tvWordTranslation.text = null
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // The binding is read again after the wait because the view may have been
                // destroyed meanwhile.
                val translation = fragment.translateWordAwait(details.word, LanguageConfig.spanishFallback.id)
                fragment.getBinding()?.tvWordTranslation?.text = translation
            }
        }
        // A message hides the spinner and details, shows the placeholder and toasts the message.
        value.userMessage?.let { message ->
            binding.progressIndicator.hide()
            binding.wordDetailsContainer.visibility = View.GONE
            binding.viewGroupPlaceholder.visibility = View.VISIBLE
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }
}
