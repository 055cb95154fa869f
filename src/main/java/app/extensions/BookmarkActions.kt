package app.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import navigation.NavigationUtils

object BookmarkActions {
    /**
     * Opens the screen of [actionId] from the bookmarks screen while [currentId] is the current
     * destination; [defaults] is the default mask of the compiled call.
     */
    @JvmStatic
    fun showShareOptionsDialog(fragment: Fragment, currentId: Int, actionId: Int, args: Bundle?, navOptions: NavOptions?, defaults: Int) =
        NavigationUtils.navigate(fragment, currentId, actionId, if (defaults and 4 != 0) null else args, navOptions, defaults)
}
