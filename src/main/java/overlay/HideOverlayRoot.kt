package overlay

import android.view.View
import com.torrovel.languagetranslate.common.service.TouchTranslatorService

// Clears the collapsed view's container and hides its root.
suspend fun hideOverlayRoot(service: TouchTranslatorService) {
    service.collapsedBinding.container.removeAllViews()
    // 8 is View.GONE, so the hidden root also takes no layout space.
    service.collapsedBinding.root.visibility = View.GONE
}
