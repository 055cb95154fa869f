package sheets

/** The sheet asking to confirm deleting the selected items. */
typealias DeleteConfirmationDialog = com.google.android.material.bottomsheet.BottomSheetDialog
