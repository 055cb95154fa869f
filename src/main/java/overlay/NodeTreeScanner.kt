/*
 * Scans one level of an accessibility node's children and drives the translation overlay from what
 * it finds. A missing node or missing child clears the overlay, a child from this service's own
 * package removes it, and a text-bearing widget either shows the translation panel or repositions
 * it, depending on whether the panel is visible. Each piece of overlay work is switched to the
 * main dispatcher, while the walk itself runs in the caller's context. The child index lives in a
 * shared IntRef, so the helpers it is handed to read the position being scanned. After the last
 * child, the overlay layout is refreshed once.
 */
package overlay

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.accessibility.AccessibilityNodeInfo
import com.torrovel.languagetranslate.activities.permissionAnim.FloatingPermissionActivity
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.language3.LanguageConfig

// Walks the node's children, showing, moving or removing the translation overlay for text views and descending into each of them.
suspend fun nodeTreeScanner(node: AccessibilityNodeInfo?, service: TouchTranslatorService) {
    when {
        // A null root clears the overlay and skips the scan and the final layout refresh.
        node == null -> {
            withContext(Dispatchers.Main) {
                hideAndRemoveOverlay(service)
            }
        }
        else -> try {
            when {
                // A node with no children returns at once, so the layout refresh after the loop
                // does not run either.
                node.childCount < 1 -> return
                else -> {
                    // The helpers receive this IntRef rather than a plain Int, so they always see
                    // the index of the child under scan.
                    val index = Ref.IntRef()
                    while (true) {
                        // childCount is read again on every pass, so children added or removed
                        // during the scan change where the loop stops.
                        if (index.element >= node.childCount) break
                        if (node.getChild(index.element) == null) {
                            when {
                                // The permission screen is opened only when jumping is disabled,
                                // the app is not in the foreground and the accessibility service
                                // reports inactive; the overlay is cleared in every null-child
                                // case.
                                !LanguageConfig.jumpEnabled && !service.isAppInForeground(service) -> {
                                    val applicationContext = service.applicationContext
                                    if (!TouchTranslatorService.Companion.isAccessibilityServiceActive(applicationContext)) {
                                        service.startActivity(Intent(service.applicationContext, FloatingPermissionActivity::class.java).apply {
                                            flags = 335577088
                                        })
                                    }
                                }
                            }
                            withContext(Dispatchers.Main) {
                                clearOverlayCoroutine(service)
                            }
                        }
                        when {
                            // A null child matches neither branch and the scan moves on to the
                            // next index.
                            node.getChild(index.element)?.packageName == service.packageName -> {
                                withContext(Dispatchers.Main) {
                                    removeOverlayView(service)
                                }
                            }
                            // Each getChild call fetches the child again; if it has become null by
                            // this point, the resulting exception is caught at the bottom and ends
                            // the whole scan.
                            node.getChild(index.element) != null && node.getChild(index.element).packageName != service.packageName -> {
                                when {
                                    // These are substring checks, so any class name containing
                                    // "android.view.View", such as android.view.ViewGroup, also
                                    // qualifies.
                                    node.getChild(index.element).className.toString().contains("android.widget.TextView") || node.getChild(index.element).className.toString().contains("android.widget.Button") || node.getChild(index.element).className.toString().contains("android.view.View") || node.getChild(index.element).className.toString().contains("android.widget.EditText") -> {
                                        when {
                                            TextUtils.isEmpty(node.getChild(index.element).text) || node.getChild(index.element).text == null -> {
                                                withContext(Dispatchers.Main) {
                                                    overlayRemover(index, node, service)
                                                }
                                            }
                                            else -> {
                                                val widgetBounds = Rect()
                                                node.getChild(index.element).getBoundsInScreen(widgetBounds)
                                                val panelX = Ref.IntRef()
                                                val panelY = Ref.IntRef()
                                                when {
                                                    // With the panel visible, the text is shown in the
                                                    // overlay; otherwise the panel is moved over the
                                                    // widget's bounds and the text is translated there.
                                                    service.panelVisible -> {
                                                        try {
                                                            val widgetText = node.getChild(index.element).text.toString()
                                                            when {
                                                                // A widget whose trimmed text is a single period
                                                                // gets no overlay.
                                                                widgetText.trim() == "." -> {
                                                                    Log.d("TAG", "printAllViews: do-nothing")
                                                                }
                                                                else -> {
                                                                    withContext(Dispatchers.Main) {
                                                                        showTranslationOverlayCoroutine(service, widgetBounds, widgetText, index, node)
                                                                    }
                                                                }
                                                            }
                                                        } catch (e: Exception) {
                                                        }
                                                    }
                                                    else -> {
                                                        withContext(Dispatchers.Main) {
                                                            service.overlayPositionUpdate(widgetBounds, panelX, panelY, node, index)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // This runs for every non-null child from another package,
                                // whatever its class or text.
                                service.translateNode(node.getChild(index.element))
                            }
                        }
                        index.element = index.element + 1
                    }
                    withContext(Dispatchers.Main) {
                        // Runs once, after every child has been visited.
                        UpdateOverlayLayoutCoroutine(service, null).invoke(this, null)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during the walk stops it silently, skipping the final layout refresh.
            return
        }
    }
}
