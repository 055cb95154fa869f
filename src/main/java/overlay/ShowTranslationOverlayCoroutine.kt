/*
 * Builds one translation box over a screen region and fills it with a translation of that region's
 * text. The view is inflated and bound by hand, sized and placed from bounds, and added to the
 * collapsed container. When both languages are in the selected offline set, the offline repository
 * translates and the coroutine returns. Otherwise, and only while the panel is visible, a page is
 * fetched on an IO coroutine and its first result is shown on the main thread. Either path
 * detaches the shared translation root once the counter equals the node's child count, and
 * failures go to the status and error coroutines.
 */
package overlay

import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.common.utils.helpers.AutoFitEditText
import java.net.URLEncoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language3.LanguageConfig
import org.jsoup.Jsoup
import app.translate.OnlineTranslateViewModel
import utils.ActivityUtils
import app.databinding.TranslationOverlayBinding

suspend fun showTranslationOverlayCoroutine(service: TouchTranslatorService, bounds: Rect, text: String, counter: Ref.IntRef, nodeInfo: AccessibilityNodeInfo) {
val inflater = LayoutInflater.from(service)
val bindings = inflater.inflate(R.layout.translation_overlay, null, false)
val rootView: RelativeLayout
val translationBinding:TranslationOverlayBinding
// Missing view IDs fail fast with a NullPointerException naming the resource.
val tv_translated_text= bindings.findViewById<AutoFitEditText>(R.id.tv_translated_text)?: throw NullPointerException("Missing required view with ID: ".plus(bindings.resources.getResourceName(R.id.tv_translated_text)))
val loadingLayout= bindings.findViewById<ProgressBar>(R.id.loadingLayout)?: throw NullPointerException("Missing required view with ID: ".plus(bindings.resources.getResourceName(R.id.loadingLayout)))
rootView = bindings as RelativeLayout
translationBinding = TranslationOverlayBinding(rootView, tv_translated_text, loadingLayout)
val textColor = ContextCompat.getColor(service, R.color.blackTextColor)
translationBinding.tvTranslatedText.setTextColor(textColor)
translationBinding.tvTranslatedText.textSize = 50f
translationBinding.tvTranslatedText.minTextSize = 20f
translationBinding.tvTranslatedText.setBackgroundResource(R.drawable.translation_background)
// The box is one pixel smaller than bounds in each direction: a 300x80 region yields a 299x79
// layout.
rootView.layoutParams = RelativeLayout.LayoutParams(bounds.width() - 1, bounds.height() - 1)
rootView.setX(bounds.left.toFloat())
if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) rootView.setY(bounds.top.toFloat())
else rootView.setY(bounds.top.toFloat())
translationBinding.tvTranslatedText.autoFit()
// Boxes live in the collapsed container, which clearOverlayCoroutine empties.
service.getCollapsedBinding().container.addView(rootView)
translationBinding.tvTranslatedText.setFocusable(false)
translationBinding.tvTranslatedText.setOnClickListener(OverlayClickListener(service, 3))
translationBinding.progressBar.getIndeterminateDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_IN)

//Offline Translation Starts
if (LanguageConfig.selectedLanguages?.contains(service.getPrefs().getSourceLanguage()) == true && LanguageConfig.selectedLanguages?.contains(service.getPrefs().getTargetLanguage()) == true) {
// Input is trimmed and lowercased before markup conversion; for example, " Hello " becomes
// "hello".
service.translateOfflineRepository.translate(service.toInternalMarkup(text.trim().lowercase()), service.getPrefs().getSourceLanguage(), service.getPrefs().getTargetLanguage()) { result ->
    translationBinding.tvTranslatedText.setText(TouchTranslatorService.restoreMarkup(service, result))
    translationBinding.progressBar.visibility = View.GONE

    // Dismiss overlay if all done
    if (counter.element == nodeInfo.getChildCount() && service.getTranslationBinding().root.windowToken != null) {
        service.windowManager?.removeView(service.getTranslationBinding().root)
    }
}
// Returning here keeps an offline translation from also triggering an online request.
return
} //Offline Translation Ends
// With the panel hidden, no online request is made and the progress bar is left as inflated.
if (service.panelVisible) {

try {
    val encodedText = text.trim().lowercase()

    // The launch returns at once, so this function finishes before the network result arrives.
    CoroutineScope(Dispatchers.IO).launch {
        if (ActivityUtils.isNetworkAvailable(service)) {
            try {
                // Builds the query from baseUrl with the source and target codes and the UTF-8
                // URL-encoded text, then parses the returned HTML.
                val result = Jsoup.connect(OnlineTranslateViewModel.baseUrl + "/m?hl=en&sl=" + service.getPrefs().getSourceLanguage() + "&tl=" + service.getPrefs().getTargetLanguage() + "&ie=UTF-8&prev=_m&q=" + URLEncoder.encode(encodedText, "UTF-8")).get()
                val items = result.getElementsByClass("result-container")
                withContext(Dispatchers.Main) {
                    when {
                        items.isNotEmpty() -> {
                            if (counter.element == nodeInfo.getChildCount() && service.getTranslationBinding().root.windowToken != null) {
                                service.windowManager?.removeView(service.getTranslationBinding().root)
                            }

                            // Only the first result-container element's text is shown.
                            translationBinding.tvTranslatedText.setText(items[0].text())
                            translationBinding.progressBar.visibility = View.GONE
                        }
                        else -> {
                            if (counter.element == nodeInfo.getChildCount() && service.getTranslationBinding().root.windowToken != null) {
                                service.windowManager?.removeView(service.getTranslationBinding().root)
                            }
                            // A missing service instance falls back to a toast with null text, and
                            // a BadTokenException from showing it is ignored.
                            try {
                                if (TouchTranslatorService.instance != null && TouchTranslatorService.instance!!.resources != null)
                                    Toast.makeText(service, TouchTranslatorService.instance!!.resources.getString(R.string.translation_failed), Toast.LENGTH_SHORT).show()
                                else
                                    Toast.makeText(service, null, Toast.LENGTH_SHORT).show()
                            } catch (ignored: WindowManager.BadTokenException) {
                            }
                        }
                    }
                    // The home progress indicator is hidden whether or not a result was found.
                    service.getHomeBinding().progress.visibility = View.GONE
                }
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    HandleErrorStatusCoroutine(service, exception, translationBinding, null).invoke(this, null)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                ShowStatusTextCoroutine(translationBinding, service, null).invoke(this, null)
            }
        }
    }

} catch (exception: Exception) {
    withContext(Dispatchers.Main) {
        HandleErrorStatusCoroutine(service, exception, translationBinding, null).invoke(this, null)
    }
}
}
}
