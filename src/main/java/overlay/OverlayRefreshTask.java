/*
 * Two-step refresh of the overlay image, selected by mode. Mode 0 does no view work: it posts a
 * new mode 1 task on the main looper 500 milliseconds later. Any other mode sets the overlay image
 * resource. When the service has a window manager, that mode also re-applies bubbleParams to the
 * overlay root view.
 */
package overlay;

import com.torrovel.languagetranslate.R;
import app.databinding.ImageFilterBinding;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewManager;

import com.torrovel.languagetranslate.common.service.TouchTranslatorService;

public final class OverlayRefreshTask implements Runnable {
    public final int mode;
    public final ImageFilterBinding binding;
    public final TouchTranslatorService service;

    public OverlayRefreshTask(ImageFilterBinding imageFilterBinding, TouchTranslatorService touchTranslatorService, int i) {
        this.mode = i;
        this.binding = imageFilterBinding;
        this.service = touchTranslatorService;
    }

    @Override
    public final void run() {
        TouchTranslatorService touchTranslatorService = this.service;
        ImageFilterBinding imageFilterBinding = this.binding;
        switch (mode) {
            case 0: {
                boolean running = TouchTranslatorService.isRunning;
                // Runs the restore step after a short delay
                new Handler(Looper.getMainLooper()).postDelayed(new OverlayRefreshTask(imageFilterBinding, touchTranslatorService, 1), 500L);
                return;
            }
            default: {
                boolean running = TouchTranslatorService.isRunning;
                // Any exception from these calls, such as a view no longer attached to the window,
                // is swallowed and the task simply ends.
                try {
                    imageFilterBinding.imageView.setImageResource(R.drawable.screen_overlay_image);
                    ViewManager windowManager = touchTranslatorService.windowManager;
                    if (windowManager != null) {
                        windowManager.updateViewLayout(touchTranslatorService.getOverlayBinding().getRoot(), touchTranslatorService.bubbleParams);
                    }
                } catch (Exception unused) {
                }
                return;
            }
        }
    }
}
