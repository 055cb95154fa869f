/*
 * Handles touches in two modes chosen by the mode argument. In mode 0 the owner is the translator
 * service. A recognized gesture, or a translation already under way, hides the collapsed panel and
 * schedules a translation task. Other touches drag the floating overlay: offsets are recorded on
 * down, the window is repositioned on move, and it snaps to the nearer screen edge on up, with the
 * steps sharing service fields such as touchOffsetX, startY, startX and touchOffsetY. In any other
 * mode the owner is a crop dialog binding and the target a crop fragment, and touches only dismiss
 * the visible dialog.
 */
package overlay

import android.animation.ValueAnimator
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.common.service.TouchTranslatorService
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import app.databinding.CropBinding
import app.databinding.ImageFilterBinding

class FloatingViewTouchListener(val mode:Int,val owner:Any,val target:Any):View.OnTouchListener{override fun onTouch(v:View?,event:MotionEvent?):Boolean{
if (mode==0){
val service=owner as TouchTranslatorService
// A null gesture detector counts as no tap, and the event is assumed non-null here.
val gestureTapped=service.gestureDetector?.onTouchEvent(event!!)?:false
if (gestureTapped || service.isTranslating) {
// isTranslating stays true, so later touches keep taking this branch instead of dragging.
service.isTranslating = true
service.panelVisible = false
service.getCollapsedBinding().root.visibility = View.GONE
service.mainHandler.postDelayed(TouchTranslatorTask(service, 0), 100)
} else {
//Drag image
val overlayBinding=target as ImageFilterBinding
val ivOverlayIcon = overlayBinding.floatingIcon
val requestBuilder = Glide.with(service).load(R.drawable.banner)
requestBuilder.into(ivOverlayIcon)
val x_cord = event!!.getRawX().toInt()
val y_cord = event.getRawY().toInt()
val width: Int = service.resources.displayMetrics.widthPixels
val screenWidth = width
var originalXPos = 0
var originalYPos = 0
when (event.action and MotionEvent.ACTION_MASK) {
    MotionEvent.ACTION_DOWN -> {

        service.panelVisible = false
        service.getCollapsedBinding().root.visibility = View.GONE

        service.isDragging=true
        service.getHomeBinding().statusText.text = ""
        if (service.getHomeBinding().root.visibility == View.VISIBLE)
            service.getHomeBinding().root.visibility = View.GONE
        val layoutParams = v!!.layoutParams as WindowManager.LayoutParams
        // The offsets between the finger and the window origin keep the icon from jumping under
        // the finger when the drag starts.
        service.touchOffsetX = x_cord - layoutParams.x
        service.startY = y_cord - layoutParams.y
        ivOverlayIcon!!.visibility = View.VISIBLE
        service.touchOffsetY = 0
        ivOverlayIcon.setImageResource(R.drawable.banner)
    }

    MotionEvent.ACTION_MOVE -> {
        // With originalXPos at 0, startX is the raw X of the latest move, which is later used to
        // pick the snap edge.
        service.startX= (event.getRawX() - originalXPos.toFloat()).toInt()
        val YDiff_Move = (event.getRawY() - originalYPos.toFloat()).toInt()


        if (service.getPopupBinding().root.windowToken != null)
            service.windowManager?.removeView(service.getPopupBinding().root)
        service.isDragging = true
        service.touchOffsetY = 2
        val layoutParams = service.getOverlayBinding().root.layoutParams as WindowManager.LayoutParams
        // Subtracts a margin scaled from 50 px at 1080 px width, using integer division; at 720 px
        // wide it is 720*50/1080 = 33 px.
        val x_Icon = x_cord - service.touchOffsetX - screenWidth * 50 / 1080
        val y_Icon = y_cord - service.startY - screenWidth * 50 / 1080
        layoutParams.x = x_Icon
        layoutParams.y = y_Icon
        service.windowManager?.updateViewLayout(service.getOverlayBinding().root, layoutParams)

        // Every move event queues its own mode-1 task 500 ms out.
        service.uiHandler.postDelayed(TouchTranslatorTask(service, 1), 500)
    }

    MotionEvent.ACTION_UP -> {
        service.screenBounds = null
        service.isDragging = false
        // touchOffsetY is reset to 0 on down and set to 2 on move, so a tap without movement skips
        // the snap.
        if (service.touchOffsetY != 0) {
            val valueAnimator1: ValueAnimator
            // For example, with a width of 1080 and the last move at x 400, bubbleParams.x
            // animates to 0; at 600 it animates to 1080.
            if (service.startX < service.resources.displayMetrics.widthPixels / 2) {
                valueAnimator1 = ValueAnimator.ofInt(service.bubbleParams!!.x, 0)
            } else {
                valueAnimator1 = ValueAnimator.ofInt(service.bubbleParams!!.x, service.resources.displayMetrics.widthPixels)
            }
            // Y animates from its value to itself, so only x moves during the 200 ms.
            val valueAnimator2 = ValueAnimator.ofInt(service.bubbleParams!!.y, service.bubbleParams!!.y)
            valueAnimator2.addUpdateListener(OverlayPositionListener(service, 0))
            if (valueAnimator1 != null) {
                valueAnimator1.addUpdateListener(OverlayPositionListener(service, 1))
            }
            if (valueAnimator1 != null) {
                valueAnimator1.setDuration(200L)
            }
            valueAnimator2.setDuration(200L)
            if (valueAnimator1 != null) {
                valueAnimator1.start()
            }
            valueAnimator2.start()
            val handler = Handler()
            handler.removeMessages(0)
            handler.postDelayed(OverlayRefreshTask(overlayBinding, service, 0), 0)

        }



    }
}
v!!.invalidate()
}
return true
}else {
val dialogBinding=owner as CropBinding
val cropFragment=target as CropOcrFragment
// Touches are consumed only while the dialog layout is visible; otherwise false lets them pass
// through.
return if (dialogBinding.dialogLayout.visibility == View.VISIBLE) {
    val action = event?.action
    // Only down and up are consumed while the dialog is shown
    if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) return false
    if (action == MotionEvent.ACTION_UP) {
        dialogBinding.dialogLayout.visibility = View.GONE

        // Releasing clears the fragment's accumulated input and output text as well as hiding the
        // dialog.
        cropFragment.inputTextAccumulated = ""
        cropFragment.outputTextAccumulated = ""

        // Constant condition: the translate button is always shown
        if (1 != 0) {
            dialogBinding.btnTranslate.visibility = View.VISIBLE
            dialogBinding.layoutPremium.visibility = View.GONE
        } else {
            dialogBinding.btnTranslate.visibility = View.INVISIBLE
            dialogBinding.layoutPremium.visibility = View.VISIBLE
        }

    }
    true
} else {
    false
}
}
}}
