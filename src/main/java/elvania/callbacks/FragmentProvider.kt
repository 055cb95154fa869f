package elvania.callbacks

import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment

class FragmentProvider(
    private val fragment: NewElvaNiaFragment,
    private val caseId: Int
) : () -> NewElvaNiaFragment {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): NewElvaNiaFragment {
        return fragment
    }
}
