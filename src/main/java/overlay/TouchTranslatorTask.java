/*
 * Runnable that performs one of three service actions chosen by mode. Mode 0 drops every pending
 * callback on the service's mainHandler and clears isTranslating. Mode 1 drops every pending
 * uiHandler callback, refreshes the last recognised root node, and translates that node while
 * isDragging is set. Any other mode removes the popup's root view from the window manager, if one
 * exists.
 */
package overlay;

import android.view.ViewManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.torrovel.languagetranslate.common.service.RecognizeTextService;
import com.torrovel.languagetranslate.common.service.TouchTranslatorService;

public final class TouchTranslatorTask implements Runnable {
    public final int mode;
    public final TouchTranslatorService service;

    public TouchTranslatorTask(TouchTranslatorService touchTranslatorService, int i) {
        this.mode = i;
        this.service = touchTranslatorService;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TouchTranslatorService touchService = service;
                // Passing null removes all of the handler's pending callbacks and messages, not
                // just ones this task posted.
                touchService.mainHandler.removeCallbacksAndMessages(null);
                touchService.isTranslating = false;
                return;
            }
            case 1: {
                TouchTranslatorService touchService = service;
                touchService.uiHandler.removeCallbacksAndMessages(null);
                AccessibilityNodeInfo it = RecognizeTextService.lastRootNode;
                if (it != null) {
                    it.refresh();
                }
                if (touchService.isDragging) {
                    // The static node is read again rather than reused, and translation is skipped
                    // when it is null.
                    AccessibilityNodeInfo it2 = RecognizeTextService.lastRootNode;
                    if (it2 != null) {
                        touchService.translateNode(it2);
                    }
                }
                return;
            }
            default: {
                TouchTranslatorService touchService = service;
                ViewManager windowManager = touchService.windowManager;
                if (windowManager != null) {
                    windowManager.removeView(touchService.getPopupBinding().getRoot());
                }
                return;
            }
        }
    }
}
