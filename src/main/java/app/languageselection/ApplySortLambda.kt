package app.languageselection

import android.app.Dialog
import com.torrovel.languagetranslate.newUI.history.fragment.NewHistoryFragment
import kotlin.jvm.internal.Ref

/**
 * The sort sheet's Apply (kind 1): the chosen direction ([tab], 0 ascending) and order ([order],
 * 0 name, 1 date) are saved, the sheet closes and the history re-sorts the tab shown.
 */
class ApplySortLambda(
    private val kind: Int,
    private val fragment: NewHistoryFragment,
    private val tab: Ref.IntRef,
    private val order: Ref.IntRef,
    private val dialog: Dialog
) : () -> Unit {
    override fun invoke() {
        // Both choices are saved before the sheet closes and the re-sort runs, so the re-sort
        // reads them. The refs are read at tap time.
        fragment.sortPreferences.setSortingAscDescType(tab.element)
        fragment.sortPreferences.setSortingNameDateType(order.element)
        dialog.dismiss()
        fragment.onSortApplied()
    }
}
