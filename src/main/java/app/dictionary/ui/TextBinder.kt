/*
 * Puts a translated string into one TextView of an item row, chosen by the stored index. Index 0
 * sets the badge, 1 sets the footer, and every other index, negative ones included, sets the
 * button.
 */
package app.dictionary.ui

import android.widget.TextView
import app.databinding.ItemRowBinding

class TextBinder(val binding: ItemRowBinding, val index: Int) :
    Function1<String, Unit> {
    override fun invoke(translatedString: String): Unit {
        when (index) {

            0 -> (binding.badgeView as TextView).text = translatedString
            1 -> (binding.footerView as TextView).text = translatedString
            2 -> (binding.buttonView as TextView).text = translatedString
            3 -> (binding.buttonView as TextView).text = translatedString
            else -> (binding.buttonView as TextView).text = translatedString
        }
    }
}
