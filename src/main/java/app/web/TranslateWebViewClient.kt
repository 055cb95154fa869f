package app.web

import android.webkit.WebView
import android.webkit.WebViewClient
import app.online.TranslateOnlineService

/**
 * Reads the translation out of the loaded translation page: the text of its first
 * "result-container" element (null when the page has none) goes to [callback].
 */
class TranslateWebViewClient(
    private val service: TranslateOnlineService,
    private val callback: (Any?) -> Any?
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // This runs after every page load. The callback gets a JSON-encoded string: the quoted
        // text, or the text null when no element exists.
        view.evaluateJavascript(
            "(function(){var e=document.getElementsByClassName('result-container')[0];return e?e.innerText:null;})()"
        ) { result -> callback(result) }
    }
}
