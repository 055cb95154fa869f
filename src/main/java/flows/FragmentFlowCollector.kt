package flows

import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import elvania.callbacks.ElvaNiaStateChangeCollector
import kotlinx.coroutines.flow.FlowCollector
import results.ContrastViewState

/** Applies each collected value to its fragment; kind 5: a spelling check state to NewElvaNiaFragment. */
class FragmentFlowCollector(private val fragment: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only kind 5 is handled, and every other kind ignores the value. A value of the wrong
            // type fails the cast.
            5 -> ElvaNiaStateChangeCollector(value as ContrastViewState, fragment as NewElvaNiaFragment).collect()
        }
    }
}
