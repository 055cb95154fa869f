/*
 * Lets package K6 refer to Material's BottomSheetDialog by the name l_2.
 */
package K6

import com.google.android.material.bottomsheet.BottomSheetDialog

typealias l_2 = BottomSheetDialog
