/*
 * Empties and hides the collapsed overlay container, then detaches the translation overlay root
 * from the window manager.
 */
package overlay

import android.view.View
import com.torrovel.languagetranslate.common.service.TouchTranslatorService

suspend fun clearOverlayCoroutine(service: TouchTranslatorService) {
service.getCollapsedBinding().container.removeAllViews()

service.getCollapsedBinding().root.visibility = View.GONE
service.windowManager?.removeView(service.getTranslationBinding().root)
}
