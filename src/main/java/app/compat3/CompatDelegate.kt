package app.compat3

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/** The activity-side delegate that owns the window and its action menu. */
interface CompatDelegate {
    val window: Window

    /**
     * The menu passed is one of this delegate's window's action menus.
     */
    fun closeActionMenu(menu: MenuBuilder)
}
