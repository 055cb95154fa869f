/*
 * Callbacks an onboarding language list raises: a row chosen with its position, skip pressed, each
 * row bound.
 */
package languages

import app.databinding.LanguageItemBinding
import app.model2.CountryModel

/** The onboarding language list's events. */
interface LanguageItemListener {
    fun onLanguageSelected(adapterPosition: Int, item: CountryModel)

    fun onSkipClicked()

    fun onItemBound(item: CountryModel, binding: LanguageItemBinding)
}
