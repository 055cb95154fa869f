/*
 * Runs as an accessibility service that reacts to window events from apps other than the system UI
 * and this app itself. When the source node of such an event has at least one child, it hides the
 * panel views of TouchTranslatorService and marks the panel as not visible. It then stores the
 * root node of the active window in the shared lastRootNode. Any exception is printed and that
 * event is dropped.
 */
package com.torrovel.languagetranslate.common.service

import android.accessibilityservice.AccessibilityService
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class RecognizeTextService :
    AccessibilityService(),
    Runnable {

    override fun run() {
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {
        try {
            val source = accessibilityEvent.source ?: return
            if (accessibilityEvent.packageName == null) {
                return
            }
            // Events from the system UI and from this app's own windows are skipped, so the
            // panel's own views never cause it to hide itself.
            if (accessibilityEvent.packageName != "com.android.systemui" && accessibilityEvent.packageName != packageName) {
                if (accessibilityEvent.source != null
                    && source.childCount >= 1
                ) {
                    var layoutCallback =
                        TouchTranslatorService.instance ?: TouchTranslatorService()
                    layoutCallback.panelVisible = false
                    layoutCallback.collapsedBinding.root.visibility = View.GONE
                    // A non-null windowToken means the home view is attached to a window; it is
                    // hidden only in that case.
                    if (layoutCallback.homeBinding.root.windowToken != null) {
                        layoutCallback.homeBinding.root.visibility = View.GONE
                    }
                    lastRootNode = rootInActiveWindow
                }
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    override fun onInterrupt() {}

    companion object {
        @JvmField
        var lastRootNode: AccessibilityNodeInfo? = null
    }
}
