/*
 * Fetches a translation page for the text using the service's source and target language prefs. It
 * takes the text of the first result-container element and shows it in the overlay's
 * translationText on the main thread. The progress indicator is hidden once a page is parsed, and
 * any exception is passed to ShowErrorStatusCoroutine.
 */
package overlay

import com.torrovel.languagetranslate.R
import android.view.View
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.net.URLEncoder
import app.translate.OnlineTranslateViewModel

/**
 * Runs on the caller's dispatcher, so Jsoup's blocking network call needs a background context;
 * the text is URL-encoded before it is appended.
 */
suspend fun translateRequest(service: TouchTranslatorService, text: String) {
    try {
        val document = Jsoup
            .connect(
                OnlineTranslateViewModel.baseUrl + "/m?hl=en&sl=" + service.getPrefs()
                    .getSourceLanguage() + "&tl=" + service.getPrefs()
                    .getTargetLanguage() + "&ie=UTF-8&prev=_m&q=" + URLEncoder.encode(text, "UTF-8")
            )
            .get()
        val list = document.getElementsByClass("result-container")
        var str: String? = null
        withContext(Dispatchers.Main) {
            if (!list!!.isEmpty()) {
                str = list[0].text()
                service.getHomeBinding().translationText.text = str
                // A result of exactly "." removes the overlay's root view from the window manager
                // right after it is shown.
                if (str == ".") service.windowManager?.removeView(service.getHomeBinding().root)
            } else {
                // If no result-container element is found, the translation_failed string is shown
                // instead.
                service.getHomeBinding().translationText.text = service.getString(R.string.translation_failed)
            }
            service.getHomeBinding().progress.visibility = View.GONE
        }
    } catch (e2: Exception) {
        // Exceptions thrown inside the main-thread block above are also caught here.
        withContext(Dispatchers.Main) {
            ShowErrorStatusCoroutine(service, e2, null).invoke(this, null)
        }
    }
}
