/*
 * Writes a translated string into one TextView of the translate screen, with the target fixed by
 * the index passed at construction. From index 2 on, indexes come in blocks of five per
 * sub-binding: button, badge, footer, then two more slots that write the button again. Indexes 0
 * and 1 both set itemSix's button, 2 to 6 cover itemFive, 7 to 11 source, 12 to 16 target, 17 to
 * 21 itemFour and 22 to 26 itemOne. Index 27 is itemTwo's button, 28 its badge, and everything
 * else its footer.
 */
package app.dictionary.ui

import android.widget.TextView
import app.databinding.TranslateScreenBinding

class TranslationTextSetter(val binding: TranslateScreenBinding, val index: Int) :
    Function1<String, Unit> {
    override fun invoke(translatedString: String): Unit {
        when (index) {

            // Each target is cast to TextView, so a view of another type throws
            // ClassCastException.
            0 -> (binding.itemSixBinding.buttonView as TextView).text = translatedString
            1 -> (binding.itemSixBinding.buttonView as TextView).text = translatedString
            // Example: the itemFive block starts at 2, so 3 writes its badge, 4 its footer, and 5
            // and 6 its button.
            2 -> (binding.itemFiveBinding.buttonView as TextView).text = translatedString
            3 -> (binding.itemFiveBinding.badgeView as TextView).text = translatedString
            4 -> (binding.itemFiveBinding.footerView as TextView).text = translatedString
            5 -> (binding.itemFiveBinding.buttonView as TextView).text = translatedString
            6 -> (binding.itemFiveBinding.buttonView as TextView).text = translatedString
            7 -> (binding.sourceBinding.buttonView as TextView).text = translatedString
            8 -> (binding.sourceBinding.badgeView as TextView).text = translatedString
            // Example: 9 is 7 + 2, the third slot of the source block, so the footer gets the
            // text.
            9 -> (binding.sourceBinding.footerView as TextView).text = translatedString
            10 -> (binding.sourceBinding.buttonView as TextView).text = translatedString
            11 -> (binding.sourceBinding.buttonView as TextView).text = translatedString
            12 -> (binding.targetBinding.buttonView as TextView).text = translatedString
            13 -> (binding.targetBinding.badgeView as TextView).text = translatedString
            // The target block starts at 12, so 13 writes its badge and 14 its footer.
            14 -> (binding.targetBinding.footerView as TextView).text = translatedString
            15 -> (binding.targetBinding.buttonView as TextView).text = translatedString
            16 -> (binding.targetBinding.buttonView as TextView).text = translatedString
            17 -> (binding.itemFourBinding.buttonView as TextView).text = translatedString
            18 -> (binding.itemFourBinding.badgeView as TextView).text = translatedString
            19 -> (binding.itemFourBinding.footerView as TextView).text = translatedString
            20 -> (binding.itemFourBinding.buttonView as TextView).text = translatedString
            21 -> (binding.itemFourBinding.buttonView as TextView).text = translatedString
            22 -> (binding.itemOneBinding.buttonView as TextView).text = translatedString
            23 -> (binding.itemOneBinding.badgeView as TextView).text = translatedString
            24 -> (binding.itemOneBinding.footerView as TextView).text = translatedString
            25 -> (binding.itemOneBinding.buttonView as TextView).text = translatedString
            26 -> (binding.itemOneBinding.buttonView as TextView).text = translatedString
            27 -> (binding.itemTwoBinding.buttonView as TextView).text = translatedString
            // Index 28 is itemTwo's badge; any index above 28 or below 0 falls through to its
            // footer.
            28 -> (binding.itemTwoBinding.badgeView as TextView).text = translatedString
            else -> (binding.itemTwoBinding.footerView as TextView).text = translatedString
        }
    }
}
