/*
 * ChildLayoutParams is only another name for CoordinatorLayout's LayoutParams type.
 */
package layout

import androidx.coordinatorlayout.widget.CoordinatorLayout

typealias ChildLayoutParams = CoordinatorLayout.LayoutParams
