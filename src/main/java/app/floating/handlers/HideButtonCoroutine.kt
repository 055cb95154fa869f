/*
 * Hides the widget's action button; dispatchHideCoroutine calls it on the main dispatcher.
 */
package app.floating.handlers

import androidx.core.view.isVisible
import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity

suspend fun hideButtonCoroutine(activity: FloatingWidgetActivity) {
    activity.binding.actionButton.isVisible = false
}
