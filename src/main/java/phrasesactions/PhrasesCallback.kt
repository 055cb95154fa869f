package phrasesactions

import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment

/** Back from the phrases screen (kind 0: system back, 1: the toolbar arrow). */
class PhrasesCallback(private val fragment: PhrasesFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Both kinds do the same; a detached fragment does nothing.
        if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigateUp()
    }
}
