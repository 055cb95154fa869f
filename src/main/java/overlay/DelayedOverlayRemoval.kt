/*
 * Waits ten seconds, then detaches the popup root, but only if it still holds a window token.
 */
package overlay

import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import kotlinx.coroutines.delay

suspend fun delayedOverlayRemoval(service: TouchTranslatorService) {
delay(10000) //Waiting 10 seconds before removing overlay
if (service.getPopupBinding().root.windowToken != null) service.windowManager?.removeView(service.getPopupBinding().root)
}
