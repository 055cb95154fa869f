/*
 * Handles the keyboard action key for two screens, picked by the integer given at construction.
 * Value 0 treats the target as the floating widget activity and only closes the soft keyboard on
 * action id 6. Any other value treats it as the dictionary fragment and runs a word search on
 * action id 3. The target is cast on every call, so it must be the type that actionType implies,
 * or a ClassCastException is thrown.
 */
package app.floating.handlers

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import app.dictionary.ui.SearchWordJob
import kotlinx.coroutines.launch
import app.ui.helpers2.ClickTracker
import utils.ActivityUtils

/** Editor action listener; [actionType] selects the floating widget or the dictionary handling. */
class EditorActionHandler(
    private val target: Any,
    private val actionType: Int,
) : TextView.OnEditorActionListener {
    /**
     * The return value tells the editor whether the action was consumed. The dictionary branch
     * returns true for every action id, so the editor's default handling never runs there.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionType) {
        0 -> {
            if (actionId == 6) {
                val activity = target as FloatingWidgetActivity
                val inputText = activity.binding.inputResultTv
                // The keyboard is closed through the input method service, using the window token
                // of the result view.
                val systemService = activity.getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(inputText.windowToken, 0)
                true
            } else {
                false
            }
        }

        else -> {
            val dictionaryFragment = target as DictionaryFragment
            // Every editor action on the dictionary input is recorded before the action id is
            // checked.
            ClickTracker.track(dictionaryFragment, "text")
            if (actionId == 3) { // EditorInfo.IME_ACTION_SEARCH
                val viewModel = dictionaryFragment.dictionaryViewModel
                // The view model is refreshed before the network check, so this happens even when
                // no search follows.
                viewModel.refreshData()
                val activity = dictionaryFragment.activity
                // The search only starts when the fragment has an activity and the network check
                // passes. Otherwise a short toast reports that there is no connection.
                if (activity != null && ActivityUtils.isNetworkAvailable(activity)) {
                    try {
                        val query = view!!.text.toString().trim()
                        // The trimmed query is searched in the view model's scope, so the job is
                        // tied to the view model's lifetime rather than the fragment's.
                        viewModel.viewModelScope.launch(block = SearchWordJob(viewModel, query, null))
                        dictionaryFragment.binding22!!.wordsInput.clearFocus()
                    } catch (e: Exception) {
                    }
                } else {
                    Toast.makeText(dictionaryFragment.requireContext(), "No internet available", Toast.LENGTH_SHORT).show()
                }
                // The keyboard is hidden after either outcome, provided the fragment is still
                // attached.
                dictionaryFragment.activity?.let { fragmentActivity ->
                    dictionaryFragment.hideKeyboardForView(dictionaryFragment.binding22!!.wordsInput, fragmentActivity)
                }
            }
            true
        }
    }
}
