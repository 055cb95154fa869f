/*
 * Exposes a fixed DictionaryFragment as a no-argument function returning that same instance.
 */
package app.dictionary.ui

import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment

class FragmentProvider(
    private val fragment: DictionaryFragment
) : () -> DictionaryFragment {
    override fun invoke(): DictionaryFragment = fragment
}
