/*
 * Writes a translated string into one TextView of the translate screen, chosen by the stored
 * index. Indexes 0 and 1 both set itemTwo's button, 2 sets itemSix's button, 3 sets its badge, and
 * any other index sets its footer.
 */
package app.dictionary.ui

import android.widget.TextView
import app.databinding.TranslateScreenBinding

class ResultTextSetter(val binding: TranslateScreenBinding, val index: Int) :
    Function1<String, Unit> {
    override fun invoke(translatedString: String): Unit {
        when (index) {

            // Each view is cast to TextView, so a view of another type throws ClassCastException.
            0 -> (binding.itemTwoBinding.buttonView as TextView).text = translatedString
            1 -> (binding.itemTwoBinding.buttonView as TextView).text = translatedString
            2 -> (binding.itemSixBinding.buttonView as TextView).text = translatedString
            3 -> (binding.itemSixBinding.badgeView as TextView).text = translatedString
            else -> (binding.itemSixBinding.footerView as TextView).text = translatedString
        }
    }
}
