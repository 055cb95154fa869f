package view.children

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** The entry points of the WebView provider that the webkit library calls. */
interface WebViewProviderFactory {
    /**
     * Each entry names one feature this provider supports.
     */
    fun getSupportedFeatures(): Array<String>

    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface

    /**
     * These are provider-wide calls, not tied to any one WebView.
     */
    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
