package android.support.v4.media.session

import android.content.Context
import com.torrovel.languagetranslate.common.app.MyApplication

/**
 * Returns the application, which lives as long as the process; it is not a context for showing
 * dialogs.
 */
object SessionHelper {
    /** The application's context, for lookups that need no screen. */
    @JvmStatic
    fun currentContext(): Context = MyApplication.getInstance()
}
