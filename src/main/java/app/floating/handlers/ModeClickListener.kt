/*
 * Opens the language picker for the input side when mode is 0 and for the output side otherwise,
 * first setting retryCount so the row click knows which side to change.
 */
package app.floating.handlers

import android.view.View
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

class ModeClickListener(private val activity: FloatingWidgetActivity, private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.apply {
                    retryCount = 1
                    showLanguagePicker(prefs.inputIndex, view!!)
                }
            }
            else -> {
                activity.apply {
                    retryCount = 2
                    showLanguagePicker(prefs.outputIndex, view!!)
                }
            }
        }

    }
}
