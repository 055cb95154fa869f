/*
 * Runs one of three dictionary-screen actions on the fragment, chosen by kind: 0 clears the input,
 * 1 looks up the query, and any other value pops the back stack. For kind 1, an "en" source pair
 * goes straight to searchWord. Any other source language goes to the word-lookup view model for
 * translation into English, and only when the fragment has an activity and a binding and the
 * network is up.
 */
package app.dictionary2

import app.floating.handlers.AppUtils
import app.ui.actions.PhraseClickListener
import utils.ActivityUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.dictionary.NewDictionaryFragment
import java.util.Locale

class DictionaryActionLambda(private val fragment: NewDictionaryFragment, private val kind:Int): () -> Unit{



    override fun invoke() {

        when(kind){
            0 ->{
                val fragment = fragment
                fragment.clearInput()
            }

            1 ->{
                val fragment = fragment

                // The "en" path uses the raw trimmed field text, with no network check and no
                // lowercasing.
                if (fragment.getLanguagePair().getCode() == "en") {

                    val query = fragment.getBinding()?.queryField?.text.toString().trim()
                    fragment.searchWord(query)
                } else {
                    fragment.let {

                        val activity = it.activity
                        val binding = it.getBinding()
                        // Returning from let only ends this block, so a detached fragment or
                        // destroyed view makes the action do nothing.
                        if (activity == null || binding == null) {
                            return@let
                        }

                        if (!ActivityUtils.isNetworkAvailable(activity)) {
                            val message = it.getString(R.string.please_check_internet)
                            it.showMessage(message)
                            return@let
                        }

                        val targetLanguage = "en"

                        binding.progressIndicator.hide()

                        val viewModel = fragment.wordLookupViewModel.value
                        // Lowercasing with Locale.ROOT keeps the query independent of the device
                        // locale before the fragment normalizes it.
                        val rawQuery = AppUtils.getTrimmedEditText(binding.queryField)
                            .lowercase(Locale.ROOT)
                        val query = it.normalizeQuery(rawQuery)

                        viewModel.translate(
                            query,
                            fragment.getLanguagePair().getCode(),
                            targetLanguage,
                            PhraseClickListener(18, fragment, binding)
                        )

                    }
                }
            }
            else ->{
                ActivityUtils.navigatorFor(fragment).popBackStack()

            }
        }
    }
}
