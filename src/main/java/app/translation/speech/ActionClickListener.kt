/*
 * Routes a view click to one of three actions chosen by actionType, casting target and argument to
 * the types that action expects. Type 0 copies a translation's output text through the adapter's
 * fragment, or shows a toast when there is no text. Type 1 finishes the permission activity's
 * task, opens accessibility settings and starts the permission screen again with an animation
 * flag. Any other type starts a background translation update for a chosen language. If target or
 * argument does not match the types for the given actionType, the click throws ClassCastException.
 */
package app.translation.speech

import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ui.binding.TranslationCoroutineUpdate
import app.favourites.DictionaryHost
import app.model2.CountryModel
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.permissionAnim.FloatingPermissionActivity
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryLanguageSelectionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(val actionType: Int, val target: Any, val argument: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val result = target as TranslationModel
                val rAdapter = argument as TranslationResultAdapter
                // A null toText counts as length 0, so null and empty text both go to the toast
                // branch.
                if ((result.toText?.length ?: 0) > 0) {
                    result.toText?.let { text ->
                        rAdapter.fragment.copyToClipboard(text)
                    }
                } else {
                    val context = rAdapter.context
                    // The toast only appears when the adapter's context is a MainActivity; with
                    // any other context the click does nothing visible.
                    if (context is MainActivity) Toast.makeText(context, context.getString(R.string.no_suggestion_found), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val act = target as FloatingPermissionActivity
                act.animationStarted = true
                // The flag is set and the task finished before the two activities are started,
                // both from this finishing activity; the second intent carries
                // showAccessibilityAnimation = true.
                act.finishAffinity()
                act.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                val intent = Intent(act, FloatingPermissionActivity::class.java)
                intent.putExtra("showAccessibilityAnimation", true)
                act.startActivity(intent)
                (argument as AlertDialog).dismiss()
            }
            else -> {
                val fHost = target as DictionaryHost
                with(fHost.fragment as DictionaryLanguageSelectionFragment) {
                    // The update runs on Dispatchers.IO in the fragment's lifecycleScope, so it is
                    // cancelled when the fragment's lifecycle is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        TranslationCoroutineUpdate(argument as CountryModel, this@with)()
                    }
                }
            }
        }
    }
}
