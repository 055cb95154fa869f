package app.sheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet of the tap-to-translate screen's permission steps. */
open class BottomSheet(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme)
