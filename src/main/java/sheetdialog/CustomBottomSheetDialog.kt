/*
 * A bottom sheet dialog whose behavior is set to expanded every time it starts.
 */
package sheetdialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet that opens fully expanded. */
class CustomBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    override fun onStart() {
        super.onStart()
        // This is set after super.onStart so that this state is the one that stands.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
