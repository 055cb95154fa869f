package overlay

import android.view.View
import com.torrovel.languagetranslate.common.service.TouchTranslatorService

// Hides the collapsed view and removes the translation view from the window when it is attached.
suspend fun hideAndRemoveOverlay(service: TouchTranslatorService) {
    when {
        // removeView would throw for a view with no parent, so only attached views are removed.
        service.translationBinding.root.parent != null -> try {
            // 8 is View.GONE.
            service.collapsedBinding.root.visibility = View.GONE
            service.windowManager?.removeView(service.translationBinding.root)
        } catch (e: Exception) {
        }
    }
}
