package steptwo

import android.content.DialogInterface
import android.widget.SearchView
import com.torrovel.languagetranslate.newUI.elvaNia.NewElvaNiaFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment

/**
 * A dialog's dismiss listener; kind picks what closing it undoes: 0 clears the language search,
 * 6 and 10 drop the screen's reference to the closed dialog. The other dialogs keep nothing.
 */
class DismissListener(private val target: Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    /**
     * Only for kinds that need no target, because kinds 0, 6 and 10 cast the target.
     */
    constructor(kind: Int) : this(null, kind)

    override fun onDismiss(dialog: DialogInterface?) {
        // Unlisted kinds do nothing when their dialog closes.
        when (kind) {
            0 -> (target as SearchView).setQuery("", false)
            6 -> (target as NewElvaNiaFragment).dialog = null
            10 -> (target as HomeFragment).activeDialog = null
        }
    }
}
