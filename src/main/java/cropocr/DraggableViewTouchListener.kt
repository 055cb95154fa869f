/*
 * The panel follows the finger vertically, keeping the offset from the touch-down point, and on
 * release it either hides or springs back. isHidden is a shared reference, so the fragment sees
 * the result.
 */
package cropocr

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import kotlin.jvm.internal.Ref

/**
 * Drags the result panel down by its handle; let go below a third of the screen height, the panel
 * hides and the language row shows instead.
 */
class DraggableViewTouchListener(
    private val fragment: CropOcrFragment,
    private val panel: View,
    private val isHidden: Ref.BooleanRef,
    private val screenWidth: Int,
    private val languageLayout: View,
    private val screenHeight: Int,
) : View.OnTouchListener {
    /**
     * Finger y minus the panel offset at touch-down: rawY 500 with translationY 100 stores 400, so
     * a move to rawY 650 puts the panel at 250.
     */
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY - panel.translationY
            // Clamped to 0..screenHeight, so the panel never rises above its resting place or runs
            // past the screen.
            MotionEvent.ACTION_MOVE -> panel.translationY = (event.rawY - downY).coerceIn(0f, screenHeight.toFloat())
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With screenHeight 1800 the threshold is 600, so a panel at 650 hides and one at
                // 500 animates back.
                if (panel.translationY > screenHeight / 3f) {
                    panel.visibility = View.GONE
                    // Reset so that the panel appears at rest when it is shown again.
                    panel.translationY = 0f
                    languageLayout.visibility = View.VISIBLE
                    isHidden.element = true
                } else {
                    panel.animate().translationY(0f).setDuration(150L).start()
                    isHidden.element = false
                }
            }
        }
        // Always consumes the event, so this view's click listener does not get a click from these
        // touches.
        return true
    }
}
