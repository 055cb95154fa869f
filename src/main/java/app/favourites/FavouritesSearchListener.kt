/*
 * Listens for editor actions, casting owner and holder according to kind. Kind 0 treats owner as a
 * string callback and holder as an EditText, and passes the text on Done. Any other kind treats
 * holder as the favourites binding and owner as FavouritesFragment, and runs its search on Search.
 * Returning true consumes the action; false lets default handling proceed.
 */
package app.favourites

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import app.databinding.FragmentFavouritesBinding

class FavouritesSearchListener(
    private val kind: Int,
    private val owner: Any,
    private val holder: Any,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val fl = owner as (String) -> Unit
                val editText = holder as EditText
                // Only a null event or a key-down passes, so a key press that sends both down and
                // up events invokes the callback once.
                if ((event == null || event.action == KeyEvent.ACTION_DOWN) && actionId == EditorInfo.IME_ACTION_DONE) {
                    fl.invoke(editText.text.toString())

                    return true
                }
                return false
            }
            else -> {

                val staticVar = FavouritesFragment.instance

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    val searchFavEt = (holder as FragmentFavouritesBinding).searchFavEt as EditText
                    val fragment = owner as FavouritesFragment
                    // The fragment must be attached to a MainActivity for this cast to succeed.
                    fragment.search(searchFavEt, fragment.activity as MainActivity)

                    return true
                }

                return false
            }
        }
    }
}
