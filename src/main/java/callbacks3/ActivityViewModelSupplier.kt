package callbacks3

import com.torrovel.languagetranslate.ui.more.MoreFragment

import kotlin.jvm.internal.Lambda

// Supplies the host activity's view-model store (0), creation extras (1) or factory (any other mode).
class ActivityViewModelSupplier(val fragment: MoreFragment, val mode: Int) : Lambda<Any>(0), Function0<Any> {
    /**
     * Evaluated on each call, so it needs the fragment attached; requireActivity throws when
     * detached.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
