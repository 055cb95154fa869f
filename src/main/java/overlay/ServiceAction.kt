/*
 * Runs one action of the touch translator service as a no-argument function returning Any?, with
 * actionId choosing the action. Ids 3 to 7 inflate a view binding and return it. The other ids
 * hide or detach overlay views, start an activity, cancel the job launched by
 * OverlayClickListener, or shut the service down, and these return Unit. Id 10 and any unlisted id
 * do their work only while LanguageConfig.isInitialized is false, and otherwise show the
 * touch_translator_error toast.
 */
package overlay

import com.torrovel.languagetranslate.R
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.torrovel.languagetranslate.activities.floating.FloatingWidgetActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.activities.newFloating.NewFloatingActivity
import com.torrovel.languagetranslate.common.service.RecognizeTextService
import com.torrovel.languagetranslate.common.service.TouchTranslatorService

import app.databinding.ConstraintRootBinding
import app.databinding.HomeBinding
import app.databinding.ImageFilterBinding
import app.databinding.ProgressBinding
import app.databinding.RootOnlyBinding
import app.language3.LanguageConfig
import app.ui.BindingUtils

class ServiceAction(val service: TouchTranslatorService, val actionId: Int) : () -> Any? {
    // actionId picks either an overlay action (result Unit) or a binding to inflate (result the binding)
    override fun invoke(): Any? {
        when (actionId) {
            // Each binding is inflated with no parent and attachToParent false, so the returned
            // root is detached and the caller must add it to a window or view itself.
            3 -> return ImageFilterBinding.inflate(LayoutInflater.from(service), null, false)
            5 -> return ConstraintRootBinding.inflate(LayoutInflater.from(service), null, false)
            7 -> return RootOnlyBinding.inflate(LayoutInflater.from(service), null, false)
            0 -> {
                val isRunning = TouchTranslatorService.Companion.isRunning
                // Acts only while the popup is attached. It cancels the job launched when the
                // popup opened and, 501 ms later, runs TouchTranslatorTask with id 2 through a
                // Handler tied to the calling thread's Looper, which that thread must have.
                if (service.popupBinding.root.windowToken != null) {
                    service.coroutineJob?.cancel(null)
                    Handler().postDelayed(TouchTranslatorTask(service, 2), 501L)
                }
            }
            6 -> return ProgressBinding.inflate(LayoutInflater.from(service), null, false)
            1 -> {
                val isRunning2 = TouchTranslatorService.Companion.isRunning
                try {
                    // Opens NewFloatingActivity with empty texts and isLanguageShow true after
                    // hiding the home and collapsed views and detaching the popup; the windowToken
                    // check keeps removeView from running on a popup that is not attached.
                    val intentForFloating = Intent(service.applicationContext, NewFloatingActivity::class.java)
                    intentForFloating.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intentForFloating.putExtra("outputText", "")
                    intentForFloating.putExtra("inputText", "")
                    intentForFloating.putExtra("isLanguageShow", true)
                    if (service.homeBinding.root.visibility == View.VISIBLE) {
                        service.homeBinding.root.visibility = View.GONE
                    }
                    if (service.popupBinding.root.windowToken != null) {
                        service.windowManager?.removeView(service.popupBinding.root)
                    }
                    if (service.collapsedBinding.root.visibility == View.VISIBLE) {
                        service.collapsedBinding.root.visibility = View.GONE
                    }
                    service.startActivity(intentForFloating)
                } catch (e: Exception) {
                }
            }
            2 -> {
                val isRunning3 = TouchTranslatorService.Companion.isRunning
                // Does the same clean-up as action 1, but the target follows
                // LanguageConfig.matchCase: true opens NewFloatingActivity with isLanguageShow
                // false, and false opens FloatingWidgetActivity without an isLanguageShow extra.
                if (LanguageConfig.matchCase) {
                    try {
                        val intentForFloating2 = Intent(service.applicationContext, NewFloatingActivity::class.java)
                        intentForFloating2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intentForFloating2.putExtra("outputText", "")
                        intentForFloating2.putExtra("inputText", "")
                        intentForFloating2.putExtra("isLanguageShow", false)
                        if (service.homeBinding.root.visibility == View.VISIBLE) {
                            service.homeBinding.root.visibility = View.GONE
                        }
                        if (service.popupBinding.root.windowToken != null) {
                            service.windowManager?.removeView(service.popupBinding.root)
                        }
                        if (service.collapsedBinding.root.visibility == View.VISIBLE) {
                            service.collapsedBinding.root.visibility = View.GONE
                        }
                        service.startActivity(intentForFloating2)
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        val intentForWidget = Intent(service.applicationContext, FloatingWidgetActivity::class.java)
                        intentForWidget.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intentForWidget.putExtra("outputText", "")
                        intentForWidget.putExtra("inputText", "")
                        if (service.homeBinding.root.visibility == View.VISIBLE) {
                            service.homeBinding.root.visibility = View.GONE
                        }
                        if (service.popupBinding.root.windowToken != null) {
                            service.windowManager?.removeView(service.popupBinding.root)
                        }
                        if (service.collapsedBinding.root.visibility == View.VISIBLE) {
                            service.collapsedBinding.root.visibility = View.GONE
                        }
                        service.startActivity(intentForWidget)
                    } catch (e: Exception) {
                    }
                }
            }
            10 -> {
                val isRunning4 = TouchTranslatorService.Companion.isRunning
                if (!LanguageConfig.isInitialized) {
                    // Sets the shared isRunning flag, then starts MainActivity with the camera
                    // extra and removes the popup window.
                    TouchTranslatorService.Companion.isRunning = true
                    val intentForFloating3 = Intent(service.applicationContext, MainActivity::class.java)
                    intentForFloating3.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intentForFloating3.putExtra("camera", "camera")
                    service.startActivity(intentForFloating3)
                    service.windowManager?.removeView(service.popupBinding.root)
                } else {
                    try {
                        // Only a BadTokenException from showing the toast is caught here; any
                        // other exception propagates to the caller.
                        Toast.makeText(
                            TouchTranslatorService.Companion.instance,
                            TouchTranslatorService.Companion.instance?.resources?.getString(R.string.touch_translator_error),
                            0
                        ).show()
                    } catch (e2: android.view.WindowManager.BadTokenException) {
                    }
                }
            }
            4 -> return HomeBinding.inflate(LayoutInflater.from(service), null, false)
            9 -> {
                val isRunning5 = TouchTranslatorService.Companion.isRunning
                // Detaches the translation overlay only while it is attached, and hides the
                // collapsed view along with it.
                if (service.translationBinding.root.windowToken != null) {
                    service.collapsedBinding.root.visibility = View.GONE
                    service.windowManager?.removeView(service.translationBinding.root)
                }
            }
            8 -> {
                // Shutdown order: both overlay windows are removed and the popup's job is
                // cancelled before the enabled preference is cleared. Only stopping the service
                // and sending the customFilter broadcast sit inside the try.
                service.windowManager?.removeView(service.overlayBinding.root)
                service.windowManager?.removeView(service.popupBinding.root)
                service.coroutineJob?.cancel(null)
                service.prefs.setEnabled(false)
                try {
                    service.stopSelf()
                    service.sendBroadcast(Intent("customFilter"))
                } catch (e3: Exception) {
                }
            }
            else -> {
                val isRunning6 = TouchTranslatorService.Companion.isRunning
                // Default action: sets isOverlayAnimating, which OverlayClickListener's actions 1
                // and others clear again, and attaches the translation overlay with overlayParams
                // unless its windowToken shows it is already attached.
                if (!LanguageConfig.isInitialized) {
                    service.isOverlayAnimating = true
                    if (service.translationBinding.root.windowToken != null) {
                    } else {
                        service.windowManager?.addView(service.translationBinding.root, service.overlayParams)
                    }
                    if (service.homeBinding.root.visibility == View.VISIBLE) {
                        BindingUtils.setLinearLayoutVisibility(service.homeBinding.root, "getRoot(...)", service.homeBinding.root, "<this>", 8)
                    }
                    // Shows the collapsed view with its container emptied, then refreshes
                    // RecognizeTextService's last root node and passes it to processRootNode; a
                    // null node skips refresh and is passed on as null, and the popup is detached
                    // only after that.
                    service.collapsedBinding.root.visibility = View.VISIBLE
                    service.collapsedBinding.container.removeAllViews()
                    RecognizeTextService.Companion.lastRootNode?.refresh()
                    service.processRootNode(RecognizeTextService.Companion.lastRootNode)
                    service.windowManager?.removeView(service.popupBinding.root)
                } else {
                    Toast.makeText(
                        TouchTranslatorService.Companion.instance,
                        TouchTranslatorService.Companion.instance?.resources?.getString(R.string.touch_translator_error),
                        0
                    ).show()
                }
            }
        }
        // Every branch that does not return a binding ends here with Unit, including those whose
        // guard skipped all work.
        return Unit
    }
}
