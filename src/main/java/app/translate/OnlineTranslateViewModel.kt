/*
 * Loads a mobile translation page in a fresh WebView for each request. It then sets a
 * TranslateWebViewClient on that WebView, passing it the translator and the wrapped result
 * callback.
 */
package app.translate

import com.torrovel.languagetranslate.common.app.MyApplication
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.CallbackAdapter
import app.translate2.TranslatorHolder
import adapters.OnlineTranslateAdapter
import app.web.TranslateWebViewClient
import java.net.URLEncoder
import kotlinx.coroutines.launch

class OnlineTranslateViewModel(private val useCase: OnlineTranslateAdapter) : ViewModel() {
    companion object {
        /** The translation page's base URL; tests and runs point it at the local replacement. */
        @JvmField
        var baseUrl = "https://translate.google.com"
    }


    fun translate(
        sourceText: String,
        sourceLanguage: String,
        targetLanguage: String,
        textCallBack: (String?) -> Any?
    ) {
        // viewModelScope runs on the main thread, which WebView creation and calls require.
        viewModelScope.launch {
            val callback1 = CallbackForwarder(1, textCallBack)
            val callback2 = CallbackAdapter(callback1, 18)
            val translatorHolder = useCase.repository as TranslatorHolder
            val callback3 = CallbackAdapter(callback2, 8)
            val translatorService = translatorHolder.translator
            // Each request replaces the translator's WebView with a new one built on the
            // application context.
            val webView = WebView(MyApplication.getInstance())
            translatorService.webView = webView
            translatorService.webView.settings.setJavaScriptEnabled(true)
            translatorService.webView.settings.setDomStorageEnabled(true)
            translatorService.webView.setWebChromeClient(WebChromeClient())
            // Only the text is URL-encoded; for en, fr and "hi there" the URL is baseUrl +
            // "/m?sl=en&tl=fr&q=hi+there&hl=en".
            val url = "$baseUrl/m?sl=" + sourceLanguage +
                "&tl=" + targetLanguage +
                "&q=" + URLEncoder.encode(sourceText, "UTF-8") +
                "&hl=en"
            translatorService.webView.loadUrl(url)
            // callback3 is built on callback2, which is itself built on the forwarder around
            // textCallBack.
            translatorService.webView.setWebViewClient(TranslateWebViewClient(translatorService, callback3))
        }
    }
}
