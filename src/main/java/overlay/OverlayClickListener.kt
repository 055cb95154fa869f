/*
 * Handles taps on the floating overlay views, and actionId chooses what a tap does. Id 2 shows or
 * hides the popup window at the bubble's place, and id 0 opens one of two floating activities with
 * the current texts. Id 1 and any other id collapse the overlay. Every branch reads and changes
 * state held on the passed TouchTranslatorService: its window manager, layout params, bindings,
 * isOverlayAnimating and coroutineJob. ServiceAction uses the same state, so the job launched here
 * is the one ServiceAction later cancels.
 */
package overlay

import com.torrovel.languagetranslate.R
import android.content.Intent
import android.view.View
import android.widget.Toast

import app.language3.LanguageConfig
import app.ui.BindingUtils

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayClickListener(val service: TouchTranslatorService, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            2 -> {
                val isRunning = TouchTranslatorService.Companion.isRunning
                // The popup branch runs only while LanguageConfig.isInitialized is false; when it
                // is true, the tap only shows the touch_translator_error toast.
                if (!LanguageConfig.isInitialized) {
                    // windowToken is non-null only while the popup root is attached to the window
                    // manager, so this check makes the tap a toggle: it attaches the popup when
                    // detached and removes it otherwise.
                    if (service.popupBinding.root.windowToken == null) {
                        if (service.homeBinding.root.visibility == View.VISIBLE) {
                            BindingUtils.setLinearLayoutVisibility(service.homeBinding.root, "getRoot(...)", service.homeBinding.root, "<this>", 8)
                        }
                        if (service.popupBinding.root.windowToken == null) {
                            try {
                                // open the popup where the bubble currently sits
                                service.expandedParams?.x = service.bubbleParams?.x ?: 0
                                service.expandedParams?.y = service.bubbleParams?.y ?: 0
                                service.expandedParams?.gravity = service.bubbleParams?.gravity ?: 0
                                // expandedParams now carries the bubble's x, y and gravity, each 0
                                // when bubbleParams is null; if addView throws, the coroutine
                                // below is not launched.
                                service.windowManager?.addView(service.popupBinding.root, service.expandedParams)
                                val dispatcher2 = Dispatchers.Main
                                // The job runs on the main dispatcher and is stored in
                                // service.coroutineJob so that ServiceAction's actions 0 and 8 can
                                // cancel it; a later tap replaces the stored reference.
                                service.coroutineJob = CoroutineScope(dispatcher2).launch { delayedOverlayRemoval(service) }
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        service.windowManager?.removeView(service.popupBinding.root)
                    }
                } else {
                    Toast.makeText(
                        TouchTranslatorService.Companion.instance,
                        TouchTranslatorService.Companion.instance?.resources?.getString(R.string.touch_translator_error),
                        0
                    ).show()
                }
            }
            0 -> {
                val isRunning2 = TouchTranslatorService.Companion.isRunning
                try {
                    // LanguageConfig.matchCase picks the target: true opens NewFloatingActivity
                    // and false opens FloatingWidgetActivity, both with the same flags and extras
                    // after the home panel is hidden.
                    if (LanguageConfig.matchCase) {
                        if (service.homeBinding.root.visibility == View.VISIBLE) {
                            service.homeBinding.root.visibility = View.GONE
                        }
                        val intentForFloating = Intent(service.applicationContext, NewFloatingActivity::class.java)
                        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service
                        // context; together with CLEAR_TASK it also clears any existing task of
                        // that activity before it starts.
                        intentForFloating.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // outputText is whatever the home panel's output view shows at tap time,
                        // and inputText is service.currentText.
                        intentForFloating.putExtra("outputText", service.homeBinding.outputView.text.toString())
                        intentForFloating.putExtra("inputText", service.currentText)
                        service.startActivity(intentForFloating)
                    } else {
                        if (service.homeBinding.root.visibility == View.VISIBLE) {
                            service.homeBinding.root.visibility = View.GONE
                        }
                        val intentForFloating2 = Intent(service.applicationContext, FloatingWidgetActivity::class.java)
                        intentForFloating2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intentForFloating2.putExtra("outputText", service.homeBinding.outputView.text.toString())
                        intentForFloating2.putExtra("inputText", service.currentText)
                        service.startActivity(intentForFloating2)
                    }
                } catch (e2: Exception) {
                }
            }
            1 -> {
                // Clears the flag that ServiceAction's default action sets when it shows the
                // collapsed view, then hides that view and the home panel.
                service.isOverlayAnimating = false
                service.collapsedBinding.root.visibility = View.GONE
                if (service.homeBinding.root.visibility == View.VISIBLE) {
                    BindingUtils.setLinearLayoutVisibility(service.homeBinding.root, "getRoot(...)", service.homeBinding.root, "<this>", 8)
                }
            }
            else -> {
                // Any other id resets the flag and hides the collapsed view but leaves the home
                // panel as it is.
                service.isOverlayAnimating = false
                service.collapsedBinding.root?.visibility = View.GONE
            }
        }
    }
}
