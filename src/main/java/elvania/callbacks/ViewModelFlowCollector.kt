/*
 * Collects the fragment's correction state flow, passing each emission to a FragmentFlowCollector
 * built with case 5, and suspends while collecting.
 */
package elvania.callbacks

import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import flows.FragmentFlowCollector

class ElvaNiaViewModelFlowCollector(
    private val fragment: NewElvaNiaFragment
) {
    suspend fun collect() {
        fragment.phraseViewModel.value.correctionState.collect(
            FragmentFlowCollector(fragment, 5)
        )
    }
}
