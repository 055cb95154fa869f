package app.online

import android.webkit.WebView

/** The online translator: the (hidden) web view the translation page is loaded into. */
class TranslateOnlineService {
    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
}
