package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet shown by a screen for a quick choice. */
typealias AppBottomSheet = BottomSheetDialog
