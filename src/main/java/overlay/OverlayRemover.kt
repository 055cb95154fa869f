package overlay

import android.view.accessibility.AccessibilityNodeInfo
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import kotlin.jvm.internal.Ref

// Removes the translation view once the scan has passed the node's last child.
suspend fun overlayRemover(childIndex: Ref.IntRef, node: AccessibilityNodeInfo, service: TouchTranslatorService) {
    when {
        // Equality holds only when the index equals the child count, i.e. past the last child.
        childIndex.element == node.childCount -> {
            when {
                // removeView throws if the view is not attached, so the window token is checked
                // first.
                service.translationBinding.root.windowToken != null -> service.windowManager?.removeView(service.translationBinding.root)
            }
        }
    }
}
