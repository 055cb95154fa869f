/*
 * Takes the translation view out of the window, after clearing and hiding the collapsed view on
 * the main dispatcher.
 */
package overlay

import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hides the collapsed view and removes the attached translation view from the window.
suspend fun removeOverlayView(service: TouchTranslatorService) {
    when {
        // A view with no parent is not attached, so there is nothing to remove.
        service.translationBinding.root.parent == null -> return
        else -> try {
            withContext(Dispatchers.Main) {
                hideOverlayRoot(service)
            }
            try {
                service.windowManager?.removeView(service.translationBinding.root)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            return
        }
    }
}
