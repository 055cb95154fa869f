package D5

import android.content.Intent
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.more.MoreFragment

/**
 * The old More screen's actions: 0/4 back, 1 multi translation, 2 file translation (a text file is
 * picked; MoreFragment reads it in onActivityResult, request 2000), 3 word correction, 5 phrase book,
 * 6 bookmarks.
 */
class MoreFragmentAction(private val fragment: MoreFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind above 5, not only 6, opens bookmarks.
        when (kind) {
            // Pops only while More is the current destination, so a repeated tap cannot pop past
            // it.
            0, 4 -> if (fragment.isCurrentDestination(R.id.moreFragment)) fragment.getNavController()?.popBackStack()
            1 -> TranslationFragment.navigateToDestination(fragment, R.id.multiLanguageFragment)
            2 -> {
                // Only openable text files are offered; the pick comes back under request 2000.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "text/*"
                }
                @Suppress("DEPRECATION")
                fragment.startActivityForResult(intent, 2000)
            }
            3 -> TranslationFragment.navigateToDestination(fragment, R.id.contrastFragment)
            5 -> TranslationFragment.navigateToDestination(fragment, R.id.phrasesFragment)
            else -> TranslationFragment.navigateToDestination(fragment, R.id.favouritesFragment)
        }
    }
}
