package Ma

import android.view.View
import androidx.navigation.fragment.findNavController
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment

/** Kind 10: the dictionary language picker's back button returns to the dictionary. */
class FragmentClickListener(private val fragment: DictionaryLanguageSelectionFragment, private val kind: Int) : View.OnClickListener {
    /**
     * Every kind pops the back stack; the clicked view is not used.
     */
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
