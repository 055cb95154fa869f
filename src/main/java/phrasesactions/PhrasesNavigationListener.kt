package phrasesactions

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.phrases.PhrasesFragment
import com.torrovel.languagetranslate.ui.languageSelection.LanguageSelectionFragment

/**
 * A tap on the phrases screen: kinds 2 and 3 pick the input or output language, the others open
 * one phrase category (0 travel, 1 store, 4 essentials, 5 bar, 6 hotel, 7 date and time,
 * 8 medical, 9 restaurant, 10 work).
 */
class PhrasesNavigationListener(private val fragment: PhrasesFragment, private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        if (kind == 2 || kind == 3) {
            val sheet = LanguageSelectionFragment()
            sheet.arguments = Bundle().apply { putString("lang_type", if (kind == 2) "input" else "output") }
            sheet.show((activity as FragmentActivity).supportFragmentManager, "phrasesLanguageSelection")
            return
        }
        // The sub type is the category's index in the phrase lists; the label becomes the header.
        val (subType, label: TextView) = when (kind) {
            0 -> 1 to binding.tvTravel
            1 -> 5 to binding.tvStore
            5 -> 4 to binding.tvBar
            6 -> 2 to binding.tvHotel
            7 -> 6 to binding.tvDateTime
            8 -> 7 to binding.tvMedical
            9 -> 3 to binding.tvRestaurant
            10 -> 8 to binding.tvWork
            else -> 0 to binding.tvEssentials
        }
        val args = Bundle().apply {
            putString("phrases_type", label.text.toString())
            putInt("phrases_sub_type", subType)
        }
        NavHostFragment.findNavController(fragment).navigate(R.id.innerPhrasesDisplayFragment, args)
    }
}
