/*
 * Places the translation panel over a widget's screen rectangle and starts translating that
 * widget's text. It acts only when the overlay root's top-left corner lies inside the rectangle.
 * It then copies the rectangle into screenBounds and panelParams, raises width and height to
 * minimums scaled by screen width, and attaches or updates the panel window. Translation runs
 * offline on an IO coroutine when both saved languages are in LanguageConfig.selectedLanguages,
 * and through translateCurrentText otherwise.
 */
package overlay

import android.view.View
import android.graphics.Rect
import android.view.accessibility.AccessibilityNodeInfo
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language3.LanguageConfig

// Moves and sizes the translation panel over the touched text, then translates it offline when both languages are available.
suspend fun TouchTranslatorService.overlayPositionUpdate(bounds: Rect, widthRef: Ref.IntRef, heightRef: Ref.IntRef, node: AccessibilityNodeInfo, childIndex: Ref.IntRef) {
    try {
        val position = IntArray(2)
        overlayBinding.root.getLocationOnScreen(position)
        val x = position[0]
        val y = position[1]
        // If the overlay root sits outside the rectangle, nothing is moved or translated.
        if (x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom) {
            if (screenBounds == null) {
                screenBounds = Rect()
            }
            screenBounds?.set(bounds)
            panelParams?.x = bounds.left
            panelParams?.y = bounds.top
            panelParams?.gravity = 8388659
            widthRef.element = bounds.width()
            val bh = bounds.height()
            heightRef.element = bh
            when {
                // The minimum width scales with the screen: 200 on a 1080-wide screen, 133 on a
                // 720-wide one.
                widthRef.element < screenWidth * 200 / 1080 -> panelParams?.width = screenWidth * 200 / 1080
                widthRef.element >= screenWidth -> {
                    // Integer division makes the subtracted term 50, so a 1080-wide widget on a
                    // 1080-wide screen gets a width of 1030.
                    panelParams?.width = widthRef.element - screenWidth * 50 / screenWidth
                    panelParams?.gravity = 49
                }
                else -> panelParams?.width = widthRef.element
            }
            when {
                // The minimum height is 100 on a 1080-wide screen and 66 on a 720-wide one.
                bh < screenWidth * 100 / 1080 -> panelParams?.height = screenWidth * 100 / 1080
                else -> panelParams?.height = bh
            }
            // The text comes from the child at the scanner's current index, not from the bounds
            // passed in.
            currentText = node.getChild(childIndex.element).text.toString().trim()
            when {
                currentText == "." -> {
                    if (homeBinding.root.windowToken != null) {
                        windowManager?.removeView(homeBinding.root)
                    }
                }
                else -> {
                    if (homeBinding.root.windowToken == null) {
                        // The overlay root is removed and added again after the panel, so it stays
                        // layered above the newly attached panel.
                        windowManager?.removeView(overlayBinding.root)
                        windowManager?.addView(homeBinding.root, panelParams)
                        windowManager?.addView(overlayBinding.root, bubbleParams)
                    } else {
                        windowManager?.updateViewLayout(homeBinding.root, panelParams)
                    }
                    homeBinding.root.visibility = View.VISIBLE
                    collapsedBinding.root.visibility = View.VISIBLE
                }
            }
            collapsedBinding.container.removeAllViews()
            homeBinding.textView.text = ""
            when {
                LanguageConfig.selectedLanguages?.contains(prefs.sourceLanguage()) == true && LanguageConfig.selectedLanguages?.contains(prefs.targetLanguage()) == true -> {
                    if (currentText == ".") {
                        windowManager?.removeView(homeBinding.root)
                    } else {
                        // The offline job is launched without waiting for it, so this function
                        // returns before translation finishes, and the job reads currentText when
                        // it runs.
                        CoroutineScope(Dispatchers.IO).launch {
                            this@overlayPositionUpdate.offlineTranslateTask()
                        }
                    }
                }
                else -> translateCurrentText()
            }
        }
    } catch (e: Exception) {
        "Error : $e"
    }
}
